package com.renteto.parents.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 27-29: paying an order, instalment orders, pay cards. */
public class PayJobsTest extends AppTest {

    /** The app keeps the last log-in in static fields and its database: each test starts logged out. */
    @Before
    public void forgetLastLogIn() {
        ActionRecordManager.resetMemoryCache();
        DbTools.getParentHelper().deleteAll();
        DbTools.getTokenHelper().deleteAll();
    }

    /** Signs in and opens the mine tab. */
    private static Activity mine() throws Exception {
        Activity main = signIn();
        idle(1000);
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        return main;
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle(800);
        return open(from);
    }

    private static Activity tap(Activity from, String text) throws Exception {
        click(from.getWindow().getDecorView(), text);
        idle(800);
        return open(from);
    }

    /** The unpaid order's pay screen, from the mine tab's "to pay" list. */
    private static Activity payScreen() throws Exception {
        Activity orders = tap(mine(), R.id.tv_wait_pay);
        Activity pay = tap(orders, "立即支付");
        while (Shadows.shadowOf(pay).getNextStartedActivity() != null) {
            // the screen's own permission request
        }
        return pay;
    }

    @Test
    public void payByAlipayLeavesTheOrderUnpaidAndShowsItInHand() throws Exception {
        Activity pay = payScreen();
        assertTrue(texts(pay).contains("¥4500.00"));
        pay.findViewById(R.id.aLiPayChecker).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1500);
        // the Alipay cashier page opens outside the app
        Intent cashier = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cashier.getAction());
        assertTrue(backend.table("payments").contains("\"order_id\":\"o3\",\"pay_type\":\"3\""));
        // back from the cashier: the result screen says the order is being processed
        resume(pay);
        Activity result = open(pay);
        assertTrue(texts(result).contains("订单处理中!"));
        assertTrue(backend.table("orders").contains("\"order_id\":\"o3\",\"parent_id\":\"101\",\"student_id\":\"201\",\"campus_id\":\"c1\",\"trade_no\":\"T20240003\",\"status\":\"2\""));
    }

    private static void resume(Activity a) throws Exception {
        android.app.Instrumentation inst = new android.app.Instrumentation();
        inst.callActivityOnPause(a);
        inst.callActivityOnResume(a);
        idle(500);
    }

    @Test
    public void payByCardAsksForTheSmsCodeAndLeavesTheOrderUnpaid() throws Exception {
        Activity pay = payScreen();
        RecyclerView cards = (RecyclerView) pay.findViewById(R.id.cardView);
        cards.getChildAt(0).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        Dialog code = latestDialog();
        first(code.findViewById(R.id.verificationCodeInput), EditText.class).setText("123456");
        code.findViewById(R.id.pay_sure).performClick();
        idle(1000);
        // the bank stand-in takes no money
        assertEquals("银行卡支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(pay).getNextStartedActivity());
        assertTrue(backend.table("payments").matches(".*\"order_id\":\"o3\",\"pay_type\":\"1\",\"agree_no\":\"[^\"]+\",\"amount\":\"4500.00\",\"status\":\"0\".*"));
    }

    @Test
    public void payWithoutAMethodOrWithoutWeChatPaysNothing() throws Exception {
        Activity pay = payScreen();
        String payments = backend.table("payments");
        pay.findViewById(R.id.btn_pay).performClick();
        idle(300);
        assertEquals("请先选择您的支付方式", ShadowToast.getTextOfLatestToast());
        // no WeChat on the device: nothing opens, nothing is paid
        pay.findViewById(R.id.weChatRealChecker).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        assertEquals(null, Shadows.shadowOf(pay).getNextStartedActivity());
        assertEquals(payments, backend.table("payments"));
        assertTrue(backend.table("orders").matches(".*\"order_id\":\"o3\"[^}]*\"status\":\"2\".*"));
    }

    @Test
    public void aZeroPriceOrderIsSettledWithoutPaying() throws Exception {
        Activity main = signIn();
        CourseDetailsActivity.startFrom(main, "g5");
        Activity course = open(main);
        Activity order = tap(course, R.id.rl_sign_up);
        idle(500);
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        Activity pay = open(order);
        assertTrue(((CheckBox) pay.findViewById(R.id.zeroChecker)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        Activity done = open(pay);
        assertTrue(texts(done).contains("课程购买成功!"));
        assertTrue(backend.table("orders").matches(".*\\{[^{]*\"status\":\"1\",\"pay_type\":\"free\"[^}]*\"items\":\\[\\{[^}]*\"goods_id\":\"g5\".*"));
    }

    @Test
    public void addAndDeleteAPayCard() throws Exception {
        Activity cards = tap(mine(), R.id.payCard);
        assertTrue(texts(cards).contains("卡号：**** 1234"));
        Activity add = tap(cards, R.id.addNewCard);
        ((TextView) add.findViewById(R.id.card_num)).setText("6225880112345678");
        ((TextView) add.findViewById(R.id.card_phone)).setText(PHONE);
        ((TextView) add.findViewById(R.id.card_name)).setText("王大明");
        ((TextView) add.findViewById(R.id.card_id)).setText("11010119800101123X");
        add.findViewById(R.id.card_kind).performClick();
        idle(300);
        AlertDialog kinds = (AlertDialog) latestDialog();
        kinds.getListView().performItemClick(kinds.getListView().getChildAt(0), 0, 0);
        add.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) add.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        add.findViewById(R.id.tvCommit).performClick();
        idle(1000);
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        idle(500);
        assertTrue(texts(cards).contains("**** 5678"));

        Activity edit = tap(cards, "编辑");
        click(edit.getWindow().getDecorView(), "卡号：**** 1234");
        idle(300);
        click(edit.getWindow().getDecorView(), "删除");
        idle(1000);
        assertFalse(texts(edit).contains("**** 1234"));
        assertFalse(backend.table("pay_cards").contains("1234"));
        assertTrue(backend.table("pay_cards").contains("5678"));
    }

    @Test
    public void aNewCardNeedsItsHoldersNameAndAValidIdNumber() throws Exception {
        Activity add = tap(tap(mine(), R.id.payCard), R.id.addNewCard);
        ((TextView) add.findViewById(R.id.card_num)).setText("6225880112345678");
        ((TextView) add.findViewById(R.id.card_phone)).setText(PHONE);
        add.findViewById(R.id.verifyCodeSender).performClick();
        idle(300);
        assertEquals("请输入开卡人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.card_name)).setText("王大明");
        add.findViewById(R.id.card_kind).performClick();
        idle(300);
        AlertDialog kinds = (AlertDialog) latestDialog();
        kinds.getListView().performItemClick(kinds.getListView().getChildAt(0), 0, 0);
        ((TextView) add.findViewById(R.id.card_id)).setText("1234");
        idle(1100);
        add.findViewById(R.id.verifyCodeSender).performClick();
        idle(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入正确的18位"));
        assertFalse(backend.table("card_signings").contains("5678"));
    }

    @Test
    public void instalmentOrderShowsItsPlans() throws Exception {
        Activity plans = tap(mine(), R.id.txt_installment);
        String shown = texts(plans);
        assertTrue(shown.contains("第2期"));
        assertTrue(shown.contains("待支付"));
        ListView list = (ListView) plans.findViewById(R.id.swipe_target);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(300);
        assertEquals("￥2350.00", ((TextView) plans.findViewById(R.id.pay_money_txt)).getText().toString());
        Activity confirm = tap(plans, R.id.go_pay_btn);
        assertTrue(texts(confirm).contains("少儿创意美术"));
    }
}
