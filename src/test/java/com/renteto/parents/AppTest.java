package com.renteto.parents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.backend.BackendServer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.ui.ReLoginHandler;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * Runs a test against the backend stand-in on loopback, with the app pointed at it before the
 * real application class starts, and reads what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded parent's account (stubs/src/main/resources/backend/seed.json). */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "abc123";
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty("api.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("api.server");
        backend.shutdown();
    }

    /**
     * Robolectric runs each test in the same process, with a new application, new preferences and
     * a new database file: what a real process keeps in memory across its one run (the logged-in
     * parent, the re-login subscription, the store's helpers) is dropped, as a new process would
     * start without it.
     */
    @After
    public void endProcess() throws Exception {
        ActionRecordManager.resetMemoryCache();
        ReLoginHandler.unregister();
        // the process's database closes with it, before Robolectric deletes the test's files
        if (DbCoreManager.getDaoSession() != null) {
            DbCoreManager.getDaoSession().getDatabase().close();
        }
        for (Field field : DbTools.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static Activity open(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen; toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        idle(1000);
        return next;
    }

    /** Starts the app from the launcher, agrees to the consent dialog and opens the log-in screen. */
    protected static Activity launch() throws Exception {
        Activity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        idle(500);
        latestDialog().findViewById(R.id.agree).performClick();
        idle(3500);
        return pastGuide(open(firing));
    }

    /** Swipes the first run's guide to its last page and taps it; returns the screen it opens. */
    protected static Activity pastGuide(Activity guide) throws Exception {
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        idle(300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        idle(300);
        return open(guide);
    }

    /** Logs the seeded parent in with the password from the start and opens the main screen. */
    protected static Activity signIn() throws Exception {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        idle(2000);
        return open(login);
    }

    /** Lets the main looper and the network threads run for about the given time. */
    protected static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The visible texts of a view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the visible view showing the text (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
