package com.renteto.parents.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtCommentListActivity;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.MyArtCourseActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Camps, art exams, matches, benedictions, "a hand", collections, messages,
 * feedback, my art courses and art comments, run from the home page as a user would.
 */
public class ActivityJobsTest extends AppTest {

    /** The camp list, its detail page, and the sign-up form that places an order. */
    @Test
    public void campSignUpPlacesAnOrder() throws Exception {
        Activity main = signIn();
        main.findViewById(R.id.yanxueying).performClick();
        idle(300);
        Activity camps = open(main);
        String list = texts(camps);
        assertTrue(list, list.contains("冬令营·艺术探索"));
        assertTrue(list, list.contains("适用群体：7-12岁"));

        click(camps.getWindow().getDecorView(), "冬令营·艺术探索");
        idle(300);
        Activity detail = open(camps);
        Activity form = signUpFromPage(detail);
        String shown = texts(form);
        assertTrue(shown, shown.contains("冬令营·艺术探索"));
        assertTrue(shown, shown.contains("剩余名额：6"));
        assertTrue(shown, shown.contains("报名截止：" + day(50)));

        Activity confirm = submit(form);
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"cp_camp1\""));
        assertTrue(texts(confirm), texts(confirm).contains("1980.00"));
    }

    /** Exams filtered by speciality and level, then signed up for. */
    @Test
    public void examFilteredByLevelThenSignedUp() throws Exception {
        Activity main = signIn();
        main.findViewById(R.id.meishukaoji).performClick();
        idle(300);
        Activity exams = open(main);
        assertTrue(texts(exams), texts(exams).contains("中国舞考级（一级）"));

        click(exams.getWindow().getDecorView(), "筛选");
        idle(300);
        Activity specialities = open(exams);
        click(specialities.getWindow().getDecorView(), "美术");
        idle(300);
        Activity levels = open(specialities);
        click(levels.getWindow().getDecorView(), "一级");
        idle(1500);
        assertTrue(levels.isFinishing());
        // no exam of the art speciality: the list is empty now
        assertTrue(texts(exams), !texts(exams).contains("中国舞考级（一级）"));

        click(exams.getWindow().getDecorView(), "筛选");
        idle(300);
        specialities = open(exams);
        click(specialities.getWindow().getDecorView(), "中国舞");
        idle(300);
        levels = open(specialities);
        click(levels.getWindow().getDecorView(), "一级");
        idle(1500);
        assertTrue(texts(exams), texts(exams).contains("中国舞考级（一级）"));

        click(exams.getWindow().getDecorView(), "中国舞考级（一级）");
        idle(300);
        Activity form = signUpFromPage(open(exams));
        assertTrue(texts(form), texts(form).contains("申报科目：中国舞"));
        assertTrue(texts(form), texts(form).contains("考试时间：" + day(30) + "至" + day(30)));
        submit(form);
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"ex1\""));
    }

    /** The match list and the match sign-up order. */
    @Test
    public void matchSignUpPlacesAnOrder() throws Exception {
        Activity main = signIn();
        main.findViewById(R.id.bisaibaoming).performClick();
        idle(300);
        Activity matches = open(main);
        assertTrue(texts(matches), texts(matches).contains("少儿舞蹈大赛"));
        click(matches.getWindow().getDecorView(), "少儿舞蹈大赛");
        idle(300);
        Activity form = signUpFromPage(open(matches));
        assertTrue(texts(form), texts(form).contains("举办机构：星光艺术学校"));
        submit(form);
        assertTrue(backend.table("orders"), backend.table("orders").contains("\"mt1\""));
    }

    /**
     * The blessings received and the renewals ("a hand") from the chat screen, and the
     * class collection from the mine tab.
     */
    @Test
    public void benedictionsRenewalsAndCollection() throws Exception {
        Activity main = signIn();
        // the chat screen (no screen of the app opens it)
        IMActivity.startFrom(main);
        Activity im = open(main);
        idle(500);
        assertTrue(texts(im), texts(im).contains("中秋快乐"));
        im.findViewById(R.id.benediction_view).performClick();
        idle(300);
        Activity blessings = open(im);
        assertTrue(texts(blessings), texts(blessings).contains("祝孩子们中秋快乐！"));

        im.findViewById(R.id.rl_app_helper).performClick();
        idle(300);
        Activity helper = open(im);
        assertTrue(find(helper.getWindow().getDecorView(), BridgeWebView.class).callFromPage("keepEducation", null, null));
        idle(300);
        Activity renewals = open(helper);
        assertTrue(texts(renewals), texts(renewals).contains("中国舞启蒙班"));

        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        main.findViewById(R.id.classArt).performClick();
        idle(300);
        Activity collection = open(main);
        assertTrue(texts(collection), texts(collection).contains("精彩瞬间"));
        assertTrue(texts(collection), texts(collection).contains(day(-3)));
    }

    /** The message list, and a message deleted with a long press (kept when cancelled). */
    @Test
    public void messagesListedAndOneDeleted() throws Exception {
        Activity main = signIn();
        // the template home pages open it; this merchant's home page is not one of them
        MessageActivity.startFrom(main);
        Activity messages = open(main);
        String shown = texts(messages);
        assertTrue(shown, shown.contains("王小宝今天09:00有中国舞启蒙班的课。"));
        String notice = "国庆期间停课，10月8日恢复上课。";
        assertTrue(shown, shown.contains(notice));

        View row = rowOf(messages, notice);
        row.performLongClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "取消");
        idle(300);
        assertTrue(texts(messages), texts(messages).contains(notice));
        row.performLongClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确认");
        idle(1000);
        assertTrue(texts(messages), !texts(messages).contains(notice));
        assertTrue(backend.table("messages"), backend.table("messages").contains("\"is_delete\":\"1\""));
    }

    /** Feedback is refused while empty, then sent, and sent with only photos. */
    @Test
    @Config(shadows = SchoolJobsTest.NumericAddress.class)
    public void feedbackRefusedEmptyThenSent() throws Exception {
        Activity main = signIn();
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        main.findViewById(R.id.feedBack).performClick();
        idle(300);
        Activity feedback = open(main);
        feedback.findViewById(R.id.tvCommit).performClick();
        idle(300);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        idle(300);

        ((TextView) feedback.findViewById(R.id.commentContentBox)).setText("希望增加周末班");
        feedback.findViewById(R.id.tvCommit).performClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertTrue(backend.table("feedback"), backend.table("feedback").contains("希望增加周末班"));

        // a photo from the gallery and no text
        main.findViewById(R.id.feedBack).performClick();
        idle(300);
        feedback = open(main);
        ((RecyclerView) feedback.findViewById(R.id.homeworkPhoto)).getChildAt(0).performClick();
        idle(300);
        click(Shadows.shadowOf(feedback.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        idle(300);
        File png = new File(feedback.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        Shadows.shadowOf(feedback).receiveResult(Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(500);
        // then one from the camera, which joins the gallery's
        RecyclerView photos = (RecyclerView) feedback.findViewById(R.id.homeworkPhoto);
        photos.getChildAt(1).performClick();
        idle(300);
        click(Shadows.shadowOf(feedback.getApplication()).getLatestPopupWindow().getContentView(), "相机");
        idle(300);
        Intent camera = Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent;
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), Files.readAllBytes(png.toPath()));
        Shadows.shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle(500);
        assertEquals(3, photos.getAdapter().getItemCount());
        feedback.findViewById(R.id.tvCommit).performClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(3000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("feedback"), backend.table("feedback").contains("\"content\":\"\",\"image_urls\":[\"http"));
    }

    /** My art courses with their hours, one course's situation, and a course plan. */
    @Test
    public void myArtCoursesAndSituation() throws Exception {
        Activity main = signIn();
        // no screen of the app opens it
        MyArtCourseActivity.startFrom(main);
        Activity courses = open(main);
        String shown = texts(courses);
        assertTrue(shown, shown.contains("剩余课时："));
        assertTrue(shown, shown.contains("中国舞启蒙班"));
        courses.findViewById(R.id.check).performClick();
        idle(300);
        Activity situation = open(courses);
        assertTrue(texts(situation), texts(situation).contains("舞蹈1教室"));

        // the plan of an online course, from the live courses
        LiveStreamActivity.startFrom(main, 0);
        Activity live = open(main);
        idle(1000);
        live.findViewById(R.id.tv_see_course).performClick();
        idle(300);
        Activity plan = open(live);
        assertTrue(texts(plan), texts(plan).contains("认识五线谱"));
    }

    /** The art works, "more" opening the whole collection, and the comments on them. */
    @Test
    public void artCommentsAndMore() throws Exception {
        Activity main = signIn();
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        main.findViewById(R.id.artView).performClick();
        idle(300);
        Activity works = open(main);
        assertTrue(texts(works), texts(works).contains("作品集"));
        click(works.getWindow().getDecorView(), "更多");
        idle(300);
        Activity more = open(works);
        assertTrue(texts(more), texts(more).contains("精彩瞬间"));

        // the teachers' comments on the works (no screen of the app opens this one: the screen
        // that would is itself opened by none)
        ArtCommentListActivity.startFrom(main);
        Activity comments = open(main);
        assertTrue(texts(comments), texts(comments).contains("张画色彩很漂亮"));
    }

    /** The row of a list that shows the text. */
    private static View rowOf(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The date that the seed writes as "@day+offset". */
    private static String day(int offset) {
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    /** The detail page's "submitSign" call, as the page makes it, opens the sign-up form. */
    private static Activity signUpFromPage(Activity detail) throws Exception {
        BridgeWebView web = find(detail.getWindow().getDecorView(), BridgeWebView.class);
        assertTrue(web.callFromPage("submitSign", "{\"works_name\":\"\",\"works_teacher_id\":\"\"}", null));
        idle(300);
        Activity form = open(detail);
        idle(1000);
        return form;
    }

    private static Activity submit(Activity form) throws Exception {
        form.findViewById(R.id.tvSubOrder).performClick();
        idle(1500);
        return open(form);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
