/*
 * Drives the app's screens under Robolectric from the main screen the seeded parent reaches after
 * signIn, and checks visible text, started intents, result codes and the backend's tables. Every
 * multi-screen test chains screens the same way. A click or a startFrom call makes the current
 * screen start an intent, next takes that intent off the screen's shadow, and start builds, sets
 * up and idles the activity it names. A result reaches the asking screen only when a test passes
 * it on with returnResult or receiveResult, so the request intent is kept whenever a result is
 * expected.
 */
package com.renteto.parents.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationSettings;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.category.activity.CategoryActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The home page, changing the campus, searching with saved history and browsing by
 * category, from the main screen the seeded parent reaches after logging in.
 */
public class HomeJobsTest extends AppTest {

    /** The intent of the screen the given one started last. */
    static Intent next(Activity from) {
        // getNextStartedActivity consumes the most recently started intent. A second call for the
        // same start therefore gets null or an older intent, not the same one.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return intent;
    }

    /** Opens the screen of the intent, as the system would. */
    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, because an implicit one has no component and
        // fails here with a NullPointerException. asSubclass throws ClassCastException when the
        // named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so it has read the
        // intent and built its views before the caller touches them.
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup lets work the screen posts while opening run before the caller
        // inspects it.
        idle(1000);
        return next;
    }

    /** Hands the result the opened screen set back to the screen that asked for it. */
    static void returnResult(Activity from, Intent request, Activity opened) {
        // Reads the code and data the opened screen passed to setResult. receiveResult then
        // matches request against the intents from started for a result and calls its
        // onActivityResult, throwing if no started request matches.
        ShadowActivity shadow = Shadows.shadowOf(opened);
        Shadows.shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Depth-first search of the view tree that returns the first BridgeWebView in child order, or
     * null when the tree holds none.
     */
    static BridgeWebView web(View v) {
        if (v instanceof BridgeWebView) return (BridgeWebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                BridgeWebView w = web(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    static BridgeWebView web(Activity a) {
        // Searching from the decor view also covers views outside the content frame.
        return web(a.getWindow().getDecorView());
    }

    /** The home page's perennial-class entry: the web course list. */
    static Activity courseList(Activity main) throws Exception {
        // The click only records an intent, so the course list exists once start builds it from
        // that intent.
        main.findViewById(R.id.perennialClass).performClick();
        idle(300);
        return start(next(main));
    }

    /** Types the keyword into the search screen and presses the keyboard's search key. */
    static void search(Activity search, String keyword) throws InterruptedException {
        // The keyword goes in exactly as given, surrounding spaces included, so any trimming is
        // done by the search screen itself.
        TextView input = (TextView) search.findViewById(R.id.inputBox);
        input.setText(keyword);
        // Calling onEditorAction with the search action reaches the screen's editor-action
        // listener the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
    }

    @Test
    public void homePageShowsCampusGradeAndCourses() throws Exception {
        Activity main = signIn();
        idle(1000);
        String home = texts(main);
        // The campus label shows the seeded parent's current campus before any change.
        assertEquals("东城校区", ((TextView) main.findViewById(R.id.city)).getText().toString());
        // system course of the campus (offline_courses) and the online course
        assertTrue(home, home.contains("拉丁舞体验课"));
        assertTrue(home, home.contains("剩余名额：5"));
        assertTrue(home, home.contains("在线乐理入门"));
        assertTrue(home, home.contains("美术考级"));
        RecyclerView system = (RecyclerView) main.findViewById(R.id.systemRecyclerView);
        assertEquals(2, system.getAdapter().getItemCount()); // header + one course
    }

    /** With location allowed, the home page locates the device and saves where it is. */
    @Test
    public void homePageSavesTheDevicesLocation() throws Exception {
        // Fixes the position and city the location client reports, and the finally block clears it
        // so later tests do not inherit it.
        LocationSettings.set(31.23, 121.47, "上海市", "289");
        try {
            // Permissions are granted before signIn so the main screen finds them already held
            // when it opens.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            signIn();
            idle(500);
            // The coordinates are stored as strings and compared exactly: lng comes from the
            // second argument and lat from the first.
            assertEquals("121.47", SpsActions.lng());
            assertEquals("31.23", SpsActions.lat());
        } finally {
            LocationSettings.clear();
        }
    }

    /** With location refused, the main screen tells the user so. */
    @Test
    public void mainScreenToldLocationIsRefused() throws Exception {
        Activity main = signIn();
        idle(500);
        // the system's answer to the main screen's own request, code 6 (a fragment asks later)
        main.onRequestPermissionsResult(6, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal is answered with a toast taken from the app's own string resource.
        assertEquals(main.getString(R.string.toast_error_location_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    /** A newer version on the server: the main screen offers it and stays open. */
    @Test
    public void mainScreenOffersANewerVersion() throws Exception {
        MainActivity main = (MainActivity) signIn();
        // apkUpdate is called directly with a release built in the test, so no server check is
        // involved.
        ApkReleaseResponse.Apk apk = new ApkReleaseResponse.Apk();
        apk.version_code = 2;
        apk.version = "1.1.0";
        apk.content = "新的课表";
        main.apkUpdate(apk);
        // The release's content text must appear in the latest dialog, while the screen itself is
        // not finishing.
        assertTrue(texts(latestDialog()), texts(latestDialog()).contains("新的课表"));
        assertFalse(main.isFinishing());
        // Once the package is downloaded, the installer is handed it through the app's provider.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "com.xiaohe.hopeart_2410.apk").createNewFile();
        main.apkUpdate(apk);
        // The data is a content URI from the app's file provider, ending in the same file name
        // under an apk path.
        assertEquals("content://com.renteto.parents.x.appfileprovider/apk/com.xiaohe.hopeart_2410.apk",
                String.valueOf(Shadows.shadowOf(main).getNextStartedActivity().getData()));
    }

    /** Mine, settings, personal info, address: a province, then one of its cities. */
    @Test
    public void personAddressFromProvinceAndCity() throws Exception {
        Activity main = signIn();
        idle(1000);
        // The bottom tab is tapped by its label. The longer idle lets the mine page appear before
        // its settings entry is looked up on the main screen.
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        main.findViewById(R.id.appSetting).performClick();
        Activity settings = start(next(main));
        settings.findViewById(R.id.personInfo).performClick();
        Activity person = start(next(settings));
        person.findViewById(R.id.personAddressContainer).performClick();
        Activity provinces = start(next(person));
        CourseJobsTest.tapRow(provinces.getWindow().getDecorView(), "江苏省");
        Activity cities = start(next(provinces));
        String shown = texts(cities);
        assertTrue(shown, shown.contains("江苏省") && shown.contains("苏州市"));
        CourseJobsTest.tapRow(cities.getWindow().getDecorView(), "苏州市");
        idle(1000);
        assertTrue(cities.isFinishing());
        assertEquals(24, Shadows.shadowOf(cities).getResultCode());
        // The saved address is the province and city joined by a hyphen.
        assertTrue(backend.table("parents"), backend.table("parents").contains("江苏省-苏州市"));
    }

    @Test
    public void changeCampusFromHomeReloadsPage() throws Exception {
        Activity main = signIn();
        idle(1000);
        main.findViewById(R.id.city).performClick();
        idle(300);
        // The request is kept so the picker's result can be matched back to main.
        Intent request = next(main);
        Activity picker = start(request);
        idle(500);
        String campuses = texts(picker);
        assertTrue(campuses, campuses.contains("当前校区："));
        assertTrue(campuses, campuses.contains("朝阳校区"));
        click(picker.getWindow().getDecorView(), "朝阳校区");
        idle(300);
        assertTrue(picker.isFinishing());
        // The picker finishes itself with result code 2 after a campus is tapped, and that result
        // is then handed to main.
        assertEquals(2, Shadows.shadowOf(picker).getResultCode());
        returnResult(main, request, picker);
        idle(1500);
        assertEquals("朝阳校区", ((TextView) main.findViewById(R.id.city)).getText().toString());
        // the page reloaded for the new campus: the Dongcheng course is gone
        assertFalse(texts(main).contains("拉丁舞体验课"));
        // the new campus's banner still turns by itself
        ViewPager banner = (ViewPager) main.findViewById(R.id.banner);
        int page = banner.getCurrentItem();
        idle(1000);
        // Only a change of page within the second of idling is required, in either direction and
        // by any number of pages.
        assertTrue(banner.getCurrentItem() != page);
    }

    @Test
    public void pickProvinceCityAndCountyForAChild() throws Exception {
        Activity main = signIn();
        AddChildActivity.startFrom(main, false);
        Activity child = start(next(main));
        child.findViewById(R.id.childAddressContainer).performClick();
        idle(300);
        // Each step of the address picker starts the next one, so province, city and county each
        // come from their predecessor's latest intent.
        Activity province = start(next(child));
        idle(500);
        click(province.getWindow().getDecorView(), "天津市");
        idle(300);
        Activity city = start(next(province));
        click(city.getWindow().getDecorView(), "天津市");
        idle(300);
        Activity county = start(next(city));
        String counties = texts(county);
        assertTrue(counties, counties.contains("河东区"));
        // The county list belongs to the picked city only, so a district from another city's list
        // must be absent.
        assertFalse(counties, counties.contains("东城区"));
        click(county.getWindow().getDecorView(), "河东区");
        idle(300);
        // the pick closes the county and city steps and reaches the child's form
        assertTrue(county.isFinishing());
        assertTrue(city.isFinishing());
        String form = texts(child);
        // Province, city and county reach the child's form joined by hyphens, and Tianjin appears
        // as both province and city.
        assertTrue(form, form.contains("天津市-天津市-河东区"));
    }

    @Test
    public void searchFromCourseListHandsKeywordToPage() throws Exception {
        Activity main = signIn();
        Activity list = courseList(main);
        assertTrue(list instanceof CourseListWebViewActivity);
        BridgeWebView page = web(list);
        assertTrue(page.getUrl(), page.getUrl().contains("perennialClass"));
        // Invokes the native toSearchPage handler the way the page script would, with empty data
        // and no callback.
        assertTrue(page.callFromPage("toSearchPage", "", null));
        idle(300);
        Intent request = next(list);
        Activity search = start(request);
        assertTrue(search instanceof SearchActivity);
        // The surrounding spaces check that the keyword is trimmed before it is sent on.
        search(search, "  钢琴 ");
        assertTrue(search.isFinishing());
        assertEquals(4, Shadows.shadowOf(search).getResultCode());
        returnResult(list, request, search);
        // Only the latest call made to the page is checked.
        BridgeWebView.Call call = page.getCallsToPage().get(page.getCallsToPage().size() - 1);
        assertEquals("wbSearchList", call.handlerName);
        // The keyword reaches the page trimmed, as JSON under a name key.
        assertEquals("{\"name\":\"钢琴\"}", call.data);
    }

    @Test
    public void searchHistoryIsKeptAndCleared() throws Exception {
        Activity main = signIn();
        Activity list = courseList(main);
        web(list).callFromPage("toSearchPage", "", null);
        idle(300);
        Intent request = next(list);
        Activity search = start(request);
        // blank input is no search: the screen stays and nothing is saved
        search(search, "   ");
        assertFalse(search.isFinishing());
        ListView histories = (ListView) search.findViewById(R.id.histories);
        // With nothing saved the history list is hidden.
        assertEquals(View.GONE, histories.getVisibility());
        search(search, "舞蹈");

        // Reusing the same request opens a fresh search screen, which must read the saved keyword
        // back from storage.
        Activity again = start(request);
        idle(500);
        histories = (ListView) again.findViewById(R.id.histories);
        assertEquals(View.VISIBLE, histories.getVisibility());
        assertEquals("舞蹈", ((com.renteto.parents.api.dao.SearchHistory) histories.getAdapter().getItem(0)).getCondition());

        again.findViewById(R.id.clear).performClick();
        idle(500);
        // Clearing hides the list on the open screen at once.
        assertEquals(View.GONE, histories.getVisibility());
        // A third screen still shows no history, so the clear reached storage and not only the
        // adapter.
        Activity third = start(request);
        idle(500);
        assertEquals(View.GONE, third.findViewById(R.id.histories).getVisibility());
    }

    /** A course filter handed to the course search list applies to its first load. */
    @Test
    public void courseSearchListAppliesThePresetFilter() throws Exception {
        Activity main = signIn();
        CourseFilterPopupWindow.CourseFilter trial = new CourseFilterPopupWindow.CourseFilter();
        // Only the free-trial flag is set on the filter, while the search filter itself is built
        // with no criteria.
        trial.mFreeTrail = "1";
        CourseSearchListTempletFitstActivity.startFrom(main, new SearchFilter.Builder().buildToCourse(), trial);
        Activity list = start(next(main));
        idle(1500);
        // of the three courses listed without the preset, the one with a free trial
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void browseByCategoryOpensItsCourses() throws Exception {
        Activity main = signIn();
        CategoryActivity.startFrom(main);
        Activity category = start(next(main));
        idle(500);
        String shown = texts(category);
        assertTrue(shown, shown.contains("舞蹈"));
        assertTrue(shown, shown.contains("中国舞启蒙"));
        click(category.getWindow().getDecorView(), "全部舞蹈课程");
        idle(300);
        Activity list = start(next(category));
        idle(1500);
        assertTrue(list instanceof SearchListActivity);
        String courses = texts(list);
        System.out.println("== category list\n" + courses);
        assertTrue(courses, courses.contains("中国舞启蒙班"));
        // The dance category's list must hold its course and leave out a course from another
        // category.
        assertFalse(courses, courses.contains("少儿创意美术"));
        // a long press on a row shows its extras pad
        View row = find(list.getWindow().getDecorView(), "中国舞启蒙班");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the matched text view to the view directly inside the
        // RecyclerView, so the long press goes to the whole row.
        row.performLongClick();
        idle(300);
        // The pad opens as a popup window, so it is read from the application's latest popup
        // rather than the activity's views.
        String pad = texts(Shadows.shadowOf(list.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(pad, pad.contains("课时总数："));
        // the teacher filter's letter bar shows the touched letter over the list
        list.findViewById(R.id.sortFilterHolder).performClick();
        idle(1000);
        View bar = Shadows.shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ltlvlist);
        // The touch lands at 12.5/27 of the bar's height, which is the centre of the thirteenth of
        // 27 equal bands.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 12.5f / 27, 0));
        boolean letter = false;
        // The letter overlay is added through the window manager, not the activity's view tree, so
        // every window view is scanned for a shown TextView reading L.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(list.getWindowManager())).getViews()) {
            letter |= v instanceof TextView && "L".equals(((TextView) v).getText().toString()) && v.isShown();
        }
        assertTrue(letter);
    }
}
