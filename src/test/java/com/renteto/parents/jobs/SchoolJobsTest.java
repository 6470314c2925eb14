/*
 * Robolectric tests that drive the parent app from sign-in through homework, leave requests, trial
 * bookings, the timetable, attendance, lesson comments and the class circle. Each test checks the
 * toasts and on-screen text, and the rows the backend tables hold afterwards. The helpers mine,
 * tap, openWork and first chain the steps: each click is followed by an idle pause and then by
 * open(...) on the page it came from, so a slow load makes the next lookup fail. Two shadows are
 * installed for every test through @Config: NumericAddress takes the place of
 * InetAddresses.isNumericAddress, and Microphone writes SOUND to the recorder's output file when
 * recording stops.
 */
package com.renteto.parents.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.InetAddresses;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.ui.classcircle.MonmentsActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableActivity;
import com.renteto.parents.x.ui.timetable.fragment.TimeTableFragment;
import com.renteto.parents.x.utils.MD5Jobber;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Trial lessons, timetable, attendance, leave, lesson comments, homework, class circle. */
@Config(shadows = {SchoolJobsTest.NumericAddress.class, SchoolJobsTest.Microphone.class})
public class SchoolJobsTest extends AppTest {

    /**
     * Robolectric counts any name that resolves, "localhost" too, as a numeric address; the file
     * store SDK then sends no Host header. A literal-only check, as on a device.
     */
    @Implements(InetAddresses.class)
    public static class NumericAddress {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    /** Robolectric's recorder takes no sound: this one writes what the microphone heard to its file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Fixed bytes for the recording. The voice-note test compares both the uploaded object and
         * the clip fetched for playback against this array, byte for byte.
         */
        static final byte[] SOUND = {0x41, 0x44, 0x54, 0x53, 1, 2, 3, 4};

        @Implementation
        protected void stop() {
            // The recorder's own stop runs first, and the file at the output path the app
            // configured is then overwritten with SOUND.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(SOUND);
            } catch (IOException e) {
                // stop() declares no checked exception, so a failed write is rethrown unchecked
                // and fails the test where recording ends.
                throw new IllegalStateException(e);
            }
        }
    }

    // Signs in, then switches to the "我的" tab inside the same main activity and returns that
    // activity, not a new one.
    private static Activity mine() throws Exception {
        Activity main = signIn();
        idle(1000);
        click(main.getWindow().getDecorView(), "我的");
        idle(1500);
        return main;
    }

    // Clicks the view with this id directly, waits, and returns the page that open reports as
    // started from the given activity.
    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle(800);
        return open(from);
    }

    // The same as the id form, but it finds the target by its visible text anywhere in the window.
    private static Activity tap(Activity from, String text) throws Exception {
        click(from.getWindow().getDecorView(), text);
        idle(800);
        return open(from);
    }

    /** The first visible view of the given type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        // A depth-first search that checks the root before its children. A hidden view's subtree
        // yields nothing, because isShown also needs every ancestor to be visible. Null comes back
        // when no match exists.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the homework of the lesson from the list page whose rows carry the label. */
    private static Activity openWork(Activity works, String label, String lesson) throws Exception {
        // Every page of the pager whose text includes the label gets a click on the lesson text.
        // This selects the pending tab ("起止时间：") or the handed-in tab ("提交时间：") when both pages
        // carry the same lesson.
        ViewGroup pager = (ViewGroup) works.findViewById(R.id.childWorkPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(label)) click(pager.getChildAt(i), lesson);
        }
        idle(800);
        return open(works);
    }

    // Submitting with empty text is refused first. A gallery photo is then added, and the stored
    // answer must pair the text with exactly one .png image name.
    @Test
    public void handInHomeworkWithAPhoto() throws Exception {
        Activity works = tap(mine(), R.id.tvHomeWork);
        assertTrue(texts(works).contains("第2课"));
        RecyclerView list = first(works.getWindow().getDecorView(), RecyclerView.class);
        // The first row of the homework list is expected to be lesson 2, whose task text the edit
        // page then shows.
        list.getChildAt(0).performClick();
        idle(800);
        Activity edit = open(works);
        assertTrue(texts(edit).contains("练习第二课的手位组合，录一段视频。"));
        // nothing written yet: refused
        ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(300);
        assertEquals("请输入作业内容", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.commentContentBox)).setText("画了一只小猫");
        // add a photo from the gallery
        RecyclerView photos = (RecyclerView) edit.findViewById(R.id.homeworkPhoto);
        // The grid's first item opens the source chooser as a popup window, not as a dialog.
        photos.getChildAt(0).performClick();
        idle(300);
        PopupWindow choose = Shadows.shadowOf(edit.getApplication()).getLatestPopupWindow();
        click(choose.getContentView(), "从相册选择");
        idle(300);
        Intent gallery = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        File png = new File(edit.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // Robolectric never returns results on its own, so the gallery's answer is fed back by
        // hand: a file Uri to the image written from PNG.
        Shadows.shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(500);
        assertEquals(2, photos.getAdapter().getItemCount());
        ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(3000);
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
        // The pattern needs answer_content to be followed directly by answer_imgs, holding a
        // single name that ends in .png.
        assertTrue(backend.table("homework").matches(".*\"answer_content\":\"画了一只小猫\",\"answer_imgs\":\\[\"[^\"]+\\.png\"\\].*"));
    }

    // Permissions are granted before the edit page opens, so recording can start on the first
    // touch.
    @Test
    public void handInAVoiceNoteAndPlayItBack() throws Exception {
        Activity main = mine();
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity works = tap(main, R.id.tvHomeWork);
        Activity edit = openWork(works, "起止时间：", "第1课");
        assertTrue(texts(edit).contains("复习恰恰基本步。"));
        // hold the record control for over a second, then let go
        View record = edit.findViewById(R.id.recordView);
        // The press stays down through the refused submit and its 1200 ms pause, so the note lasts
        // over a second. That is where the "1" duration checked below comes from.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开结束", ((TextView) record).getText().toString());
        // handing in while still recording: refused
        ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(1200);
        assertEquals("录音中,请结束录音后提交", ShadowToast.getTextOfLatestToast());
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // nothing written, no photo: the voice note alone is an answer
        ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(3000);
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
        // Group 1 captures the stored key of the .aac upload. The duration is kept as the string
        // "1".
        Matcher stored = Pattern.compile("\"answer_audio\":\\{\"url\":\"([^\"]+\\.aac)\",\"duration\":\"1\"\\}").matcher(backend.table("homework"));
        assertTrue(backend.table("homework"), stored.find());
        // the store's address names no bucket: the object sits under its key alone
        String key = stored.group(1);
        // The key is split at its first slash into the two arguments backend.object takes. For
        // example, "a/b.aac" gives "a" and "b.aac".
        assertTrue(Arrays.equals(Microphone.SOUND, backend.object(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1))));

        // the handed-in tab shows it with the clip, and a tap plays it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(works.getWindow().getDecorView(), "已提交");
        idle(1000);
        Activity detail = openWork(works, "提交时间：", "第1课");
        TextView clip = (TextView) detail.findViewById(R.id.answerReaderView);
        assertEquals("▶ 1''", clip.getText().toString());
        clip.performClick();
        idle(1000);
        assertEquals("■ 1''", clip.getText().toString());
        // what plays is the clip fetched from the object store
        String fetched = UStorage.getReadPath(MD5Jobber.MD5Encode(backend.url() + key, "utf-8"), StorageType.TYPE_AUDIO);
        assertTrue(Arrays.equals(Microphone.SOUND, Files.readAllBytes(new File(fetched).toPath())));
    }

    @Test
    public void askForLeaveAndSeeItInTheRecords() throws Exception {
        // right after sign-in: the mine tab has loaded the child's courses open for leave
        Activity main = mine();
        // The leave button works from courses the mine tab loaded at sign-in, so it needs no extra
        // wait.
        main.findViewById(R.id.tvQingJia).performClick();
        idle(500);
        // the child has had leave before: the tip comes first
        click(latestDialog().getWindow().getDecorView(), "继续请假");
        idle(500);
        Dialog courses = latestDialog();
        assertTrue(texts(courses).contains("中国舞启蒙班"));
        ListView list = first(courses.getWindow().getDecorView(), ListView.class);
        // The first data row comes right after any header rows, so the header count is used as
        // both the child index and the position.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        idle(800);
        Activity ask = open(main);
        assertTrue(texts(ask).contains("王小宝"));
        // no lesson chosen: refused
        ask.findViewById(R.id.tvSubmit).performClick();
        idle(300);
        assertEquals("你还没有选择要请假的课次", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.rlSelectCourse).performClick();
        idle(300);
        Activity select = open(ask);
        RecyclerView lessons = (RecyclerView) select.findViewById(R.id.recyclerView);
        lessons.getChildAt(0).performClick();
        ((ToolbarWrapper) select.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(300);
        // The lesson picker's result code and intent are handed back to the leave page by hand,
        // because Robolectric does not deliver results between activities.
        Shadows.shadowOf(ask).receiveResult(Shadows.shadowOf(ask).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        idle(300);
        ((TextView) ask.findViewById(R.id.commentContentBox)).setText("去外婆家");
        ask.findViewById(R.id.tvSubmit).performClick();
        idle(1000);
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        // A successful request goes on to the records page, which must list the reason just
        // entered.
        Activity records = open(ask);
        assertTrue(texts(records).contains("去外婆家"));
        assertTrue(backend.table("leaves").contains("\"student_id\":\"201\",\"goods_id\":\"g1\",\"reason\":\"去外婆家\""));
    }

    // A trial of course g6 is booked and its row appears. Then the pending trial of g4 is
    // cancelled, and its row stays in the table with the same fields.
    @Test
    public void bookAndCancelTrialLessons() throws Exception {
        Activity main = signIn();
        idle(1000);
        CourseDetailsActivity.startFrom(main, "g6");
        Activity course = open(main);
        Activity book = tap(course, R.id.rl_subscribe);
        // the offered date's weekday
        String date = ((TextView) book.findViewById(R.id.auditionDate)).getText().toString();
        // LocalDate's weekday ordinal runs from Monday = 0 to Sunday = 6, matching the order of
        // the string. A Sunday date (ordinal 6) must show "周日". The date text has to be ISO
        // yyyy-MM-dd or parse throws.
        assertEquals("周" + "一二三四五六日".charAt(java.time.LocalDate.parse(date).getDayOfWeek().ordinal()),
                ((TextView) book.findViewById(R.id.auditionWeekDate)).getText().toString());

        book.findViewById(R.id.audition).performClick();
        idle(1000);
        assertTrue(texts(latestDialog()).contains("预约成功"));
        assertTrue(backend.table("auditions").contains("\"goods_id\":\"g6\""));

        MyAuditionsActivity.startFrom(main);
        Activity auditions = open(main);
        assertTrue(texts(auditions).contains("素描基础班"));
        assertTrue(texts(auditions).contains("所属校区:朝阳校区"));
        // the 待试听 tab lists the trial booked, not the one attended
        click(auditions.getWindow().getDecorView(), "待试听");
        idle(500);
        String awaiting = "";
        // Only the fragment whose user-visible hint is set (the selected tab) adds its text. Text
        // from the other tabs therefore cannot satisfy or break the checks.
        for (Fragment f : ((FragmentActivity) auditions).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) awaiting += texts(f.getView());
        }
        assertTrue(awaiting.contains("少儿声乐班"));
        assertFalse(awaiting.contains("钢琴一对多提高班"));
        click(auditions.getWindow().getDecorView(), "取消试听");
        idle(300);
        click(latestDialog().getWindow().getDecorView(), "确定");
        idle(1000);
        assertTrue(backend.table("auditions").contains("\"id\":\"a1\",\"parent_id\":\"101\",\"goods_id\":\"g4\",\"campus_id\":\"c2\""));
        // opened again, the cancelled trial reads cancelled
        auditions.finish();
        MyAuditionsActivity.startFrom(main);
        assertTrue(texts(open(main)).contains("已取消"));
    }

    @Test
    public void timetablePageAsksForAChild() throws Exception {
        Activity table = tap(mine(), R.id.tvTimeTable);
        BridgeWebView web = first(table.getWindow().getDecorView(), BridgeWebView.class);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("courseTable?"));
        // Acts as the web page calling the native "toMyChild" handler, and asserts that a handler
        // accepted it.
        assertTrue(web.callFromPage("toMyChild", "", null));
        idle(500);
        Activity children = open(table);
        // the child picker: choosing the other child hands it back to the page
        ListView list = first(children.getWindow().getDecorView(), ListView.class);
        // Position 1 is the second child in the picker, the one expected to carry student 202.
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(children.getWindow().getDecorView(), "确定");
        idle(300);
        Shadows.shadowOf(table).receiveResult(Shadows.shadowOf(table).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(children).getResultCode(), Shadows.shadowOf(children).getResultIntent());
        // Only the latest call to the page counts: after the picker returns, it must be wbSchedule
        // carrying the chosen child.
        BridgeWebView.Call call = web.getCallsToPage().get(web.getCallsToPage().size() - 1);
        assertEquals("wbSchedule", call.handlerName);
        assertTrue(call.data.contains("\"student_id\":\"202\""));
    }

    @Test
    public void timetableOpensWithItsWeek() throws Exception {
        Activity main = signIn();
        idle(1000);
        TimeTableActivity.startFrom(main);
        Activity table = open(main);
        // The header lists the weekdays from Sunday to Saturday, each followed by a newline in the
        // collected text.
        assertEquals("Sun\nMon\nTue\nWed\nThu\nFri\nSat\n", texts(table.findViewById(R.id.weeks)));
    }

    /** Logged out, the timetable's register tap opens the SMS-code log-in, whose first log-in registers. */
    @Test
    public void timetableLoggedOutRegisters() throws Exception {
        Activity login = launch();
        TimeTableActivity.startFrom(login);
        Activity table = open(login);
        click(table.getWindow().getDecorView(), "注册");
        assertTrue(open(table) instanceof LoginActivity);
        // The fragment is checked on its own on a bare host. commitNow attaches it at once, so its
        // register button exists before the click.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimeTableFragment()).commitNow();
        click(host.getWindow().getDecorView(), "注册");
        assertTrue(open(host) instanceof LoginActivity);
    }

    @Test
    public void attendanceOfAChildsCourse() throws Exception {
        Activity main = signIn();
        idle(1000);
        ChildrenCoursesActivity.startFrom(main, null);
        Activity courses = open(main);
        Activity attendance = tap(courses, R.id.attendanceInfo);
        String shown = texts(attendance);
        assertTrue(shown.contains("中国舞启蒙班-考勤"));
        // a past lesson attended, a lesson on leave, today's not yet taken
        assertTrue(shown, shown.contains("第1课09:00-10:30\n主讲：李舞\n教室：舞蹈1教室\n出勤\n"));
        // Lesson 2 was on leave, so "出勤" must not follow its classroom line.
        assertFalse(shown, shown.contains("第2课09:00-10:30\n主讲：李舞\n教室：舞蹈1教室\n出勤"));
        assertTrue(shown, shown.contains("第3课09:00-10:30\n主讲：李舞\n教室：舞蹈1教室\n未考勤"));
    }

    @Test
    public void commentOnALesson() throws Exception {
        Activity main = signIn();
        idle(1000);
        ChildrenCoursesActivity.startFrom(main, null);
        Activity courses = open(main);
        Activity select = tap(courses, R.id.comment);
        assertTrue(texts(select).contains("第1节课"));
        ListView lessons = (ListView) select.findViewById(R.id.lvCourse);
        // Picks the second lesson in the list, which the stored comment ties to lesson l1.
        lessons.performItemClick(lessons.getChildAt(1), 1, 1);
        idle(800);
        Activity comment = open(select);
        ((ViewGroup) comment.findViewById(R.id.effectScore)).getChildAt(4).performClick();
        ((TextView) comment.findViewById(R.id.commentContentBox)).setText("老师讲得很好");
        comment.findViewById(R.id.commentOnLessons).performClick();
        idle(1000);
        Activity done = open(comment);
        assertTrue(texts(done).contains("查看我的评价"));
        // Each [^}]* keeps the matched fields inside one JSON object, so the values cannot come
        // from different comments.
        assertTrue(backend.table("comments").matches(".*\"lessons_id\":\"l1\"[^}]*\"class_effect_score\":\"5\"[^}]*\"curriculum_evaluation\":\"老师讲得很好\".*"));
    }

    @Test
    public void classCircleOpensAMomentAndItsMessages() throws Exception {
        Activity main = signIn();
        idle(1000);
        MonmentsActivity.startFrom(main);
        Activity circle = open(main);
        BridgeWebView web = first(circle.getWindow().getDecorView(), BridgeWebView.class);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("ClassCircle.html"));
        assertTrue(web.callFromPage("goClassCicleDetail", "{\"msg_id\":\"m7\"}", null));
        idle(300);
        Activity detail = open(circle);
        BridgeWebView detailWeb = first(detail.getWindow().getDecorView(), BridgeWebView.class);
        assertTrue(Shadows.shadowOf(detailWeb).getLastLoadedUrl().matches(".*ClassCircleDetail.html\\?.*msg_id=m7.*"));
        // The messages call is made from the circle page, not from the detail page, so the new
        // page is opened from circle.
        assertTrue(web.callFromPage("goClassCicleComments", "", null));
        idle(300);
        Activity messages = open(circle);
        assertTrue(Shadows.shadowOf(first(messages.getWindow().getDecorView(), BridgeWebView.class)).getLastLoadedUrl().contains("ClassCircle/message.html"));
    }

    // Base64 text that the photo test decodes and writes to cat.png as the picked gallery image.
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
}
