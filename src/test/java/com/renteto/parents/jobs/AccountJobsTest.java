/*
 * Drives the app's account screens under Robolectric against the test backend from AppTest, doing
 * what a user would: tapping views, letting the main looper run with idle, and following each
 * newly started screen with open. Checks then read toasts, the local DbTools tables, the
 * SpsActions preferences and the backend's tables. Backend data persists from one test to the next
 * within the class, so tests that change the seeded password set it back through restorePassword.
 * The helpers reach the code log-in and settings screens, tap list rows by their text, hand
 * results between screens, and post straight to the backend as a second device.
 */
package com.renteto.parents.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.AppTest;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.activity.IXiaoStarMerchantActivity;
import com.renteto.parents.x.student.ui.EditOneChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.ui.enter.activity.GuideActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtSetPwdActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.enter.activity.SplashAdvActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start, log-in by code and by password, setting and resetting the password,
 * choosing the school, log-out and being sent back when the session is taken, and the main screen
 * with its tabs and chat badge.
 */
public class AccountJobsTest extends AppTest {

    /** The app's memory outlives Robolectric's reset between tests: start each logged out. */
    // ---------------------------------------------------------------- 1. start

    /**
     * A second start skips consent, shows the splash advert that the main screen downloaded and
     * stored, with its count-down running, and logs in with the stored token.
     */
    @Test
    public void secondStartShowsAdvertAndLogsInWithStoredToken() throws Exception {
        // Signing in opens the main screen, and the two seconds of idling let it fetch and store
        // the advert. Exactly one stored row is what the splash screen then shows.
        signIn();
        idle(2000);
        assertEquals(1, DbTools.getAdvHelper().queryAll().size());

        // FiringActivity is built fresh while the token from signIn is still stored. The 3.5 s
        // idle lets its wait pass before it starts its next screen.
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        idle(3500);
        Activity splash = open(firing);
        assertTrue(splash instanceof SplashAdvActivity);
        idle(2500);
        String count = ((TextView) splash.findViewById(R.id.tvCountDown)).getText().toString();
        // After 2.5 s the count-down must read a digit from 1 to 4, so it is running and not yet
        // over. The string is the failure message, so a wrong value shows itself.
        assertTrue(count, count.matches("[1-4]"));
        // Tapping the count-down area leaves the advert early instead of waiting for the count to
        // end.
        splash.findViewById(R.id.rlCountDown).performClick();
        idle(500);
        Activity main = open(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(RenteToParent.hasLogined());
        assertEquals(PHONE, RenteToParent.phone());
    }

    /** The guide's last page leads a new user to the log-in screen and is shown once. */
    @Test
    public void guideLeadsToLogInOnce() throws Exception {
        // First boot holds before the guide and is cleared after it (checked below), which is how
        // "shown once" is proved.
        assertTrue(SpsActions.isFirstBoot());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        // Last index is count minus one; e.g. 4 pages give index 3. Passing false skips the scroll
        // animation so the page is in place at once.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        idle(300);
        // A ViewPager keeps neighbouring pages as children too, so each child is scanned instead
        // of taking one by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // only the last page answers a tap
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        idle(300);
        assertTrue(open(guide) instanceof HopeArtPwdLoginActivity);
        assertFalse(SpsActions.isFirstBoot());
    }

    // ---------------------------------------------------------------- 2. log-in by SMS code

    @Test
    public void logInWithSmsCode() throws Exception {
        Activity codeLogin = codeLogInScreen();
        ((TextView) codeLogin.findViewById(R.id.phone)).setText(PHONE);
        codeLogin.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        // This toast confirms the code request succeeded, so backend.lastCode(PHONE) holds the new
        // code.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        codeLogin.findViewById(R.id.login).performClick();
        idle(2000);
        assertTrue(open(codeLogin) instanceof MainActivity);
        // A successful log-in writes three stores: one token row, the parent row with its phone,
        // and the log-in phone in preferences.
        assertEquals(1, DbTools.getTokenHelper().queryAll().size());
        assertEquals(PHONE, DbTools.getParentHelper().queryAll().get(0).getPhone());
        assertEquals(PHONE, SpsActions.getLoginPhone());
    }

    /** A new phone's first log-in asks for the child's name and grade, then opens the main screen. */
    @Test
    public void newPhoneLogsInThroughChildProfile() throws Exception {
        Activity codeLogin = codeLogInScreen();
        // A phone other than PHONE, for which log-in leads to EditOneChildActivity instead of the
        // main screen, as asserted below.
        String phone = "13900000001";
        ((TextView) codeLogin.findViewById(R.id.phone)).setText(phone);
        codeLogin.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText(backend.lastCode(phone));
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        codeLogin.findViewById(R.id.login).performClick();
        idle(2000);
        Activity child = open(codeLogin);
        assertTrue(child instanceof EditOneChildActivity);

        child.findViewById(R.id.childNameContainer).performClick();
        Activity name = open(child);
        ((TextView) name.findViewById(R.id.childName)).setText("李小花");
        name.findViewById(R.id.save).performClick();
        idle(1000);
        // Robolectric does not deliver a finished screen's result by itself; answer passes the
        // name back to the profile screen.
        answer(child, name);
        child.findViewById(R.id.childGradeContainer).performClick();
        Activity grade = open(child);
        // The grade list is searched by the row's text, not by position.
        clickRow(grade.findViewById(R.id.swipe_target), "一年级");
        idle(1000);
        answer(child, grade);
        child.findViewById(R.id.edit_child).performClick();
        idle(500);
        Activity main = open(child);
        assertTrue(main instanceof MainActivity);
        // the main screen checks the child's profile again and stays
        assertFalse(main.isFinishing());
        assertEquals(phone, RenteToParent.phone());
    }

    @Test
    public void smsLogInRefusesEmptyOrMalformedPhoneAndWrongCode() throws Exception {
        Activity codeLogin = codeLogInScreen();
        // Snapshot of backend requests: neither the empty phone nor the 7-digit "1380000" may
        // reach the backend (checked after the second refusal).
        int requests = backend.requestCount();
        ((TextView) codeLogin.findViewById(R.id.phone)).setText("");
        codeLogin.findViewById(R.id.verifyCodeSender).performClick();
        idle(300);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) codeLogin.findViewById(R.id.phone)).setText("1380000");
        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText("123456");
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        codeLogin.findViewById(R.id.login).performClick();
        idle(300);
        // "1380000" has too few digits, so the format check refuses it before the code or terms
        // are used.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requestCount());

        ((TextView) codeLogin.findViewById(R.id.phone)).setText(PHONE);
        // More than a second passes between two taps of the same button, as before each repeated
        // tap in this class.
        idle(1100);
        codeLogin.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText("000000");
        codeLogin.findViewById(R.id.login).performClick();
        idle(1500);
        // A wrong code gives the error toast and leaves the token table empty.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(DbTools.getTokenHelper().queryAll().isEmpty());
    }

    // ---------------------------------------------------------------- 3. password

    @Test
    public void passwordLogInRefusesWrongPasswordAndUnagreedTerms() throws Exception {
        // launch() yields the password log-in screen, whose phone and password fields are filled
        // here.
        Activity login = launch();
        ((TextView) login.findViewById(R.id.phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.password)).setText("wrong1");
        login.findViewById(R.id.login).performClick();
        idle(300);
        // The terms box is still unchecked, so this refusal comes before the password is sent at
        // all.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        idle(1100);
        login.findViewById(R.id.login).performClick();
        idle(1500);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password, neither the wrapper's log-in state nor the token table may show
        // a session.
        assertFalse(RenteToParent.hasLogined());
        assertTrue(DbTools.getTokenHelper().queryAll().isEmpty());
    }

    /** Forgot password: code first, then the new password twice; the next log-in takes it. */
    @Test
    public void resetForgottenPassword() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.forgetPassword).performClick();
        idle(300);
        Activity reset = open(login);
        // One screen handles both steps: the first commit checks the code and reveals setPwdView
        // for the new password.
        assertTrue(reset instanceof HopeArtSetPwdActivity);
        ((TextView) reset.findViewById(R.id.phone)).setText(PHONE);
        reset.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) reset.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        reset.findViewById(R.id.commit).performClick();
        idle(300);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.setPwdView).getVisibility());
        ((TextView) reset.findViewById(R.id.password)).setText("new456");
        ((TextView) reset.findViewById(R.id.confirmPassword)).setText("new457");
        idle(1100);
        reset.findViewById(R.id.commit).performClick();
        idle(300);
        // "new456" against "new457" trips the match check before anything is sent.
        assertEquals("请确认密码是否一致", ShadowToast.getTextOfLatestToast());
        ((TextView) reset.findViewById(R.id.confirmPassword)).setText("new456");
        idle(1100);
        reset.findViewById(R.id.commit).performClick();
        idle(1500);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the reset screen, and the original log-in screen object is used again
        // below.
        assertTrue(reset.isFinishing());

        ((TextView) login.findViewById(R.id.phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.password)).setText("new456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        idle(2000);
        assertTrue(open(login) instanceof MainActivity);
        // The password is now "new456"; later tests sign in with PASSWORD, so it is set back.
        restorePassword();
    }

    /** Signed in: settings, change password with the locked phone and an SMS code. */
    @Test
    public void setPasswordFromSettings() throws Exception {
        Activity settings = settings(signIn());
        settings.findViewById(R.id.modifyPassword).performClick();
        idle(300);
        Activity set = open(settings);
        assertTrue(set instanceof SettingPwdActivity);
        TextView phone = set.findViewById(R.id.phone);
        // The phone is shown with spaces, which are stripped before comparing; being disabled, it
        // cannot be changed.
        assertEquals(PHONE, phone.getText().toString().replace(" ", ""));
        assertFalse(phone.isEnabled());
        set.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((TextView) set.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        ((TextView) set.findViewById(R.id.password)).setText("pwd789");
        ((TextView) set.findViewById(R.id.confirmPassword)).setText("pwd789");
        set.findViewById(R.id.commit).performClick();
        idle(1500);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The backend's parents table is checked as raw JSON text for the new password.
        assertTrue(backend.table("parents").contains("\"password\":\"pwd789\""));
        restorePassword();
    }

    // ---------------------------------------------------------------- 4. school

    @Test
    public void chooseBrandInSettings() throws Exception {
        Activity settings = settings(signIn());
        settings.findViewById(R.id.ixiaoSwitchMerchant).performClick();
        idle(300);
        Activity select = open(settings);
        assertTrue(select instanceof SelectMerchatActivity);
        idle(1000);
        String shown = texts(select);
        // Only the current merchant's brands are listed: two expected names present and a third
        // absent.
        assertTrue(shown, shown.contains("星光少儿艺术") && shown.contains("星光美术馆") && !shown.contains("彩虹音乐"));
        clickRow(select.findViewById(R.id.merchantList), "星光美术馆");
        idle(300);
        // Choosing a row stores the brand in preferences and closes the list at once.
        assertEquals("b2", SpsActions.getBrand().brand_id);
        assertTrue(select.isFinishing());
    }

    @Test
    public void chooseMerchant() throws Exception {
        signIn();
        // The merchant list is built directly rather than reached by tapping.
        IXiaoStarMerchantActivity select = Robolectric.buildActivity(IXiaoStarMerchantActivity.class).setup().get();
        idle(1500);
        String shown = texts(select);
        assertTrue(shown, shown.contains("星光艺术学校") && shown.contains("彩虹音乐学堂"));
        clickRow(select.findViewById(R.id.fgv_merchant), "彩虹音乐学堂");
        idle(1500);
        assertTrue(select.isFinishing());
        // The choice is saved in two places: the parent's default merchant on the backend and the
        // merchant in preferences.
        assertTrue(backend.table("parents").contains("\"default_merchant_id\":\"1002\""));
        assertEquals("1002", SpsActions.getMerchant().merchant_id);
    }

    // ---------------------------------------------------------------- 5. log-out, kicked

    @Test
    public void logOut() throws Exception {
        Activity settings = settings(signIn());
        settings.findViewById(R.id.bt_exit).performClick();
        idle(300);
        // Log-out asks for confirmation; the dialog's "确定" button is found by its text.
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(500);
        // After log-out the app returns to the password log-in screen with no token kept.
        assertTrue(open(settings) instanceof HopeArtPwdLoginActivity);
        assertFalse(RenteToParent.hasLogined());
        assertTrue(DbTools.getTokenHelper().queryAll().isEmpty());
    }

    /** A log-in elsewhere replaces the token; the next request is answered API_TOKEN_001. */
    @Test
    public void sentBackToLogInWhenSessionTakenElsewhere() throws Exception {
        Activity main = signIn();
        // A log-in posted as a second device gets a new token, so the one the app holds no longer
        // matches.
        post("ArtParentsLogin/hopeArtLogin", "{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\",\"type\":\"1\"}");
        // Opening the "我的" tab makes a request with the old token.
        click(main.getWindow().getDecorView(), "我的");
        idle(2000);
        // The shadow records the started intent instead of starting it, so the extra can be read
        // here.
        Intent kicked = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(kicked);
        assertTrue(kicked.getBooleanExtra("BE_KICKED", false));
        // MainActivity is the task's single main screen: the intent comes back to it
        new Instrumentation().callActivityOnNewIntent(main, kicked);
        idle(300);
        Dialog dialog = latestDialog();
        // The dialog's texts are the failure message and the value searched.
        assertTrue(texts(dialog), texts(dialog).contains("您的账号在其他设备登录"));
        click(dialog.getWindow().getDecorView(), "重新登录");
        idle(300);
        assertTrue(open(main) instanceof HopeArtLoginActivity);
    }

    // ---------------------------------------------------------------- 6. main screen

    /** Each tab shows its page; a chat message arriving raises the unread badge on the tab bar. */
    @Test
    public void mainTabsAndChatBadge() throws Exception {
        MainActivity main = (MainActivity) signIn();
        View root = main.getWindow().getDecorView();
        // Pairs of tab label and expected fragment class name; "首页" comes last, so the home page
        // is the one shown when the test ends.
        String[][] tabs = {{"消息", "HopeCoinWebFragment"}, {"商城", "HopeArtWebServiceFragment"},
                {"艺术", "HopeArtWebFragment"}, {"我的", "HopeArtMineFragment"}, {"首页", "HopeArtHomePageFragment"}};
        for (String[] tab : tabs) {
            click(root, tab[0]);
            idle(1000);
            // tab[0] is the failure message, naming the tab whose page was wrong.
            assertEquals(tab[0], tab[1], shownPage(main));
        }
        TextView badge = main.findViewById(R.id.tv_message_count);
        // A hidden badge counts as zero: "" expects 1 after the message, and "3" expects 4.
        String before = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
        // System.nanoTime() gives a different target id on each run.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "teacher_" + System.nanoTime(),
                "teacher_1", new TextMessage("今天的作业"), null);
        idle(500);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(before.isEmpty() ? 1 : Integer.parseInt(before) + 1, Integer.parseInt(badge.getText().toString()));
    }

    // ---------------------------------------------------------------- helpers

    private static Activity codeLogInScreen() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.tvLoginCode).performClick();
        idle(300);
        // The screen opened by tapping tvLoginCode is the code log-in screen.
        return open(login);
    }

    /**
     * Opens the "我的" tab, then its settings entry, and fails unless AppSettingActivity opens.
     */
    private static Activity settings(Activity main) throws Exception {
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        main.findViewById(R.id.appSetting).performClick();
        idle(300);
        Activity settings = open(main);
        assertTrue(settings instanceof AppSettingActivity);
        return settings;
    }

    /** The tab page the main screen shows. */
    private static String shownPage(MainActivity main) {
        // Only fragments placed in center_layout and marked visible count. With none it returns
        // null, and the caller's assertEquals fails naming the tab.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.center_layout && f.getUserVisibleHint()) return f.getClass().getSimpleName();
        }
        return null;
    }

    /**
     * Only rows laid out now (the list's children) are searched. A row scrolled out of view is not
     * found and ends in the AssertionError.
     */
    private static void clickRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // The child index is turned into an adapter position by adding the first visible
                // position, e.g. child 2 with first visible 5 is position 7.
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // Throwing fails the test at once, naming the missing text.
        throw new AssertionError("no row shows " + text);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void answer(Activity caller, Activity finished) throws Exception {
        // A screen has its result only once it has finished, so this is checked before the result
        // is read.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands for the request that started it, with its result
        // code and data as the result.
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        idle(300);
    }

    /** Sets the seeded password again, for the class's later tests, as another device would. */
    private static void restorePassword() throws Exception {
        // A code is requested first, so backend.lastCode(PHONE) returns the fresh one for the
        // reset.
        post("ArtBase/getVerifyCode", "{\"phone\":\"" + PHONE + "\"}");
        post("ArtParentsLogin/findParentPwd", "{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD
                + "\",\"verify_code\":\"" + backend.lastCode(PHONE) + "\"}");
    }

    /** A request to the backend from another device. */
    private static String post(String path, String json) throws Exception {
        // Posts straight to backend.url() with a plain connection, bypassing the app's own network
        // code.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // The whole response body is read and returned as a UTF-8 string; the callers here do not
        // use it.
        return new String(readAll(c.getInputStream()), "UTF-8");
    }

    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096 bytes at a time until read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
