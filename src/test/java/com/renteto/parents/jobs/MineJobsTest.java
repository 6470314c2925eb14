/*
 * Robolectric tests that drive the "我的" tab of a signed-in app and the screens reached from it,
 * then check both the views and the backend's tables. The helpers are mineTab, tap, confirm,
 * rowClick, makeDefault and answer. Each helper clicks a view and then calls idle, so the work
 * started by the click has run before the next view is read. Each opened screen comes from
 * open(from), applied to the screen that started it. answer hands a finished screen's result back
 * to its caller by hand. The backend's tables keep their changes from test to test, so tests that
 * move the default child make the first child the default again.
 */
package com.renteto.parents.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MyWalletWebActivity;
import com.renteto.parents.x.ui.mine.BonusMallWebActivity;
import com.renteto.parents.x.ui.mine.activity.AboutUsActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.QuestionActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The "我的" tab of the main screen and the screens it and its template twins open, invoices
 * aside (InvoiceJobsTest), run against the backend stand-in.
 */
public class MineJobsTest extends AppTest {

    /** Signs in and opens the "我的" tab. */
    private static Activity mineTab() throws Exception {
        // The main screen is the one returned here, so tests that need a screen opened from main
        // can start from it.
        Activity main = signIn();
        click(main.getWindow().getDecorView(), "我的");
        // This waits longer than a plain tap does, so the tab's student name and balances are
        // filled in before the callers read them.
        idle(1500);
        return main;
    }

    /** Taps the view with the id on the screen and opens the screen it starts. */
    private static Activity tap(Activity from, int id) throws Exception {
        // findViewById looks only in this screen's content; an id that is not there gives null,
        // and performClick then throws.
        from.findViewById(id).performClick();
        idle(500);
        // The result is the screen this tap started, not the one tapped.
        return open(from);
    }

    /** Taps the button showing the text in the latest dialog. */
    private static void confirm(String button) throws Exception {
        // The button is found by its text inside the latest dialog's window, not in any activity's
        // layout.
        click(latestDialog().getWindow().getDecorView(), button);
        idle(1500);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void rowClick(Activity screen, int listId, int position) throws Exception {
        // The view with the id must be a ListView, or the cast throws.
        ListView list = (ListView) screen.findViewById(listId);
        // getChildAt counts only the rows drawn at the moment, from the first visible one, so
        // position matches the adapter position only while the list is not scrolled. The item id
        // is still taken from the adapter.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle(500);
    }

    /** Makes the child in the row of the children list the default one, as the list's screen does. */
    private static Activity makeDefault(Activity main, int row) throws Exception {
        // R.id.head on the main screen opens the children list.
        Activity children = tap(main, R.id.head);
        rowClick(children, R.id.childrenList, row);
        // The tapped row opens that child's screen, which is the one returned.
        Activity child = open(children);
        // The default is set from the child's own screen. The list's row click only opens that
        // screen.
        child.findViewById(R.id.addDefaultChild).performClick();
        idle(1500);
        return child;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void answer(Activity caller, Activity finished) throws Exception {
        // Checking isFinishing first makes a screen that never finished fail here, instead of
        // handing back a result it has not set.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands in as the request, and the result code and data
        // come from what that screen set. For example, a name screen that saved hands RESULT_OK
        // and its data to the add-child screen.
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        idle(300);
    }

    /**
     * Depth-first, pre-order search: the first WebView met is returned, and null if there is none.
     * The callers read the URL straight away, so a screen without a WebView throws there.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // 37
    @Test
    public void minePageShowsTheStudentAndBalances() throws Exception {
        Activity main = mineTab();
        // The collected text is passed as the message of each assertion, so a failure prints what
        // the tab showed.
        String shown = texts(main);
        assertTrue(shown, shown.contains("王小宝"));
        assertTrue(shown, shown.contains("ID：S201"));
        assertTrue(shown, shown.contains("版本号：V1.0"));
        // the student's coins, diamonds and medals as the backend keeps them
        assertEquals("120", ((TextView) main.findViewById(R.id.xwb)).getText().toString());
        assertEquals("8", ((TextView) main.findViewById(R.id.zhuanShi)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.xunzhang)).getText().toString());
    }

    // 38
    @Test
    public void profileNamesAreSavedToTheAccount() throws Exception {
        // Personal info is two taps deep: settings first, then personInfo.
        Activity settings = tap(mineTab(), R.id.appSetting);
        Activity person = tap(settings, R.id.personInfo);
        assertTrue(texts(person).contains("王芳"));

        // Each name field opens its own editing screen, with a save button that has the id save.
        Activity userName = tap(person, R.id.personNameContainer);
        ((TextView) userName.findViewById(R.id.userName)).setText("芳芳妈妈");
        userName.findViewById(R.id.save).performClick();
        idle(1500);
        // A successful save both shows a toast and finishes the screen, and both are checked.
        assertEquals("修改成功", toast());
        assertTrue(userName.isFinishing());

        // The person screen is tapped again because the user-name screen has finished and the
        // person screen is still open.
        Activity realName = tap(person, R.id.personRealNameContainer);
        ((TextView) realName.findViewById(R.id.realName)).setText("王芳芳");
        realName.findViewById(R.id.save).performClick();
        idle(1500);
        // Both edits are checked in one dump of the parents table, so the second save must not
        // undo the first.
        String parents = backend.table("parents");
        assertTrue(parents, parents.contains("芳芳妈妈") && parents.contains("王芳芳"));

        // a photo from the gallery: the account keeps it and the app keeps what the account answers
        person.findViewById(R.id.personHeadContainer).performClick();
        idle(300);
        // The photo choice appears as a popup window, and the album entry is clicked by its text.
        click(Shadows.shadowOf(person.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        // The started intent is kept so that the result below can be matched to the same request.
        Intent gallery = Shadows.shadowOf(person).getNextStartedActivityForResult().intent;
        // The cache directory belongs to the app, so the file can be written there without any
        // permission.
        File png = new File(person.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The file's bytes are decoded from the Base64 literal with DEFAULT flags.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        // The reply looks like a gallery's: RESULT_OK, with the chosen file as the data Uri.
        Shadows.shadowOf(person).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(2000);
        assertEquals("修改成功", toast());
        String avatar = RenteToParent.avatar();
        // The saved avatar must be the backend URL followed by "img/", and the rest must name a
        // stored object. With url() = U and avatar U + "img/k", substring(U.length() + 4) skips
        // the four characters of "img/" and yields k.
        assertTrue(avatar, avatar.startsWith(backend.url() + "img/") && backend.object("img", avatar.substring(backend.url().length() + 4)) != null);
    }

    @Test
    public void userNameMustBeGivenAndChanged() throws Exception {
        Activity person = tap(tap(mineTab(), R.id.appSetting), R.id.personInfo);
        Activity userName = tap(person, R.id.personNameContainer);
        // Saving an unchanged name is refused with the nothing-changed toast.
        userName.findViewById(R.id.save).performClick();
        idle(500);
        assertEquals(userName.getString(R.string.toast_nothing_changed), toast());
        ((TextView) userName.findViewById(R.id.userName)).setText("   ");
        userName.findViewById(R.id.save).performClick();
        idle(500);
        assertEquals(userName.getString(R.string.toast_empty_user_name), toast());
        // After both refusals the screen stays open for another try.
        assertFalse(userName.isFinishing());
    }

    // 39
    @Test
    public void childIsMadeTheDefaultFromTheChildrenList() throws Exception {
        Activity main = mineTab();
        String shown = texts(tap(main, R.id.head));
        assertTrue(shown, shown.contains("王小宝") && shown.contains("王二宝"));
        // Row 1 is the second child. After the change, the child screen shows that child's name.
        Activity child = makeDefault(main, 1);
        assertTrue(texts(child), texts(child).contains("王二宝"));
        String students = backend.table("students");
        // (?s) lets . cross line breaks. [^{}]* keeps id 202 and is_default 1 inside the same
        // object, with id written first.
        assertTrue(students, students.matches("(?s).*\\{[^{}]*\"id\":\"202\"[^{}]*\"is_default\":\"1\".*"));
        // the store outlives the test: the first child is the default again for the others
        makeDefault(main, 0);
    }

    @Test
    public void childIsAddedWithNameAndGrade() throws Exception {
        Activity main = mineTab();
        AddChildActivity.startFrom(main, false);
        Activity add = open(main);
        // Adding with no name entered is refused first, before the grade is checked.
        add.findViewById(R.id.addChild).performClick();
        idle(300);
        assertEquals(add.getString(R.string.toast_empty_child_name), toast());

        Activity name = tap(add, R.id.childNameContainer);
        ((TextView) name.findViewById(R.id.childName)).setText("王三宝");
        name.findViewById(R.id.save).performClick();
        // The name reaches the add screen only through the result that answer hands back.
        answer(add, name);
        add.findViewById(R.id.addChild).performClick();
        idle(300);
        assertEquals(add.getString(R.string.toast_empty_child_grade), toast());

        Activity grade = tap(add, R.id.childGradeContainer);
        // Position 0 in the grade list is picked. The grade list and the refund records share the
        // id swipe_target.
        rowClick(grade, R.id.swipe_target, 0);
        answer(add, grade);
        add.findViewById(R.id.addChild).performClick();
        idle(1500);
        // The table is dumped twice, once as the assertion message and once for the check.
        assertTrue(backend.table("students"), backend.table("students").contains("王三宝"));
        // The test ends, like the one above, with row 0 made the default.
        makeDefault(main, 0);
    }

    @Test
    public void childGradeAndGuardianAreEdited() throws Exception {
        Activity main = mineTab();
        Activity children = tap(main, R.id.head);
        // Row 1 is edited so that the default child, in row 0, stays unchanged.
        rowClick(children, R.id.childrenList, 1);
        Activity child = open(children);
        Activity grade = tap(child, R.id.childGradeContainer);
        // Grade row 2 is picked. The extra wait lets the grade be saved before the result goes
        // back.
        rowClick(grade, R.id.swipe_target, 2);
        idle(1000);
        answer(child, grade);
        Activity guardian = tap(child, R.id.guardianContainer);
        ((TextView) guardian.findViewById(R.id.childGuardian)).setText("王大伟");
        guardian.findViewById(R.id.save).performClick();
        idle(1000);
        answer(child, guardian);
        // Both edits must be shown together on the child screen after the two answers.
        assertTrue(texts(child), texts(child).contains("二年级") && texts(child).contains("王大伟"));
        // the children list shows the names of the child's school, new grade and class
        String shown = texts(tap(main, R.id.head));
        // The list joins school, grade and class into one run of text, so the name of the new
        // grade must appear inside it.
        assertTrue(shown, shown.contains("东城区第二幼儿园二年级1班"));
    }

    // 40
    @Test
    public void unpaidOrderIsCancelledThenDeleted() throws Exception {
        Activity main = mineTab();
        // tv_wait_pay opens the list of unpaid orders.
        Activity unpaid = tap(main, R.id.tv_wait_pay);
        assertTrue(texts(unpaid), texts(unpaid).contains("钢琴一对多提高班"));
        click(unpaid.getWindow().getDecorView(), "取消");
        idle(300);
        // Cancelling asks first: the order changes only after the dialog's confirm button is
        // pressed.
        confirm("确定");
        // Order o3 is matched with its fields in stored order, and its status must now be "4".
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"order_id\":\"o3\",\"parent_id\":\"101\",\"student_id\":\"201\",\"campus_id\":\"c1\",\"trade_no\":\"T20240003\",\"status\":\"4\""));

        // tvMsg opens the list that holds the cancelled order.
        Activity cancelled = tap(main, R.id.tvMsg);
        assertTrue(texts(cancelled), texts(cancelled).contains("钢琴一对多提高班"));
        cancelled.findViewById(R.id.delete).performClick();
        idle(300);
        confirm("删除");
        // Deleting adds an is_delete field to the stored order, so only the key is checked.
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"is_delete\""));
    }

    @Test
    public void myOrdersOpenTheListOfAllOrders() throws Exception {
        Activity orders = tap(mineTab(), R.id.my_order_txt);
        assertTrue(texts(orders), texts(orders).contains("我的订单"));
    }

    @Test
    public void myOrdersAreFilteredByTheChildPicked() throws Exception {
        Activity main = signIn();
        // Started directly with arguments 0 and 0, not through the tab.
        MyOrdersActivity.startFrom(main, 0, 0);
        Activity orders = open(main);
        // the filter's second child picked: the list shows that child's orders
        ((ToolbarWrapper) orders.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(1000);
        View filter = Shadows.shadowOf(orders.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) filter.findViewById(R.id.childrenGrid)).performItemClick(null, 1, 1);
        filter.findViewById(R.id.ok).performClick();
        idle(1500);
        assertTrue(texts(orders), texts(orders).contains("拉丁舞体验课"));
    }

    @Test
    public void paidOrderOpensItsDetail() throws Exception {
        Activity paid = tap(mineTab(), R.id.tv_wait_paid);
        // Row 0 of the paid list opens that order's detail screen.
        rowClick(paid, R.id.orders, 0);
        Activity detail = open(paid);
        // The detail shows the order number o2 and an instalment label.
        assertTrue(texts(detail), texts(detail).contains("订单编号：o2") && texts(detail).contains("第2期"));
    }

    // 41
    @Test
    public void quittingACourseFilesARefund() throws Exception {
        Activity main = mineTab();
        // The customer-service screen is started by an explicit intent, since the tab is not used
        // to reach it.
        main.startActivity(new Intent(main, CustomerServiceActivity.class));
        Activity service = open(main);
        Activity quit = tap(service, R.id.quitApply);
        // The quit screen has its own view with the quitApply id, and that view starts the
        // application form.
        quit.findViewById(R.id.quitApply).performClick();
        idle(300);
        Activity apply = open(quit);

        // Submitting with no reason is refused by a toast before any request is made.
        apply.findViewById(R.id.tvSubmit).performClick();
        idle(300);
        assertEquals("请选择退班原因", toast());

        apply.findViewById(R.id.rlChooseReason).performClick();
        idle(300);
        PopupWindow reasons = Shadows.shadowOf(apply.getApplication()).getLatestPopupWindow();
        ((CheckBox) reasons.getContentView().findViewById(R.id.farAway)).setChecked(true);
        reasons.getContentView().findViewById(R.id.ok).performClick();
        idle(300);
        // the screen asked for the phone permission on the way: not a screen to open
        while (Shadows.shadowOf(apply).getNextStartedActivity() != null) { }
        apply.findViewById(R.id.tvSubmit).performClick();
        idle(1500);
        Activity success = open(apply);
        assertTrue(success.getClass().getSimpleName(), success.getClass().getSimpleName().equals("ApplyRefundSuccessActivity"));
        String refunds = backend.table("refunds");
        // The refund must carry sub-order so1 as a one-item array and the chosen reason's text.
        assertTrue(refunds, refunds.contains("\"sub_order_ids\":[\"so1\"]") && refunds.contains("离家太远"));

        // listed in progress under the status filter, then withdrawn from its detail
        Activity records = tap(service, R.id.quitApplyRecord);
        click(records.getWindow().getDecorView(), "筛选");
        idle(300);
        View filter = Shadows.shadowOf(records.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.quiting).performClick();
        idle(300);
        filter.findViewById(R.id.ok).performClick();
        idle(1500);
        // Row 0 is the first drawn row of the filtered list.
        View row = ((ListView) records.findViewById(R.id.swipe_target)).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("退班中") && texts(row).contains("中国舞启蒙班"));
        row.findViewById(R.id.rlApplyDetails).performClick();
        idle(500);
        Activity detail = open(records);
        detail.findViewById(R.id.cancelApply).performClick();
        idle(300);
        confirm("确定");
        assertEquals("取消成功", toast());
        // Withdrawing also refreshes the records list, which is still open, so the course is gone
        // from it.
        assertFalse(texts(records), texts(records).contains("中国舞启蒙班"));
        // The withdrawn refund's status is stored as "4".
        assertTrue(backend.table("refunds"), backend.table("refunds").contains("\"status\":\"4\""));
    }

    @Test
    public void quitRecordsListTheRefunds() throws Exception {
        Activity main = mineTab();
        main.startActivity(new Intent(main, CustomerServiceActivity.class));
        Activity service = open(main);
        Activity records = tap(service, R.id.quitApplyRecord);
        String shown = texts(records);
        // The records show each refund's course and its service number.
        assertTrue(shown, shown.contains("拉丁舞体验课") && shown.contains("服务编号：R1"));
    }

    // 42
    @Test
    public void couponsAreListedByTab() throws Exception {
        Activity coupons = tap(mineTab(), R.id.myCoupon);
        // tabs and names line up by index. Tab i must show names[i] and none of the others: for i
        // = 1, only "美术课优惠券" may appear.
        int[] tabs = {R.id.unUsed, R.id.haveBeenUsed, R.id.haveExpired};
        String[] names = {"新学期立减券", "美术课优惠券", "暑期体验券"};
        for (int i = 0; i < tabs.length; i++) {
            coupons.findViewById(tabs[i]).performClick();
            idle(1000);
            // The coupon list is read from the view with the id homeworkPhoto, the same for every
            // tab.
            String shown = texts(coupons.findViewById(R.id.homeworkPhoto));
            // The message comes first in assertEquals, and the expected value is i == j.
            for (int j = 0; j < names.length; j++) assertEquals(shown, i == j, shown.contains(names[j]));
        }
    }

    // 43
    @Test
    public void evaluationsAreListed() throws Exception {
        Activity main = mineTab();
        MyEvaluationsActivity.startFrom(main);
        Activity evaluations = open(main);
        idle(1000);
        // Either child's name is accepted, since evaluations of both children may be listed.
        assertTrue(texts(evaluations), texts(evaluations).contains("王小宝") || texts(evaluations).contains("王二宝"));
        // the lesson by its number, not its id
        assertTrue(texts(evaluations), texts(evaluations).contains("第2课"));
    }

    // 44
    @Test
    public void childrenCoursesAreListed() throws Exception {
        Activity main = mineTab();
        // With "1" the course is listed with its running status, and with "3" the same course is
        // not.
        ChildrenCoursesActivity.startFrom(main, "1");
        Activity courses = open(main);
        assertTrue(texts(courses), texts(courses).contains("中国舞启蒙班") && texts(courses).contains("正常开课"));
        ChildrenCoursesActivity.startFrom(main, "3");
        Activity finished = open(main);
        assertFalse(texts(finished), texts(finished).contains("中国舞启蒙班"));
    }

    // 46
    @Test
    public void tradeIsPickedAndWalletAndMallLoad() throws Exception {
        Activity main = mineTab();
        Activity person = tap(tap(main, R.id.appSetting), R.id.personInfo);
        Activity trades = tap(person, R.id.personTradeContainer);
        // Row 1 of the trades list is picked, and picking it finishes the screen.
        rowClick(trades, R.id.tradesList, 1);
        idle(1000);
        assertTrue(trades.isFinishing());
        // The parents table must now hold the chosen trade's name.
        assertTrue(backend.table("parents"), backend.table("parents").contains("金融"));

        MyWalletWebActivity.startFrom(main);
        Activity wallet = open(main);
        // The web page's URL is read from the shadow of the first WebView under the decor view.
        String url = Shadows.shadowOf(webView(wallet.getWindow().getDecorView())).getLastLoadedUrl();
        // The wallet page URL must carry the signed-in parent's id, the same parent_id 101 the
        // orders hold.
        assertTrue(url, url.contains("MyWallet.html") && url.contains("parent_id=101"));
        BonusMallWebActivity.startFrom(main);
        Activity mall = open(main);
        // For the mall, only that some URL was loaded is checked.
        assertTrue(Shadows.shadowOf(webView(mall.getWindow().getDecorView())).getLastLoadedUrl() != null);
    }

    // 47
    @Test
    public void settingsClearCacheAndOpenConfigScreens() throws Exception {
        Activity settings = tap(mineTab(), R.id.appSetting);
        // After clearing, the size text must start with "0", whatever unit follows.
        settings.findViewById(R.id.rl_clear_cache).performClick();
        idle(1000);
        String size = ((TextView) settings.findViewById(R.id.diskCacheCounter)).getText().toString();
        assertTrue(size, size.startsWith("0"));

        // Settings stays open, so each config screen is opened from it in turn.
        Activity network = tap(settings, R.id.debugMode);
        assertEquals("NetWorkDebugActivity", network.getClass().getSimpleName());
        Activity web = tap(settings, R.id.webViewConfig);
        assertTrue(texts(web), texts(web).contains("当前地址"));
        Activity page = tap(settings, R.id.configPage);
        // The config page lists the merchant id and the version name as plain text.
        assertTrue(texts(page), texts(page).contains("merchantId = 1001") && texts(page).contains("版本名:1.0"));
        assertTrue(texts(settings).contains("退出登录"));
    }

    // 48
    @Test
    public void aboutQuestionsAndCustomerService() throws Exception {
        Activity main = mineTab();
        main.startActivity(new Intent(main, AboutUsActivity.class));
        Activity about = open(main);
        // The About screen shows the same version that the tab shows.
        assertTrue(texts(about), texts(about).contains("V1.0"));
        main.startActivity(new Intent(main, QuestionActivity.class));
        Activity questions = open(main);
        // The questions screen loads a web page whose URL contains commonProblem.
        assertTrue(Shadows.shadowOf(webView(questions.getWindow().getDecorView())).getLastLoadedUrl().contains("commonProblem"));
        main.startActivity(new Intent(main, CustomerServiceActivity.class));
        Activity service = open(main);
        assertTrue(texts(service), texts(service).contains("客服电话"));
    }
}
