/*
 * Exercises the course screens: course lists and search, native and web course details, campus
 * picking and detail, teachers, one-to-one, rolling, full-time and online courses, and live
 * streams. Screens are followed through their started intents with HomeJobsTest's static helpers:
 * next takes an intent, start builds it, and returnResult hands a child's result back to its
 * parent. Web pages are driven by calling BridgeWebView handlers with JSON. The data they hand
 * over is checked in started intents, loaded URLs or the calls made to the page. Submitted orders
 * are matched in backend.table("orders") with regular expressions, and some are then looked up in
 * the orders screen.
 */
package com.renteto.parents.jobs;

import static com.renteto.parents.jobs.HomeJobsTest.courseList;
import static com.renteto.parents.jobs.HomeJobsTest.next;
import static com.renteto.parents.jobs.HomeJobsTest.returnResult;
import static com.renteto.parents.jobs.HomeJobsTest.search;
import static com.renteto.parents.jobs.HomeJobsTest.start;
import static com.renteto.parents.jobs.HomeJobsTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingCourseDetailsActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.ServiceCampusActivity;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.homepage.fragment.CampusCoursePageFragment;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.im.ui.activity.TeacherHomePageActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.FullTimeWebActivity;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.OtoSubOrderActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Course lists and details, campuses, teachers, one-to-one, rolling and full-time
 * courses, online courses and live streams. Screens the home page reaches are opened through it;
 * the others through their own start methods from the main screen.
 */
public class CourseJobsTest extends AppTest {

    /** Taps the list row showing the text, as a finger on it would. */
    static void tapRow(android.view.View root, String text) {
        // find returns the first view under root showing the text; the assert makes a missing text
        // fail with its name rather than a null pointer.
        android.view.View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        android.view.View child = view;
        // Climbs from the text view to the direct child of the enclosing AdapterView, the row
        // itself; the text must lie inside an AdapterView.
        while (!(child.getParent() instanceof android.widget.AdapterView)) {
            child = (android.view.View) child.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
        // The row's position and item id are read from the list, so the click is reported exactly
        // as a finger tap on that row would be.
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void courseListFromSearchHistoryAndDetailPage() throws Exception {
        Activity main = signIn();
        Activity list = courseList(main);
        // The web course list raises bridge calls and receives answers through this page.
        BridgeWebView page = web(list);
        // the web list opens the course detail page with what the page hands over
        page.callFromPage("toClassDetail", "{\"goods_id\":\"g1\"}", null);
        idle(300);
        // "toClassDetail" with goods_id "g1" starts the web course detail, whose URL names the
        // courseDetails page.
        Activity detail = start(next(list));
        assertTrue(detail instanceof CourseDetailWebActivity);
        assertTrue(web(detail).getUrl(), web(detail).getUrl().contains("courseDetails"));

        // "toSearchPage" starts the search screen for a result; request is kept so the same intent
        // can start it twice and receive its result.
        page.callFromPage("toSearchPage", "", null);
        idle(300);
        Intent request = next(list);
        // A first search for "美术" saves it as a history entry.
        search(start(request), "美术");
        // the next search screen offers the saved keyword; tapping it hands it back to the page
        Activity search = start(request);
        // Row 0 of the history list on the second search screen is the saved keyword.
        ListView histories = (ListView) search.findViewById(R.id.histories);
        histories.performItemClick(null, 0, 0);
        idle(300);
        // Started from the web list, the history tap ends the screen with result code 4 instead of
        // opening a screen.
        assertEquals(4, Shadows.shadowOf(search).getResultCode());
        returnResult(list, request, search);
        // The most recent call to the page carries the chosen keyword as {"name":"美术"}.
        BridgeWebView.Call call = page.getCallsToPage().get(page.getCallsToPage().size() - 1);
        assertEquals("{\"name\":\"美术\"}", call.data);
        // opened as the category screen opens it, the same entry opens the native course list
        SearchActivity.startFrom((AppCompatActivity) main, null);
        // Started by SearchActivity.startFrom with no extra data, as the category screen starts
        // it.
        search = start(next(main));
        histories = (ListView) search.findViewById(R.id.histories);
        // The same history tap now starts the native course list, not a result.
        histories.performItemClick(null, 0, 0);
        idle(300);
        Activity courses = start(next(search));
        idle(1000);
        assertTrue(courses instanceof HopeArtCourseListActivity);
        String shown = texts(courses);
        assertTrue(shown, shown.contains("少儿创意美术"));
        assertTrue(shown, shown.contains("老师：张画"));
        // The list is filtered by the keyword: the art course and its teacher show, the dance
        // course does not.
        assertTrue(shown, !shown.contains("中国舞启蒙班"));
        // a course row opens its detail page
        tapRow(courses.getWindow().getDecorView(), "少儿创意美术");
        idle(300);
        Activity courseDetail = start(next(courses));
        assertTrue(courseDetail instanceof CourseDetailWebActivity);
        // The tapped row's course opens the web detail with id=g2 in its URL.
        assertTrue(web(courseDetail).getUrl(), web(courseDetail).getUrl().contains("id=g2"));
    }

    @Test
    public void nativeCourseDetailCommentsPackageAndSignUp() throws Exception {
        Activity main = signIn();
        // as a teacher's course row opens it
        CourseDetailsActivity.startFrom(main, "g1");
        // startFrom with goods id "g1" queues the detail screen's intent on main.
        Activity detail = start(next(main));
        idle(1000);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("中国舞启蒙班") && shown.contains("李舞"));
        // The detail shows the places left and the comment count from the backend data.
        assertTrue(shown, shown.contains("剩余6个名额"));
        assertTrue(shown, shown.contains("共1条评价"));
        // The comments link opens the comment list, which shows one good comment and its text.
        detail.findViewById(R.id.tv_watch_comment).performClick();
        idle(300);
        Activity comments = start(next(detail));
        idle(1000);
        shown = texts(comments);
        assertTrue(shown, shown.contains("好评(1)"));
        assertTrue(shown, shown.contains("教室宽敞，课程安排合理。"));

        // the package row opens the activities dialog; its package line opens the package list
        assertTrue(texts(detail).contains("舞蹈美术双科套餐立减300.00元"));
        // The package row opens a dialog of activities; its package line, found in the latest
        // dialog, opens the package list.
        detail.findViewById(R.id.rlPackage).performClick();
        idle(500);
        latestDialog().findViewById(R.id.llPackage).performClick();
        idle(300);
        Activity packages = start(next(detail));
        idle(1000);
        // The package list shows the package price ¥2716.36.
        assertTrue(texts(packages).contains("¥2716.36"));
        // the cart badge counts the seeded cart's one course
        android.view.ViewGroup cart = (android.view.ViewGroup) packages.findViewById(R.id.iv_shopping_car).getParent();
        // The badge is taken as the second child of the cart icon's parent and must show "1", the
        // one course already in the cart.
        android.widget.TextView badge = (android.widget.TextView) cart.getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // A RecyclerView binds only rows in view, so it is scrolled to its last item before the
        // texts are read.
        RecyclerView rows = packages.findViewById(R.id.swipe_target);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle(300);
        shown = texts(packages);
        assertTrue(shown, shown.contains("少儿创意美术") && shown.contains("4980.00"));
        // "立即报名" opens the order for the package, listing its name and the course.
        click(packages.getWindow().getDecorView(), "立即报名");
        idle(300);
        Activity order = start(next(packages));
        idle(1000);
        shown = texts(order);
        assertTrue(shown, shown.contains("舞蹈美术双科套餐") && shown.contains("中国舞启蒙班"));
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        String orders = backend.table("orders");
        // The regex needs an order object in which, before any "{" ("[^{]*"), an "items" array
        // starts whose first item ("[^}]*" keeps it in that item) has goods_id "g1" directly
        // followed by total_amount "2716.36".
        assertTrue(orders, orders.matches(".*\\{[^{]*\"items\":\\[\\{[^}]*\"goods_id\":\"g1\",\"total_amount\":\"2716.36\".*"));
    }

    /** A course with no packages and no discount: its detail shows it and hides the package row. */
    @Test
    public void courseWithoutPackagesHidesThePackageRow() throws Exception {
        Activity main = signIn();
        // "g4" has no packages and no discount in the backend data.
        CourseDetailsActivity.startFrom(main, "g4");
        Activity detail = start(next(main));
        idle(1000);
        assertTrue(texts(detail), texts(detail).contains("素描基础班"));
        // GONE, not just INVISIBLE, so the row takes no space.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.rlPackage).getVisibility());
    }

    @Test
    public void campusPickerSearchAndCampusDetail() throws Exception {
        Activity main = signIn();
        // The city view on the main screen starts the campus picker for a result; pick is kept for
        // handing the result back.
        main.findViewById(R.id.city).performClick();
        idle(300);
        Intent pick = next(main);
        Activity picker = start(pick);
        picker.findViewById(R.id.search).performClick();
        idle(300);
        // The picker in turn starts its search screen for a result.
        Intent searchRequest = next(picker);
        Activity search = start(searchRequest);
        // no campus by that name: the empty page shows
        search(search, "海淀");
        idle(500);
        // A name that matches no campus shows the empty page.
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.emptyPage).getVisibility());
        search(search, "朝阳");
        idle(500);
        String found = texts(search);
        assertTrue(found, found.contains("朝阳校区"));
        // "朝阳" matches only the 朝阳 campus, not the 东城 one.
        assertTrue(found, !found.contains("东城校区"));
        tapRow(search.getWindow().getDecorView(), "朝阳校区");
        idle(300);
        // Tapping a result ends the search screen with result code 2.
        assertEquals(2, org.robolectric.Shadows.shadowOf(search).getResultCode());
        // the picker passes the choice on to the home page
        returnResult(picker, searchRequest, search);
        // Given the search result, the picker finishes at once, passing the choice on.
        assertTrue(picker.isFinishing());
        // The picker's own result then goes to the main screen, which shows the campus name in its
        // city view.
        returnResult(main, pick, picker);
        idle(1500);
        assertEquals("朝阳校区", ((android.widget.TextView) main.findViewById(R.id.city)).getText().toString());

        // Campus "c1" shows its student count and a comment from the backend data.
        CampusDetailActivity.startFrom(main, "c1");
        Activity campus = start(next(main));
        idle(1000);
        String detail = texts(campus);
        assertTrue(detail, detail.contains("学员 260"));
        assertTrue(detail, detail.contains("教室宽敞，课程安排合理。"));
        // the courses tab: its rows are laid out on the screen, and a course row opens the course
        click(campus.getWindow().getDecorView(), "课程");
        idle(1000);
        View page = null;
        // The course page's root view is taken from the CampusCoursePageFragment among the support
        // fragments; if none were found, page would stay null.
        for (Fragment f : ((AppCompatActivity) campus).getSupportFragmentManager().getFragments()) {
            if (f instanceof CampusCoursePageFragment) page = f.getView();
        }
        View row = find(page, "中国舞启蒙班");
        int[] at = new int[2];
        // The row must have a height and end within the decor view: with at[1] = 400 and a height
        // of 120, 520 must not exceed the decor height.
        row.getLocationInWindow(at);
        assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= campus.getWindow().getDecorView().getHeight());
        // The queue of started intents is drained first so the intent read after the click is the
        // course's.
        while (org.robolectric.Shadows.shadowOf(campus).getNextStartedActivity() != null) {
            // the screen's own permission request
        }
        click(page, "中国舞启蒙班");
        idle(300);
        Intent course = next(campus);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The course intent names the native detail and carries "g1" under
        // CourseDetailsActivity.GOODSID.
        assertEquals("g1", course.getStringExtra(CourseDetailsActivity.GOODSID));
    }

    /** The campus tab of the search list and the service campuses list the saved campus's city. */
    @Test
    public void campusSearchAndServiceCampuses() throws Exception {
        Activity main = signIn();
        // The filter with condition "东城" is built for campuses, so the search list shows its
        // campus tab.
        SearchListActivity.startFrom((AppCompatActivity) main, new SearchFilter.Builder().condition("东城").buildToCampus());
        AppCompatActivity list = (AppCompatActivity) start(next(main));
        idle(1000);
        // found stays empty if no CampusSearchListFragment is among the fragments, failing the
        // next check.
        String found = "";
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof CampusSearchListFragment) found = texts(f.getView());
        }
        assertTrue(found, found.contains("东城校区"));
        ServiceCampusActivity.startFrom(main);
        Activity service = start(next(main));
        idle(1000);
        found = texts(service);
        // The service campuses list only campuses in the saved campus's city: "东城校区" is listed,
        // "和平校区" is not.
        assertTrue(found, found.contains("东城校区") && !found.contains("和平校区"));
    }

    @Test
    public void teacherDetailCommentsCoursesAndACourse() throws Exception {
        Activity main = signIn();
        // Teacher "t1" at campus "c1"; the header shows years of teaching and a course count of 2.
        TeacherDetailActivity.startFrom(main, "t1", "c1");
        Activity teacher = start(next(main));
        idle(1000);
        String shown = texts(teacher);
        assertTrue(shown, shown.contains("李舞"));
        assertTrue(shown, shown.contains("教龄8年"));
        assertTrue(shown, shown.contains("课程 2"));
        // The "评价" tab shows the comment count and text.
        click(teacher.getWindow().getDecorView(), "评价");
        idle(1000);
        shown = texts(teacher);
        assertTrue(shown, shown.contains("1人评价"));
        assertTrue(shown, shown.contains("教室宽敞，课程安排合理。"));
        // the courses tab lists the teacher's courses; a row opens the native course detail
        click(teacher.getWindow().getDecorView(), "课程");
        idle(1500);
        // The row text is looked for on the whole screen; the assert prints everything shown if it
        // is absent.
        View row = find(teacher.getWindow().getDecorView(), "中国舞启蒙班");
        assertTrue(texts(teacher), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click goes to the RecyclerView's direct child, the row view, whose click opens the
        // native course detail.
        row.performClick();
        idle(300);
        Activity course = start(next(teacher));
        idle(1000);
        shown = texts(course);
        assertTrue(shown, shown.contains("中国舞启蒙班"));
        assertTrue(shown, shown.contains("李舞"));
    }

    @Test
    public void teacherHomePageOpensItsCoursesAndEvaluations() throws Exception {
        Activity main = signIn();
        // as the chat's teacher card opens it
        TeacherHomePageActivity.startFrom(main, backend.url() + "view/IM/teacher.html?page_param={\"user_id\":\"t1\"}", true);
        // The teacher page is built from a URL on the running backend, as the chat's teacher card
        // opens it.
        Activity home = start(next(main));
        web(home).callFromPage("goTeaCou", "{\"teacher_id\":\"t1\"}", null);
        Intent courses = next(home);
        // "goTeaCou" opens the same activity class again, with a URL for the teacher's courses
        // carrying the teacher_id.
        assertEquals(TeacherHomePageActivity.class.getName(), courses.getComponent().getClassName());
        assertTrue(courses.getStringExtra("URL"), courses.getStringExtra("URL").contains("teachingCourses.html?page_param={\"teacher_id\":\"t1\"}"));
        web(home).callFromPage("goStuEva", "{\"teacher_id\":\"t1\"}", null);
        // "goStuEva" opens the evaluation page the same way.
        assertTrue(next(home).getStringExtra("URL").contains("studentEvaluation.html"));
        // "goBack" finishes the teacher page.
        web(home).callFromPage("goBack", "", null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void oneToOneListDetailAndOrder() throws Exception {
        Activity main = signIn();
        // A filter built for one-to-one courses with no condition lists all of them.
        SearchListActivity.startFrom((AppCompatActivity) main, new SearchFilter.Builder().buildToOneToOne());
        Activity list = start(next(main));
        idle(1000);
        View row = find(list.getWindow().getDecorView(), "钢琴一对一");
        assertTrue(texts(list), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle(300);
        Activity oto = start(next(list));
        idle(1000);
        String shown = texts(oto);
        assertTrue(shown, shown.contains("钢琴一对一"));
        // ¥300.00 is the price of one hour; the teaching mode is "校区授课".
        assertTrue(shown, shown.contains("¥300.00"));
        assertTrue(shown, shown.contains("校区授课"));
        // a custom count of 12 hours, at the second campus
        click(oto.getWindow().getDecorView(), "自定义");
        ((android.widget.TextView) oto.findViewById(R.id.num)).setText("12");
        // After choosing "自定义" and typing 12 into num, enter opens the order screen.
        oto.findViewById(R.id.enter).performClick();
        idle(1000);
        Activity order = start(next(oto));
        idle(1000);
        assertTrue(order instanceof OtoSubOrderActivity);
        shown = texts(order);
        assertTrue(shown, shown.contains("授课模式：校区授课"));
        assertTrue(shown, shown.contains("购买课时：12"));
        // 12 hours at ¥300.00 gives ¥3600.00; the campus offered first is 东城.
        assertTrue(shown, shown.contains("¥3600.00"));
        assertTrue(shown, shown.contains("东城校区"));
        // chooseCampus starts a campus list for a result; tapping "朝阳校区" and returning puts it on
        // the order.
        order.findViewById(R.id.chooseCampus).performClick();
        idle(300);
        Intent pick = next(order);
        Activity campuses = start(pick);
        click(campuses.getWindow().getDecorView(), "朝阳校区");
        idle(300);
        returnResult(order, pick, campuses);
        assertTrue(texts(order).contains("朝阳校区"));
        order.findViewById(R.id.tvSubOrder).performClick();
        idle(1500);
        String orders = backend.table("orders");
        // The regex needs campus_id "c2" before the items array, and in its first item goods_id
        // "oto1", total_amount "3600.00" and then buy_class_hour "12".
        assertTrue(orders, orders.matches(".*\\{[^{]*\"campus_id\":\"c2\"[^{]*\"items\":\\[\\{[^}]*\"goods_id\":\"oto1\",\"total_amount\":\"3600.00\"[^}]*\"buy_class_hour\":\"12\".*"));
        // The orders screen with both arguments 0 lists the new order; each row's texts are joined
        // by newlines, campus first.
        MyOrdersActivity.startFrom(main, 0, 0);
        shown = texts(start(next(main)));
        assertTrue(shown, shown.contains("校区：朝阳校区\n钢琴一对一\n12\n"));
    }

    @Test
    public void rollingAndFullTimeCourses() throws Exception {
        Activity main = signIn();
        // Rolling course "rc1" shows its name and a "10课时" tag.
        RollingCourseDetailsActivity.startFrom(main, "rc1");
        Activity rolling = start(next(main));
        idle(1000);
        String shown = texts(rolling);
        assertTrue(shown, shown.contains("舞蹈滚动班"));
        assertTrue(shown, shown.contains("10课时"));
        // the first tag is preselected: an order without a tap is for its lessons
        rolling.findViewById(R.id.enter).performClick();
        idle(1000);
        // Without a tap, the order opens with the preselected 10 lessons.
        assertTrue(texts(start(next(rolling))).contains("购买数量:10"));
        click(rolling.getWindow().getDecorView(), "20课时");
        idle(300);
        // Tapping "20课时" changes the shown price to ¥3600.00, which the order screen shows too.
        assertTrue(texts(rolling), texts(rolling).contains("¥3600.00"));
        rolling.findViewById(R.id.enter).performClick();
        idle(1000);
        Activity rollingOrder = start(next(rolling));
        idle(1000);
        shown = texts(rollingOrder);
        assertTrue(shown, shown.contains("购买数量:20"));
        assertTrue(shown, shown.contains("¥3600.00"));
        rollingOrder.findViewById(R.id.tvSubOrder).performClick();
        idle(1500);
        MyOrdersActivity.startFrom(main, 0, 0);
        shown = texts(start(next(main)));
        // The submitted rolling order appears in the orders list at the 东城 campus with 20.
        assertTrue(shown, shown.contains("校区：东城校区\n舞蹈滚动班\n20\n"));

        FullTimeWebActivity.startFrom(main);
        Activity fullTime = start(next(main));
        // "toFullTimeDetail" opens the full-time detail page with the goods_id handed over.
        web(fullTime).callFromPage("toFullTimeDetail", "{\"goods_id\":\"ft1\"}", null);
        idle(300);
        Activity detail = start(next(fullTime));
        // The page_param is URL-encoded JSON: decoded it reads {"goods_id":"ft1"}.
        assertTrue(web(detail).getUrl(), web(detail).getUrl().contains("page_param=%7B%22goods_id%22%3A%22ft1%22%7D"));
        // "subOrder" opens the order screen with the course name and price ¥21500.00.
        web(detail).callFromPage("subOrder", "{\"goods_id\":\"ft1\"}", null);
        idle(1000);
        Activity order = start(next(detail));
        idle(1000);
        shown = texts(order);
        assertTrue(shown, shown.contains("艺考全日制集训"));
        assertTrue(shown, shown.contains("¥21500.00"));
    }

    @Test
    public void onlineCoursesAndLiveStreams() throws Exception {
        Activity main = signIn();
        // The online course is tapped on the home page itself; its web detail URL names
        // videoCourseDetails and goodsId=on1.
        click(main.getWindow().getDecorView(), "在线乐理入门");
        idle(300);
        Activity online = start(next(main));
        assertTrue(web(online).getUrl(), web(online).getUrl().contains("videoCourseDetails"));
        assertTrue(web(online).getUrl(), web(online).getUrl().contains("goodsId=on1"));
        // the page's order button opens the order with the online course
        web(online).callFromPage("addOrder", "{\"goods_id\":\"on1\",\"course_type\":\"2\"}", null);
        idle(300);
        // The page's "addOrder" call, with course_type "2", opened this order screen.
        Activity order = start(next(online));
        idle(1000);
        String ordered = texts(order);
        assertTrue(ordered, ordered.contains("在线乐理入门") && ordered.contains("¥99.00"));
        order.findViewById(R.id.tvSubOrder).performClick();
        idle(1500);
        // The stored order holds goods_id "on1" directly followed by total_amount "99.00".
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"goods_id\":\"on1\",\"total_amount\":\"99.00\""));
        // the home page's system course with places left opens its offline detail page
        click(main.getWindow().getDecorView(), "拉丁舞体验课");
        idle(300);
        // A system course with places left opens the offline detail, with goodsId=g5 in its URL.
        Activity offline = start(next(main));
        assertTrue(web(offline).getUrl(), web(offline).getUrl().contains("offlineCourseDetails"));
        assertTrue(web(offline).getUrl(), web(offline).getUrl().contains("goodsId=g5"));

        // The live stream list starts on index 0, showing a current lesson with its "进入教室" button.
        LiveStreamActivity.startFrom(main, 0);
        Activity live = start(next(main));
        idle(1000);
        String shown = texts(live);
        assertTrue(shown, shown.contains("在线钢琴小课"));
        assertTrue(shown, shown.contains("进入教室"));
        // The "结束直播" tab lists ended streams instead.
        click(live.getWindow().getDecorView(), "结束直播");
        idle(1000);
        assertTrue(texts(live).contains("在线美术欣赏"));
        // the lesson plan pages by ten: the next page brings the eleventh lesson, once
        LookCoursePlanActivity.startFrom(live, "lg1", "201");
        // The plan is opened from the live screen for lesson group "lg1" and student "201".
        Activity plan = open(live);
        ((SwipeToLoadLayout) plan.findViewById(R.id.swipToLoadLayout)).setLoadingMore(true);
        idle(1000);
        // Exactly 11 rows: ten from the first page plus the eleventh from the one load more, so a
        // duplicated load would fail.
        assertEquals(11, ((RecyclerView) plan.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
