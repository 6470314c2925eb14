/*
 * Robolectric tests for paying orders: the seeded unpaid order o3 by Alipay, by card and by
 * WeChat, a zero-price order, a code-pay cashier page and an order that needs a signed agreement.
 * They also cover instalment plans and adding and deleting pay cards. Each pay screen comes
 * through openPay, which takes each started intent the screen has queued. After that, only the
 * screens started later remain to be read. The backend's tables persist between tests, so tests
 * compare dumps taken before and after an action, and chooseMerchant's change is undone in a
 * finally block. resume drives onPause and onResume by hand to show a screen's return from an
 * outside app.
 */
package com.renteto.parents.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;

import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.mine.activity.CodePayWebActivity;
import com.renteto.parents.x.ui.mine.activity.CMBPayWebActivity;
import com.renteto.parents.x.ui.mine.activity.SignatrueWebActivity;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import android.view.MotionEvent;
import com.renteto.parents.x.aixiaostart.ui.activity.IXiaoStarMerchantActivity;
import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import android.content.pm.PackageInfo;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Paying an order, instalment orders, pay cards. */
public class PayJobsTest extends AppTest {

    /** Signs in and opens the mine tab. */
    private static Activity mine() throws Exception {
        Activity main = signIn();
        // This waits after sign-in before the tab is clicked, and again after the click.
        idle(1000);
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        return main;
    }

    /**
     * Package-private, not private, so other test classes in this package can call it. The search
     * is depth-first and pre-order, and gives null when no view of the type is found.
     */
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
        // Waits 800 ms, longer than MineJobsTest's tap, before reading the started screen.
        idle(800);
        return open(from);
    }

    /**
     * Same as the id version, but the view is found by its shown text anywhere under the decor
     * view.
     */
    private static Activity tap(Activity from, String text) throws Exception {
        click(from.getWindow().getDecorView(), text);
        idle(800);
        return open(from);
    }

    /** The seeded unpaid order's pay screen, from the mine tab's "to pay" list (other tests add theirs). */
    private static Activity payScreen() throws Exception {
        Activity orders = tap(mine(), R.id.tv_wait_pay);
        ListView list = (ListView) orders.findViewById(R.id.swipe_target);
        View row = null;
        // The list draws only the rows that fit, so setSelection moves each position into view in
        // turn until the course's text is found. The loop stops at the first match.
        for (int i = 0; row == null && i < list.getCount(); i++) {
            list.setSelection(i);
            idle(100);
            row = find(list, "钢琴一对多提高班");
        }
        // find returns the view holding the course text. Walking up the parents reaches the row
        // that also holds the pay-now button: for example, from the title text to its row
        // container.
        while (find(row, "立即支付") == null) {
            row = (View) row.getParent();
        }
        click(row, "立即支付");
        idle(800);
        // openPay takes the pay screen's permission request, so the returned screen is ready to
        // use.
        return openPay(orders);
    }

    @Test
    public void payByAlipayLeavesTheOrderUnpaidAndShowsItInHand() throws Exception {
        Activity pay = payScreen();
        // 4500.00 is o3's amount, the same as the card payment row below.
        assertTrue(texts(pay).contains("¥4500.00"));
        pay.findViewById(R.id.aLiPayChecker).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1500);
        // the Alipay cashier page opens outside the app
        Intent cashier = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cashier.getAction());
        // A payment of type 3 must be stored for o3 before the app leaves for the cashier.
        assertTrue(backend.table("payments").contains("\"order_id\":\"o3\",\"pay_type\":\"3\""));
        // back from the cashier: the result screen says the order is being processed
        resume(pay);
        Activity result = open(pay);
        assertTrue(texts(result).contains("订单处理中!"));
        // o3 keeps status "2", the same status the WeChat test expects.
        assertTrue(backend.table("orders").contains("\"order_id\":\"o3\",\"parent_id\":\"101\",\"student_id\":\"201\",\"campus_id\":\"c1\",\"trade_no\":\"T20240003\",\"status\":\"2\""));
    }

    private static void resume(Activity a) throws Exception {
        // A new Instrumentation calls the lifecycle methods directly, with no activity controller.
        android.app.Instrumentation inst = new android.app.Instrumentation();
        inst.callActivityOnPause(a);
        inst.callActivityOnResume(a);
        idle(500);
    }

    @Test
    public void payByCardAsksForTheSmsCodeAndLeavesTheOrderUnpaid() throws Exception {
        Activity pay = payScreen();
        RecyclerView cards = (RecyclerView) pay.findViewById(R.id.cardView);
        // Child 0 of the cards list is the first card drawn.
        cards.getChildAt(0).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        Dialog code = latestDialog();
        // The code field is the first EditText inside the verificationCodeInput view.
        first(code.findViewById(R.id.verificationCodeInput), EditText.class).setText("123456");
        code.findViewById(R.id.pay_sure).performClick();
        idle(1000);
        // the bank stand-in takes no money
        assertEquals("银行卡支付未完成", ShadowToast.getTextOfLatestToast());
        // No screen is started after the refusal.
        assertEquals(null, Shadows.shadowOf(pay).getNextStartedActivity());
        // The row must have a non-empty agree_no, the full amount and status "0".
        assertTrue(backend.table("payments").matches(".*\"order_id\":\"o3\",\"pay_type\":\"1\",\"agree_no\":\"[^\"]+\",\"amount\":\"4500.00\",\"status\":\"0\".*"));
    }

    @Test
    public void payWithoutAMethodOrWithoutWeChatPaysNothing() throws Exception {
        Activity pay = payScreen();
        // The payments dump is taken before any tap, so it can be compared unchanged at the end.
        String payments = backend.table("payments");
        pay.findViewById(R.id.btn_pay).performClick();
        idle(300);
        // Paying with no method ticked is refused by a toast.
        assertEquals("请先选择您的支付方式", ShadowToast.getTextOfLatestToast());
        // no WeChat on the device: nothing opens, nothing is paid
        pay.findViewById(R.id.weChatRealChecker).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        assertEquals(null, Shadows.shadowOf(pay).getNextStartedActivity());
        // The dump equal to the earlier one shows that no payment row was added for the WeChat
        // try.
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
        // For the zero-price course g5, the zero method is already ticked when the screen opens.
        assertTrue(((CheckBox) pay.findViewById(R.id.zeroChecker)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        Activity done = open(pay);
        assertTrue(texts(done).contains("课程购买成功!"));
        // The order must be stored with status "1" and pay_type "free", and with g5 among its
        // items.
        assertTrue(backend.table("orders").matches(".*\\{[^{]*\"status\":\"1\",\"pay_type\":\"free\"[^}]*\"items\":\\[\\{[^}]*\"goods_id\":\"g5\".*"));
    }

    @Test
    public void addAndDeleteAPayCard() throws Exception {
        Activity cards = tap(mine(), R.id.payCard);
        // The card list starts with a card whose number ends in 1234.
        assertTrue(texts(cards).contains("卡号：**** 1234"));
        Activity add = tap(cards, R.id.addNewCard);
        ((TextView) add.findViewById(R.id.card_num)).setText("6225880112345678");
        ((TextView) add.findViewById(R.id.card_phone)).setText(PHONE);
        ((TextView) add.findViewById(R.id.card_name)).setText("王大明");
        ((TextView) add.findViewById(R.id.card_id)).setText("11010119800101123X");
        add.findViewById(R.id.card_kind).performClick();
        idle(300);
        // The card-kind picker must be an AlertDialog, or the cast throws. Item 0, the first kind,
        // is picked.
        AlertDialog kinds = (AlertDialog) latestDialog();
        kinds.getListView().performItemClick(kinds.getListView().getChildAt(0), 0, 0);
        add.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) add.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        add.findViewById(R.id.tvCommit).performClick();
        idle(1000);
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        // Binding finishes the add screen. After the wait, the card list shows the new card ending
        // in 5678.
        assertTrue(add.isFinishing());
        idle(500);
        assertTrue(texts(cards).contains("**** 5678"));

        // Editing is opened by the "编辑" text, not by an id.
        Activity edit = tap(cards, "编辑");
        click(edit.getWindow().getDecorView(), "卡号：**** 1234");
        idle(300);
        // The card is selected first and then deleted. The check covers both the screen and the
        // pay_cards table.
        click(edit.getWindow().getDecorView(), "删除");
        idle(1000);
        assertFalse(texts(edit).contains("**** 1234"));
        assertFalse(backend.table("pay_cards").contains("1234"));
        // Deleting one card leaves the other card stored.
        assertTrue(backend.table("pay_cards").contains("5678"));
    }

    @Test
    public void aNewCardNeedsItsHoldersNameAndAValidIdNumber() throws Exception {
        Activity add = tap(tap(mine(), R.id.payCard), R.id.addNewCard);
        ((TextView) add.findViewById(R.id.card_num)).setText("6225880112345678");
        ((TextView) add.findViewById(R.id.card_phone)).setText(PHONE);
        // With no holder name, the code is not sent and a toast asks for the name.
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
        // Only the start of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入正确的18位"));
        // No card signing is stored for the card, so neither try reached the bank.
        assertFalse(backend.table("card_signings").contains("5678"));
    }

    @Test
    public void instalmentOrderShowsItsPlans() throws Exception {
        Activity plans = tap(mine(), R.id.txt_installment);
        String shown = texts(plans);
        assertTrue(shown.contains("第2期"));
        assertTrue(shown.contains("待付款"));
        // no order chosen yet: the pay button is off
        assertFalse(plans.findViewById(R.id.go_pay_btn).isEnabled());
        ListView list = (ListView) plans.findViewById(R.id.swipe_target);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(300);
        // The amount uses the full-width ￥ sign, unlike the ¥ on the pay screens.
        assertEquals("￥2350.00", ((TextView) plans.findViewById(R.id.pay_money_txt)).getText().toString());
        // a card chosen: paying asks for the bank's SMS code
        Activity card = tap(plans, R.id.go_pay_btn);
        ((RecyclerView) card.findViewById(R.id.cardView)).getChildAt(0).performClick();
        card.findViewById(R.id.btn_pay).performClick();
        idle(1000);
        assertNotNull(latestDialog().findViewById(R.id.verificationCodeInput));
        // The dialog is dismissed and the card screen finished, so the next tap on go_pay_btn
        // opens a new screen.
        latestDialog().dismiss();
        card.finish();
        Activity confirm = tap(plans, R.id.go_pay_btn);
        // The empty body is intended: each call takes one queued start, until the confirm screen's
        // own permission request has been taken.
        while (Shadows.shadowOf(confirm).getNextStartedActivity() != null) {
            // the screen's own permission request
        }
        assertTrue(texts(confirm).contains("少儿创意美术"));
        // the second plan paid by Alipay: the cashier opens outside the app and takes no money
        confirm.findViewById(R.id.aLiPayChecker).performClick();
        confirm.findViewById(R.id.btn_pay).performClick();
        idle(1500);
        // The cashier opens as an ACTION_VIEW intent, outside the app.
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(confirm).getNextStartedActivity().getAction());
        // The Alipay row for o2 has an empty agree_no and the plan's amount, 1175.00.
        assertTrue(backend.table("payments").contains("\"order_id\":\"o2\",\"pay_type\":\"3\",\"agree_no\":\"\",\"amount\":\"1175.00\",\"status\":\"0\""));
        resume(confirm);
        assertTrue(texts(open(confirm)).contains("订单处理中!"));
        // Plan pl2 keeps status "0" after the return.
        assertTrue(backend.table("orders").contains("\"plans_id\":\"pl2\",\"num_name\":\"第2期\",\"total_amount\":\"1175.00\",\"status\":\"0\""));
    }

    /** The order form of a course, submitted: the confirm screen it opens. */
    private static Activity orderConfirm(Activity main, String goods) throws Exception {
        CourseDetailsActivity.startFrom(main, goods);
        // Course page, then the sign-up form. Submitting the form starts the confirm screen.
        Activity order = tap(open(main), R.id.rl_sign_up);
        idle(500);
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        return openPay(order);
    }

    /** Opens the pay screen the given one started, past the screen's own permission request. */
    private static Activity openPay(Activity from) throws Exception {
        Activity pay = open(from);
        // The empty body is intended: the loop takes each queued started intent until none is
        // left.
        while (Shadows.shadowOf(pay).getNextStartedActivity() != null) {
            // the screen's own permission request
        }
        return pay;
    }

    @Test
    public void alipayOnTheOrderConfirmScreenCancelledOrNotYetSettledLeavesTheOrderUnpaid() throws Exception {
        Activity pay = orderConfirm(signIn(), "g1");
        assertTrue(pay instanceof PayOrderConfirmActivity);
        // the system hands the new order to the screen in a parcel
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back at position 0 rebuilds it as delivery
        // would. The class loader must be set before getParcelableExtra can unmarshal
        // AddOrderResponse.
        pay.getIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        delivered.setExtrasClassLoader(AddOrderResponse.class.getClassLoader());
        assertNotNull(((AddOrderResponse) delivered.getParcelableExtra(PayOrderConfirmActivity.PAYMENT)).result.order_id);
        // Alipay appears here only after the list of more pay methods is opened.
        pay.findViewById(R.id.ll_more_paymethod).performClick();
        idle(300);
        pay.findViewById(R.id.aliPay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1500);
        // the Alipay stand-in takes no money: the user is told the payment was cancelled
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The group captures the order id. The pattern ends after created, so each check below
        // adds what must follow it.
        String unpaid = ".*\\{\"serial_number\":\"P\\d+\",\"order_id\":\"(\\w+)\",\"pay_type\":\"1\",\"amount\":\"2880.00\",\"status\":\"0\",\"created\":\"[^\"]+\"";
        // Adding "}" right after created shows that the row had not been checked yet.
        assertTrue(backend.table("payments"), backend.table("payments").matches(unpaid + "}.*"));
        // The forced result status is cleared in finally, so the Alipay calls in other tests get
        // no forced result.
        PayTask.setResultStatusForTests("9000");
        try {
            pay.findViewById(R.id.btn_pay).performClick();
            idle(2000);
        } finally {
            PayTask.setResultStatusForTests(null);
        }
        // Alipay says paid: the app asks the backend, which has not been paid, so no success screen
        assertTrue(backend.table("payments"), backend.table("payments").matches(unpaid + ",\"checked\":\"[^\"]+\"}.*"));
        assertEquals(null, Shadows.shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void codePayOpensTheCashierPageAndLeavesTheOrderUnpaid() throws Exception {
        Activity main = signIn();
        // The merchant is changed for this test only, and the finally block switches back.
        chooseMerchant(main, "彩虹音乐学堂");
        try {
            Activity pay = orderConfirm(main, "g6");
            pay.findViewById(R.id.aliPay).performClick();
            pay.findViewById(R.id.btn_pay).performClick();
            idle(1500);
            // Without the Alipay package installed, paying is refused before any payment is
            // stored.
            assertEquals("请您先安装支付宝客户端", ShadowToast.getTextOfLatestToast());
            assertFalse(backend.table("payments").contains("\"pay_type\":\"4\""));
            PackageInfo alipay = new PackageInfo();
            alipay.packageName = "com.eg.android.AlipayGphone";
            // Installing a package with that name in the shadow package manager is what the next
            // tap needs.
            Shadows.shadowOf(pay.getPackageManager()).installPackage(alipay);
            pay.findViewById(R.id.btn_pay).performClick();
            idle(1500);
            Activity page = open(pay);
            assertTrue(page instanceof CodePayWebActivity);
            BridgeWebView web = (BridgeWebView) page.findViewById(R.id.client);
            String url = Shadows.shadowOf(web).getLastLoadedUrl();
            // quote treats the backend URL's characters literally. After it come codepay and a
            // serial of P followed by digits.
            assertTrue(url, url.matches(java.util.regex.Pattern.quote(backend.url()) + "codepay\\?serial_number=P\\d+"));
            // The serial is everything after the first '=': for "…codepay?serial_number=P12" this
            // gives "P12".
            String serial = url.substring(url.indexOf('=') + 1);
            assertTrue(backend.table("payments").contains("\"serial_number\":\"" + serial + "\",\"order_id\""));
            // the cashier page sends the user on to Alipay: the app link leaves the web view, which closes
            Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?saId=10000007&qrcode=" + url);
            Intent toAlipay = Shadows.shadowOf(page).getNextStartedActivity();
            assertEquals("alipays", toAlipay.getScheme());
            assertTrue(toAlipay.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertTrue(page.isFinishing());
            // back on the confirm screen: the order's pay status is asked for, and it is unpaid
            resume(pay);
            idle(1500);
            // Back on the confirm screen, the serial's row is still status "0" and now has a
            // checked field.
            assertTrue(backend.table("payments").matches(".*\"serial_number\":\"" + serial + "\"[^}]*\"status\":\"0\"[^}]*\"checked\".*"));
            assertFalse(pay.isFinishing());
        } finally {
            chooseMerchant(main, "星光艺术学校");
        }
    }

    /** Chooses the school whose pay settings apply, on the school choice screen. */
    private static void chooseMerchant(Activity main, String name) throws Exception {
        IXiaoStarMerchantActivity.startFrom(main);
        Activity select = open(main);
        AdapterView<?> list = (AdapterView<?>) select.findViewById(R.id.fgv_merchant);
        // Only the drawn children are searched, and each child showing the name is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        idle(1500);
        // Choosing a merchant finishes the choice screen.
        assertTrue(select.isFinishing());
    }

    @Test
    public void anOrderAtASigningCampusNeedsTheSignedAgreement() throws Exception {
        Activity main = signIn();
        CourseDetailsActivity.startFrom(main, "g4");
        Activity order = tap(open(main), R.id.rl_sign_up);
        idle(500);
        // The orders dump is taken first, so the refused submit can be shown to store nothing.
        String orders = backend.table("orders");
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1000);
        assertEquals("请签署购买协议,才能提交哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, backend.table("orders"));
        // the agreement, at the form's foot, opens as a web page
        RecyclerView form = (RecyclerView) order.findViewById(R.id.rcv_sub_order);
        // Scrolling to the last item lets the agreement link be laid out, so findViewById can
        // reach it.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        idle(300);
        Activity agreement = tap(order, R.id.tvSignatrue);
        assertTrue(agreement instanceof SignatrueWebActivity);
        BridgeWebView page = (BridgeWebView) agreement.findViewById(R.id.wv_news);
        // The agreement URL is built from Api.DOMAIN_XIAOHE, not from the backend URL.
        assertEquals(Api.DOMAIN_XIAOHE + "view/Argement/argement.html", Shadows.shadowOf(page).getLastLoadedUrl());
        // ticking the box opens the pad; the parent signs and the order goes in signed
        order.findViewById(R.id.cb_sign).performClick();
        idle(300);
        Activity pad = open(order);
        // the pad sits above its two buttons
        View sheet = ((ViewGroup) pad.findViewById(R.id.main_rl)).getChildAt(((ViewGroup) pad.findViewById(R.id.main_rl)).getChildCount() - 2);
        // Down at (10,10), a move to (80,60) and up: one stroke drawn on the pad before it is
        // confirmed.
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        click(pad.getWindow().getDecorView(), "确定");
        idle(500);
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        // The items array holds g4. After the array closes, the same object carries signed "1".
        assertTrue(backend.table("orders").matches(".*\"items\":\\[\\{[^\\]]*\"goods_id\":\"g4\"[^\\]]*\\][^{}]*\"signed\":\"1\".*"));
        assertTrue(open(order) instanceof PayOrderConfirmActivity);
    }

    /** Nothing in the app opens the bank's pay page yet: it is opened as its callers would. */
    @Test
    public void theBankPayPageOpensUnderItsTitle() throws Exception {
        Activity main = signIn();
        // The title, the page URL and a jsonRequestData body for order o3 are passed in directly.
        CMBPayWebActivity.startFrom(main, "一网通支付", backend.url() + "cmbpay", "jsonRequestData={\"order_id\":\"o3\"}");
        Activity page = open(main);
        assertTrue(texts(page).contains("一网通支付"));
        // The page opens and shows its title without finishing.
        assertFalse(page.isFinishing());
    }
}
