/*
 * Walks the app from launch to the orders list, tapping controls with touch() and running check()
 * on each screen it reaches. check() recurses through the view tree and writes every fault into
 * one StringBuilder, so a single failure lists all the problems on that screen. For each clickable
 * view, check() uses target() to find which view a tap at the control's centre would reach, and
 * within() to accept that view or anything inside it. scrolls() exempts views inside scrolling
 * containers from the off-screen and reachability tests. name() labels views in the messages by
 * their resource entry name.
 */
package com.renteto.parents;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start on a phone of 360 by 740 dp, drawn with native graphics and driven by
 * touches at the centre of each control: the consent dialog, the guide, the log-in, the main
 * screen's five tabs and the list of orders. A screen fails the walk when a control or a text on
 * it is 0 px or too low for a line, lies off the screen or is cut off outside a scrolling view,
 * or is not what a touch at its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTest {
    @Test
    public void everyControlOnTheWayInIsSeenAndReached() throws Exception {
        // The consent dialog is read through latestDialog(), so it must have been shown during the
        // idle that follows.
        Activity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        idle(500);
        View consent = latestDialog().getWindow().getDecorView();
        check("consent dialog", consent);
        touch(consent.findViewById(R.id.agree));
        idle(3500);

        Activity guide = open(firing);
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        // Jumps to the last guide page without animation; touch(pager) then taps the centre of the
        // pager, which hits that page's view.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle(300);
        touch(pager);
        idle(300);

        Activity login = open(guide);
        check("log-in", login.getWindow().getDecorView());
        ((TextView) login.findViewById(R.id.phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.password)).setText(PASSWORD);
        // Ticked with a real touch rather than setChecked, so the checkbox's own click handling
        // runs.
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.login));
        idle(2000);

        Activity main = open(login);
        idle(2000);
        View screen = main.getWindow().getDecorView();
        // find matches a visible TextView whose whole text equals the tab name; if none is
        // visible, touch receives null and the test throws.
        for (String tab : new String[]{"首页", "消息", "商城", "艺术", "我的"}) {
            touch(find(screen, tab));
            idle(2000);
            check("tab " + tab, screen);
        }
        touch(screen.findViewById(R.id.my_order_txt));
        idle(300);
        Activity orders = open(main);
        check("orders", orders.getWindow().getDecorView());
    }

    /** Taps the view at its centre, as a finger would, through the window's own dispatch. */
    private static void touch(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 200 by 48 px view at window position (40, 100) is tapped at (140, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The root view sits at the window origin, so window coordinates serve as its touch
        // coordinates.
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(100);
        // The up event keeps the down time, making the two events one gesture; the idle after it
        // lets the click that the view posts on release run.
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    private static void check(String screen, View root) {
        StringBuilder faults = new StringBuilder();
        check(root, root, faults);
        // Faults are only thrown after the whole tree has been walked.
        if (faults.length() > 0) {
            throw new AssertionError(screen + ":\n" + faults);
        }
    }

    private static void check(View root, View view, StringBuilder faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses with text count both as text and, when clickable,
        // as controls.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.isClickable() || text) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect shown = new Rect();
            String who = view.getClass().getSimpleName() + " " + name(view)
                    + (text ? " '" + ((TextView) view).getText() + "'" : "");
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.append("0 px: ").append(who).append('\n');
                // Returning here also skips the view's children, so nothing inside a 0 px view is
                // checked.
                return;
            }
            // For example, a 30 px high view whose line height is 38 px is reported as cut to 30
            // px.
            if (text && view.getHeight() < ((TextView) view).getLineHeight()) {
                faults.append("text cut to ").append(view.getHeight()).append(" px: ").append(who).append('\n');
            }
            // Size and line-height checks still apply inside scrolling containers; only the
            // on-screen and touch checks are skipped.
            if (scrolls(view)) {
                // placed within a list, a pager or a scrolling column: the user brings it in
            } else if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth()
                    || shown.height() < view.getHeight()) {
                // getGlobalVisibleRect is false when the view is clipped away entirely, and gives
                // a smaller rectangle when only part of it shows.
                faults.append("off the screen at ").append(at[0]).append(',').append(at[1]).append(": ")
                        .append(who).append('\n');
            } else if (view.isClickable()) {
                // Probes at the control's centre from the root, just as touch() taps it.
                View reached = target(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                if (reached == null || !within(reached, view)) {
                    faults.append("not reached by a touch (")
                            .append(reached == null ? "nothing" : reached.getClass().getSimpleName() + " " + name(reached))
                            .append(" takes it): ").append(who).append('\n');
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), faults);
            }
        }
    }

    /** The view that a touch at the point goes to: the topmost clickable one, as ViewGroup dispatches it. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open: a point at left + width or top + height lies outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from the last to the first, since in default drawing order later
            // children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View reached = target(group.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // A view that is not clickable and has no reached child returns null, so the search passes
        // the point to the next sibling or the parent.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View inner, View outer) {
        // Starts at inner itself, so a touch that reaches the control directly counts as within
        // it.
        for (Object parent = inner; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == outer) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        // Starts at the parent, so a scrolling container itself is still checked fully.
        // RecyclerView and NestedScrollView are matched by class name only.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            String type = parent.getClass().getName();
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                    || parent instanceof ViewPager || type.endsWith("RecyclerView") || type.endsWith("NestedScrollView")) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views without a positive id get an empty name in the messages.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    }
}
