package com.renteto.parents.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.HybridUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shopping cart (add, list, remove, check out) and submitting an order with a
 * child and a coupon.
 */
public class OrderJobsTest extends AppTest {

    /** A course added to the cart, another removed, the rest checked out and ordered. */
    @Test
    public void cartAddRemoveAndCheckOut() throws Exception {
        Activity main = signIn();
        CourseDetailsActivity.startFrom(main, "g6");
        Activity course = open(main);
        course.findViewById(R.id.rl_add_shoppingcar).performClick();
        idle(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("cart"), backend.table("cart").contains("\"g6\""));

        course.findViewById(R.id.iv_shopping_car).performClick();
        idle(300);
        Activity cart = open(course);
        View root = cart.getWindow().getDecorView();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.swipe_target);
        assertTrue(rows(list), rows(list).contains("素描基础班") && rows(list).contains("少儿声乐班"));

        // nothing chosen: neither removing nor checking out goes on
        click(root, "编辑");
        idle(600);
        cart.findViewById(R.id.id_tv_delete_all).performClick();
        idle(300);
        assertEquals("请先选择删除的课程", ShadowToast.getTextOfLatestToast());
        row(list, "素描基础班").findViewById(R.id.id_cb_select_child).performClick();
        cart.findViewById(R.id.id_tv_delete_all).performClick();
        idle(1500);
        assertFalse(backend.table("cart"), backend.table("cart").contains("\"g4\""));
        assertFalse(rows(list), rows(list).contains("素描基础班"));

        assertEquals("编辑", ((TextView) cart.findViewById(R.id.tv_shop_car_edit)).getText().toString());
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        idle(600);
        assertEquals("您还没有选择结算商品", ShadowToast.getTextOfLatestToast());
        row(list, "少儿声乐班").findViewById(R.id.id_cb_select_child).performClick();
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        idle(1000);
        Activity order = open(cart);
        idle(1000);
        assertTrue(texts(order), texts(order).contains("少儿声乐班"));
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        assertTrue(order.isFinishing());
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"g6\""));
        assertEquals("[]", backend.table("cart"));
    }

    /** A cart of several campuses is checked out at the campus picked, with the courses ticked last. */
    @Test
    public void cartOfSeveralCampusesChecksOutThePickedOne() throws Exception {
        Activity main = signIn();
        Activity course = null;
        for (String goods : new String[] {"g1", "g2", "g3"}) {
            CourseDetailsActivity.startFrom(main, goods);
            course = open(main);
            course.findViewById(R.id.rl_add_shoppingcar).performClick();
            idle(1000);
        }
        course.findViewById(R.id.iv_shopping_car).performClick();
        idle(300);
        Activity cart = open(course);
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.swipe_target);
        // a course at each of two campuses ticked and the picker closed, then a second one ticked
        row(list, "中国舞启蒙班").findViewById(R.id.id_cb_select_child).performClick();
        row(list, "少儿创意美术").findViewById(R.id.id_cb_select_child).performClick();
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        idle(300);
        latestDialog().findViewById(R.id.tv_dialog_close).performClick();
        row(list, "钢琴一对多提高班").findViewById(R.id.id_cb_select_child).performClick();
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        idle(300);
        View campus = find(latestDialog().getWindow().getDecorView(), "东城校区");
        ((View) campus.getParent()).findViewById(R.id.tv_submit).performClick();
        idle(1000);
        String shown = texts(open(cart));
        // the form lists the campus's two courses, 2880.00 and 4500.00
        assertTrue(shown, shown.contains("¥7380.00"));
        // the three are taken out of the cart again
        click(cart.getWindow().getDecorView(), "编辑");
        idle(600);
        cart.findViewById(R.id.id_tv_delete_all).performClick();
        idle(1500);
        assertFalse(backend.table("cart"), backend.table("cart").matches(".*\"g[123]\".*"));
    }

    /** "Buy now" on a course: the form names the default child, and the order is theirs. */
    @Test
    public void buyNowOrdersForTheDefaultChild() throws Exception {
        Activity main = signIn();
        CourseDetailsActivity.startFrom(main, "g6");
        Activity course = open(main);
        course.findViewById(R.id.rl_sign_up).performClick();
        idle(300);
        Activity order = open(course);
        idle(1000);
        String shown = texts(order);
        assertTrue(shown, shown.contains("王小宝") && shown.contains("少儿声乐班"));
        order.findViewById(R.id.tv_sub_order).performClick();
        idle(1500);
        String orders = backend.table("orders");
        assertTrue(orders, orders.matches(".*\\{[^{]*\"student_id\":\"201\"[^}]*\"items\":\\[\\{[^}]*\"goods_id\":\"g6\".*"));
    }

    /** The course page's sign-up, ordered for the child with two coupons taken off and used. */
    @Test
    public void orderWithChildAndCoupon() throws Exception {
        Activity main = signIn();
        HybridUtils.toCourseDetailsWeb(main, "g6");
        Activity page = open(main);
        // the course page's sign-up button, as the page calls it
        BridgeWebView web = ActivityJobsTest.find(page.getWindow().getDecorView(), BridgeWebView.class);
        assertTrue(web.callFromPage("lgSignClass", "{\"goods_id\":\"g6\",\"calss_type\":\"1\",\"end_date\":\"\","
                + "\"start_date\":\"\",\"current_time\":\"\",\"course_order_id\":\"\",\"valid_end_time\":\"\"}", null));
        idle(300);
        Activity order = open(page);
        idle(1000);
        assertTrue(texts(order), texts(order).contains("少儿声乐班"));

        order.findViewById(R.id.rlCoupon).performClick();
        idle(1000);
        Activity coupons = open(order);
        // the two coupons the child can use, 100.00 and 250.00 off: both ticked
        ViewGroup couponList = (ViewGroup) coupons.findViewById(R.id.rvCoupon);
        assertEquals(2, couponList.getChildCount());
        assertTrue(texts(couponList), texts(couponList).contains("100.00") && texts(couponList).contains("250.00"));
        couponList.getChildAt(0).performClick();
        couponList.getChildAt(1).performClick();
        idle(600);
        coupons.findViewById(R.id.tvSure).performClick();
        Shadows.shadowOf(order).receiveResult(coupons.getIntent(), Shadows.shadowOf(coupons).getResultCode(),
                Shadows.shadowOf(coupons).getResultIntent());
        idle(1000);
        assertTrue(texts(order), texts(order).contains("1550.00"));

        order.findViewById(R.id.tvSubOrder).performClick();
        idle(1500);
        String orders = backend.table("orders");
        assertTrue(orders, orders.contains("\"coupon_id\":\"cp1,cp5\""));
        assertTrue(orders, orders.contains("\"real_amount\":\"1550.00\""));
        assertFalse(backend.table("coupons"), backend.table("coupons").contains("未使用"));

        // the pay screen that opens shows the order's number, its amount less the coupons and its pay types
        Activity pay = open(order);
        Matcher stored = Pattern.compile("\"order_id\":\"([^\"]+)\"[^{]*\"coupon_id\":\"cp1,cp5\"").matcher(orders);
        assertTrue(orders, stored.find());
        assertEquals(stored.group(1), ((TextView) pay.findViewById(R.id.tv_order_num)).getText().toString());
        assertTrue(texts(pay), texts(pay).contains("¥1550.00") && texts(pay).contains("少儿声乐班"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.aliPay).getVisibility());
    }

    /** The cart's rows as the list shows them (the list draws only the rows that fit). */
    private static String rows(ExpandableListView list) {
        StringBuilder out = new StringBuilder();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                out.append(texts(adapter.getChildView(g, c, false, null, list)));
            }
        }
        return out.toString();
    }

    /** The row of the cart that shows the course. */
    private static View row(ExpandableListView list, String course) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                if (texts(row).contains(course)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row shows " + course);
    }
}
