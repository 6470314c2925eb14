/*
 * Drives the app's web tabs and web screens under Robolectric. Each test signs in, finds the
 * BridgeWebView inside a fragment or activity, and fires the handler names the page would call,
 * with JSON data. It then checks which screen the app starts by reading the shadow's queue of
 * started intents. next pops that queue and skips intents that have neither a component nor data,
 * which the helpers treat as permission requests; skipPermissionRequests drops such intents from
 * the head of the queue without expecting a screen. A screen that needs a closer look is built
 * with Robolectric.buildActivity from its captured intent.
 */
package com.renteto.parents.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.x.im.ui.fragment.HopeArtWebServiceFragment;
import com.renteto.parents.x.im.ui.fragment.HopeCoinWebFragment;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.FullTimeSubOrderActivity;
import com.renteto.parents.x.ui.homepage.activity.QRWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.activity.AboutUsWebActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtmatchSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.FullTimeDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.wrapper.RenteToParent;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The web tabs and web screens, with their native handlers called as the page calls them.
 */
public class WebJobsTest extends AppTest {

    /**
     * The app keeps the logged-in parent in static fields and its database helpers across the
     * tests of one run (and the chat stand-in its conversations): each test starts logged out.
     */
    /** The shop and coin tabs: the page's order, orders-page and task calls open their screens. */
    @Test
    public void webTabsOpenTheirScreens() throws Exception {
        Activity main = signIn();
        click(main.getWindow().getDecorView(), "商城");
        idle(500);
        BridgeWebView shop = bridgeOf(fragment(main, HopeArtWebServiceFragment.class).getView());
        // Both goods_id and course_type are sent here; pageCallsWithoutTheirDataOpenNothing sends
        // the same call without course_type and expects no screen.
        assertTrue(shop.callFromPage("addOrder", "{\"goods_id\":\"g1\",\"course_type\":\"2\"}", null));
        Intent order = next(main);
        assertEquals(ArtmatchSubOrderActivity.class.getName(), order.getComponent().getClassName());
        // The return value is not asserted here; the started intent is what shows the handler ran.
        shop.callFromPage("toOrderPage", null, null);
        assertEquals(PaiedOrdersActivity.class.getName(), next(main).getComponent().getClassName());

        click(main.getWindow().getDecorView(), "消息");
        idle(500);
        BridgeWebView coin = bridgeOf(fragment(main, HopeCoinWebFragment.class).getView());
        // The id "12" must travel to the frame screen, whose loaded URL is later checked to
        // contain id=12.
        coin.callFromPage("addSkip", "{\"id\":\"12\"}", null);
        Intent task = next(main);
        assertEquals(FrameWebActivity.class.getName(), task.getComponent().getClassName());

        // the task page opened in the frame screen; its goBack closes it
        Activity frame = Robolectric.buildActivity(FrameWebActivity.class, task).setup().get();
        // bridgeOf searches the whole decor view, so the bridge is found however deeply the layout
        // nests it.
        BridgeWebView page = bridgeOf(frame.getWindow().getDecorView());
        // The loaded URL doubles as the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl(), Shadows.shadowOf(page).getLastLoadedUrl().contains("id=12"));
        assertTrue(page.callFromPage("goBack", null, null));
        // isFinishing is true once finish() has been called, so this shows the goBack handler
        // closed the screen.
        assertTrue(frame.isFinishing());
    }

    /** Web screens: a course from the campus page, the phone from the about page, sharing without a picture, plain pages. */
    @Test
    public void webScreensHandlers() throws Exception {
        Activity main = signIn();
        CampusDetailWebViewActivity.startFrom(main, "{\"campus_id\":\"c1\"}");
        Activity campus = open(main);
        BridgeWebView page = bridgeOf(campus.getWindow().getDecorView());
        page.callFromPage("toClassDetail", "{\"goods_id\":\"g1\"}", null);
        // This is read from campus, not main, because the campus screen itself starts the course
        // screen.
        assertEquals(CourseDetailWebActivity.class.getName(), next(campus).getComponent().getClassName());

        AboutUsWebActivity.startFrom(main);
        Activity about = open(main);
        bridgeOf(about.getWindow().getDecorView()).callFromPage("callPhone", "{\"phone\":\"010-80000001\"}", null);
        // The dial intent has data but no component; next still returns it because only intents
        // lacking both are skipped.
        Intent dial = next(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-80000001", dial.getData().toString());

        QRWebViewActivity.startFrom(main, "s1");
        Activity qr = open(main);
        // With an empty img_path the handler declines to share, and the toast checked below is its
        // only visible result.
        bridgeOf(qr.getWindow().getDecorView()).callFromPage("shareMiniProgram", "{\"img_path\":\"\"}", null);
        assertEquals("课程有误暂不能分享", ShadowToast.getTextOfLatestToast());

        // the plain web screens (no handlers) load the page they are given
        String url = backend.url() + "h5/about.html";
        WebClientActivity.startFrom(main, "关于我们", url, false);
        Activity client = open(main);
        // The client screen's WebView is looked up by its id R.id.client, while the advert
        // screen's is searched for by type.
        assertEquals(url, Shadows.shadowOf((WebView) client.findViewById(R.id.client)).getLastLoadedUrl());
        AdvertWebViewActivity.startFrom(main, url);
        Activity advert = open(main);
        assertEquals(url, Shadows.shadowOf(findWebView(advert.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** A page's logout ends the session: the main screen comes back with the re-login dialog. */
    @Test
    public void webLogout() throws Exception {
        Activity main = signIn();
        QRWebViewActivity.startFrom(main, "s1");
        Activity qr = open(main);
        bridgeOf(qr.getWindow().getDecorView()).callFromPage("logout", null, null);
        idle(500);
        assertFalse(RenteToParent.hasLogined());
        // The re-login intent is started by the QR screen. Its BE_KICKED extra would read false if
        // it were missing, so it must be present and true.
        Intent kicked = next(qr);
        assertTrue(kicked.getBooleanExtra("BE_KICKED", false));
    }

    /** The helper's message page opens the timetable and homework; a full-time page's order call opens its order form. */
    @Test
    public void messageAndFullTimePagesOpenTheirScreens() throws Exception {
        Activity main = signIn();
        IMActivity.startFrom(main);
        Activity im = open(main);
        im.findViewById(R.id.rl_app_helper).performClick();
        Activity messages = open(im);
        BridgeWebView page = bridgeOf(messages.getWindow().getDecorView());
        page.callFromPage("toSchedule", null, null);
        // Both intents are read from messages in the order the handlers ran, since next pops the
        // queue front first.
        assertEquals(TimeTableWebActivity.class.getName(), next(messages).getComponent().getClassName());
        page.callFromPage("toHomework", null, null);
        assertEquals(MyChildWorkActivity.class.getName(), next(messages).getComponent().getClassName());

        FullTimeDetailWebActivity.startFrom(main, "{\"course_id\":\"ft1\"}");
        Activity fullTime = open(main);
        // The goods_id matches the course_id this screen was opened with.
        bridgeOf(fullTime.getWindow().getDecorView()).callFromPage("subOrder", "{\"goods_id\":\"ft1\"}", null);
        idle(1000);
        Activity form = Robolectric.buildActivity(FullTimeSubOrderActivity.class, next(fullTime)).setup().get();
        idle(500);
        // texts(form) is also the failure message, so a miss shows what the form did show.
        assertTrue(texts(form), texts(form).contains("艺考全日制集训"));
    }

    /** Page calls with missing data, or to handlers a tab does not have, open nothing. */
    @Test
    public void pageCallsWithoutTheirDataOpenNothing() throws Exception {
        Activity main = signIn();
        click(main.getWindow().getDecorView(), "商城");
        idle(500);
        BridgeWebView shop = bridgeOf(fragment(main, HopeArtWebServiceFragment.class).getView());
        // This clears permission intents left from earlier steps, so the final null check covers
        // only the calls below.
        skipPermissionRequests(main);
        // The call lacks course_type, unlike in webTabsOpenTheirScreens, so no order screen may
        // follow.
        shop.callFromPage("addOrder", "{\"goods_id\":\"g1\"}", null);
        shop.callFromPage("videoCourseDetails", null, null);
        // addSkip is a coin-tab handler; on the shop bridge callFromPage is expected to return
        // false.
        assertFalse(shop.callFromPage("addSkip", "{\"id\":\"12\"}", null));

        click(main.getWindow().getDecorView(), "消息");
        idle(500);
        BridgeWebView coin = bridgeOf(fragment(main, HopeCoinWebFragment.class).getView());
        coin.callFromPage("shopSure", null, null);
        // The JSON is empty, so addSkip gets no id.
        coin.callFromPage("addSkip", "{}", null);
        // Permission intents from these calls are dropped first, so null below means none of the
        // calls started an app screen from main.
        skipPermissionRequests(main);
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------ helpers

    /** The next screen the given one started, past permission requests. */
    private static Intent next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Intents with neither a component nor data are skipped. An implicit intent carrying data,
        // such as ACTION_DIAL, is kept.
        while (intent != null && intent.getComponent() == null && intent.getData() == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            // The latest toast is put into the failure text because a handler that declines often
            // only shows a toast.
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen; toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        return intent;
    }

    /** Drops the permission requests the screen has made so far (they start no app screen). */
    private static void skipPermissionRequests(Activity activity) {
        // This uses peek, so an intent with a component stays queued for next. It stops at the
        // first such intent, leaving any permission intents queued behind it.
        while (Shadows.shadowOf(activity).peekNextStartedActivity() != null
                && Shadows.shadowOf(activity).peekNextStartedActivity().getComponent() == null) {
            Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first support fragment of the given type. The activity must be a
        // FragmentActivity, or the cast throws ClassCastException.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search, taking children in index order; returns the first WebView found, or null
     * when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search as findWebView, but for BridgeWebView. Callers use the result
     * directly, so a missing bridge shows up as a NullPointerException at the next call.
     */
    private static BridgeWebView bridgeOf(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BridgeWebView found = bridgeOf(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
