/*
 * Drives the instant-messaging screens end to end under Robolectric. Each test signs in and opens
 * the IM screen with openIm, then follows the intents each screen starts: openNext, openImplicit
 * or nextForResult turn them into built activities. It checks what the screens show, RongIM's
 * conversations and history, and the rows stored in the backend's tables. For screens started for
 * a result, nothing hands the child's result to the parent here, so the order is always: take the
 * request, build the child, act in it, then pass its result code and intent on with
 * callOnActivityResult. The @Before method empties the conversation list so per-conversation
 * counts start from nothing.
 */
package com.renteto.parents.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.AppTest;
import com.renteto.parents.backend.BackendServer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.ConversationActivity;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.im.ui.activity.CreateGroupActivity;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.im.ui.activity.StudentDetailWebActivity;
import com.renteto.parents.x.im.ui.activity.TeacherHomePageActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Conversations and chat, contacts and organisation, groups and friend settings.
 */
public class ChatJobsTest extends AppTest {

    /** The chat stand-in keeps its conversations across the tests of one run: each test starts with none. */
    @Before
    public void forgetLastLogIn() {
        // Logging out comes first; then, for every listed conversation, both its messages and its
        // list entry are dropped, so getHistoryMessages and getConversationList start empty in the
        // next test.
        RongIM.getInstance().logout();
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            RongIM.getInstance().clearMessages(c.getConversationType(), c.getTargetId(), null);
            RongIM.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
        }
    }

    /** From the contacts, open a chat, send a text, then a course and a contact card. */
    @Test
    public void chatSendsTextCourseAndCard() throws Exception {
        // openIm signs in and returns the built IM screen; the tab at index 1 selected next is the
        // contacts tab whose list has the id swipe_target.
        Activity im = openIm();
        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(1).select();
        // The list is read only after idle(500), once the tab switch has had time to fill it.
        idle(500);
        ListView contacts = im.findViewById(R.id.swipe_target);
        // The row texts are the assertion message, so a failure prints everything the list showed.
        assertTrue(rows(contacts), rows(contacts).contains("李老师"));
        // The click passes a null view with position and id 1; position 0 is the row that rows()
        // reports as the header, so this taps the first contact.
        contacts.performItemClick(null, 1, 1);
        // The chat is started by an implicit intent, which openImplicit resolves through the
        // package manager, not by its component.
        Activity chat = openImplicit(im);
        assertTrue(chat instanceof ConversationActivity);

        // find walks the decor view depth-first and returns the first RongExtension, the input bar
        // holding the edit text and the send button.
        RongExtension bar = find(chat, RongExtension.class);
        bar.getInputEditText().setText("老师您好");
        bar.getSendButton().performClick();
        idle(1000);
        assertTrue(texts(chat), texts(chat).contains("老师您好"));

        // sendCourse adds a second message, so the history checked below holds text, course and
        // card in that order.
        sendCourse(chat);
        ShadowActivity shadow = Shadows.shadowOf(chat);

        // contact card: the card plugin opens the organisation, a campus, then the member
        click(chat.getWindow().getDecorView(), "+");
        // "名片" is only reachable once the "+" panel has been opened by the click above.
        click(chat.getWindow().getDecorView(), "名片");
        // The card plugin starts the organisation screen for a result; its request code is kept in
        // orgIntent for the result delivery below.
        ShadowActivity.IntentForResult orgIntent = nextForResult(chat);
        // The organisation screen is built from the class named in the intent; setup() takes it
        // through create, start and resume.
        Activity org = Robolectric.buildActivity(Class.forName(orgIntent.intent.getComponent().getClassName()).asSubclass(Activity.class), orgIntent.intent).setup().get();
        idle(1000);
        click(org.getWindow().getDecorView(), "东城校区");
        Activity campus = openNext(org);
        click(campus.getWindow().getDecorView(), "陈琴");
        // Tapping a member asks for confirmation; "是" in the latest dialog accepts it.
        click(latestDialog().getWindow().getDecorView(), "是");
        idle(300);
        // The organisation screen finishing shows it has set a result for the chat.
        assertTrue(org.isFinishing());
        // The result code and intent are read from the organisation screen's shadow and delivered
        // to the chat under the original request code; without this the card would never be sent.
        shadow.callOnActivityResult(orgIntent.requestCode, Shadows.shadowOf(org).getResultCode(), Shadows.shadowOf(org).getResultIntent());
        idle(1500);

        // "t1" is the target of the chat opened from the contacts, so this history holds exactly
        // the three messages sent above.
        List<Message> sent = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "t1");
        // Three messages: index 0 the text, 1 the course, 2 the card.
        assertEquals(3, sent.size());
        assertEquals(Message.SentStatus.SENT, sent.get(1).getSentStatus());
        // "JY:CardMsg" is the object name of the card message; the backend table must also hold
        // "陈琴", the member picked.
        assertEquals("JY:CardMsg", sent.get(2).getObjectName());
        String stored = backend.table("im_messages");
        assertTrue(stored, stored.contains("JY:CourseMsg") && stored.contains("中国舞启蒙班") && stored.contains("JY:CardMsg") && stored.contains("陈琴"));
        assertTrue(texts(chat), texts(chat).contains("中国舞启蒙班"));
    }

    /** A teacher's student and contact cards arrive; each opens its page, and the teacher page's talk button opens that chat, kept as a contact. */
    @Test
    public void receivedCardsOpenTheirPages() throws Exception {
        // The two cards are inserted as incoming from "t1" before the chat opens: the student card
        // first, then the contact card, so they are rows 0 and 1 of the message list.
        Activity im = openIm();
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "t1", "t1",
                new StudentDetailMessage("201", "王小宝", "", "学员名片", "t1", "李舞", "1001", ""), null);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "t1", "t1",
                new ContactMessage("t3", "陈琴", "", "t1", "李舞", "1001", ""), null);
        idle(300);
        // The first ListView found on the IM screen is its conversation list; the only
        // conversation is the one with "t1".
        ListView conversations = find(im, ListView.class);
        // A view made fresh by the adapter for row 0 is passed as the clicked view, so the
        // listener gets a real row.
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        Activity chat = openImplicit(im);
        // Opening the chat brings the unread count of the "t1" conversation to 0.
        assertEquals(0, conversation(Conversation.ConversationType.PRIVATE, "t1").getUnreadMessageCount());

        ListView messages = find(chat, ListView.class);
        // The student card only has its started intent checked by class name; the web activity is
        // never built.
        messages.performItemClick(messages.getAdapter().getView(0, null, messages), 0, 0);
        Intent student = nextIntent(chat);
        assertEquals(StudentDetailWebActivity.class.getName(), student.getComponent().getClassName());
        messages.performItemClick(messages.getAdapter().getView(1, null, messages), 1, 1);
        // The contact card opens the teacher page, which is built here so its web bridge can be
        // called.
        Activity teacher = openNext(chat);
        assertTrue(teacher instanceof TeacherHomePageActivity);
        ((BridgeWebView) teacher.findViewById(R.id.bwv_content)).callFromPage("talkBtn",
                "{\"parent_id\":\"t3\",\"name\":\"陈琴\",\"avatar\":\"\"}", null);
        Activity talk = openImplicit(teacher);
        // The chat's implicit intent carries the "parent_id" from the bridge call as its targetId
        // query parameter.
        assertEquals("t3", talk.getIntent().getData().getQueryParameter("targetId"));
        RongExtension bar = find(talk, RongExtension.class);
        bar.getInputEditText().setText("陈老师您好");
        bar.getSendButton().performClick();
        idle(1000);
        // After the first message to "t3" the friends table holds a row with toUserId "t3"
        // followed directly by toUserName "陈琴", the field order the contains check needs.
        assertTrue(backend.table("friends"), backend.table("friends").contains("\"toUserId\":\"t3\",\"toUserName\":\"陈琴\""));
    }

    /** The contacts list, deleting a contact, and a chat opened from the organisation's row, kept as a contact. */
    @Test
    public void contactsAndOrganisation() throws Exception {
        Activity im = openIm();
        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(500);
        ListView contacts = im.findViewById(R.id.swipe_target);
        assertTrue(rows(contacts), rows(contacts).contains("张画"));
        // The long-click listener is called directly with position 2, on the contact "张画" at that
        // row, with a null view.
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, null, 2, 2);
        click(latestDialog().getWindow().getDecorView(), "是");
        idle(1000);
        // (?s) lets "." match newlines in the stored table; the lazy ".*?" requires an
        // "is_delete":"1" somewhere after the "t2" row's toUserId, so the contact is marked
        // deleted rather than removed.
        assertTrue(backend.table("friends"), backend.table("friends").matches("(?s).*\"toUserId\":\"t2\".*?\"is_delete\":\"1\".*"));
        assertFalse(rows(contacts), rows(contacts).contains("张画"));

        // "组织架构" is a row in the contacts list, found by its text within that list.
        click(contacts, "组织架构");
        Activity org = openNext(im);
        click(org.getWindow().getDecorView(), "东城校区");
        Activity campus = openNext(org);
        click(campus.getWindow().getDecorView(), "陈琴");
        // Tapping a campus member starts the chat implicitly; its screen shows the member's name.
        Activity chat = openImplicit(campus);
        assertTrue(texts(chat), texts(chat).contains("陈琴"));
        RongExtension bar = find(chat, RongExtension.class);
        bar.getInputEditText().setText("陈老师您好");
        bar.getSendButton().performClick();
        // The contact list is refreshed only after the message is sent, so the check below shows
        // that sending to "陈琴" added her as a contact.
        idle(1000);
        ((SwipeToLoadLayout) im.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        idle(1000);
        assertTrue(rows(contacts), rows(contacts).contains("陈琴"));
    }

    /** A group made from a picked contact, set on top and listed; a friend's settings. */
    @Test
    public void groupCreatedListedAndSet() throws Exception {
        Activity im = openIm();
        // "创建群组" on the IM screen opens the add-members screen, where tapping "李老师" marks one
        // contact before the organisation row leads on to the picker.
        click(im.getWindow().getDecorView(), "创建群组");
        Activity add = openNext(im);
        click(add.getWindow().getDecorView(), "李老师");
        add.findViewById(R.id.rl_organization).performClick();
        Activity pick = openNext(add);
        // Confirming on the picker opens the create screen with the picked member, shown as a
        // count of 1.
        pick.findViewById(R.id.btn_confirm).performClick();
        Activity create = openNext(pick);
        assertTrue(texts(create), texts(create).contains("群组成员：1"));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("舞蹈家长群");
        ((ToolbarWrapper) create.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(1500);
        // The toolbar's right text button has stored the group under its typed name in the groups
        // table.
        assertTrue(backend.table("groups"), backend.table("groups").contains("舞蹈家长群"));
        // Creating the group opens its chat implicitly and finishes the create screen.
        Activity groupChat = openImplicit(create);
        assertTrue(create.isFinishing());
        RongExtension bar = find(groupChat, RongExtension.class);
        bar.getInputEditText().setText("大家好");
        bar.getSendButton().performClick();
        idle(300);
        // After one message the group shows on the IM screen under its name.
        assertTrue(texts(im), texts(im).contains("舞蹈家长群"));

        // group settings: set the chat on top
        ((ToolbarWrapper) groupChat.findViewById(R.id.toolbar)).getRightImageButton().performClick();
        Activity settings = openNext(groupChat);
        assertTrue(texts(settings), texts(settings).contains("舞蹈家长群"));
        ((CompoundButton) settings.findViewById(R.id.sw_group_top)).setChecked(true);
        idle(300);
        // The new group's id is read back from the chat's targetId, so later checks can find its
        // conversation.
        String groupId = groupChat.getIntent().getData().getQueryParameter("targetId");
        assertTrue(conversation(Conversation.ConversationType.GROUP, groupId).isTop());
        // The create screen still reports finishing after the settings change.
        assertTrue(create.isFinishing());

        // the group list shows it beside the seeded group
        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(300);
        // Tab 1 is the contacts tab; its "群组" entry opens the group list.
        click(im.getWindow().getDecorView(), "群组");
        Activity groups = openNext(im);
        // The list holds the group just made and "中国舞启蒙班家长群", which already exists in the backend
        // data before the test.
        assertTrue(texts(groups), texts(groups).contains("舞蹈家长群") && texts(groups).contains("中国舞启蒙班家长群"));
        click(groups.getWindow().getDecorView(), "中国舞启蒙班家长群");
        Activity seeded = openImplicit(groups);
        // The implicit intent for a group chat carries the group's name as its title query
        // parameter.
        assertEquals("中国舞启蒙班家长群", seeded.getIntent().getData().getQueryParameter("title"));

        // a member tapped in its settings opens a chat with that member; dissolving: refused for a group another made, done for one's own
        ((ToolbarWrapper) seeded.findViewById(R.id.toolbar)).getRightImageButton().performClick();
        Activity seededSettings = openNext(seeded);
        // Tapping member "李舞" in the group settings opens a private chat whose targetId is "t1".
        click(seededSettings.getWindow().getDecorView(), "李舞");
        assertEquals("t1", openImplicit(seededSettings).getIntent().getData().getQueryParameter("targetId"));
        click(seededSettings.getWindow().getDecorView(), "解散群组");
        idle(1000);
        // Dissolving a group the user did not create only shows this toast and leaves the settings
        // screen open.
        assertEquals("只有群主可以解散群", ShadowToast.getTextOfLatestToast());
        assertFalse(seededSettings.isFinishing());
        // The settings of the group the user created are still open, and here dissolving succeeds:
        // the screen finishes, the group leaves the list, and its conversation is gone.
        click(settings.getWindow().getDecorView(), "解散群组");
        idle(1000);
        assertTrue(settings.isFinishing());
        assertFalse(texts(groups), texts(groups).contains("舞蹈家长群"));
        for (Conversation c : RongIM.getInstance().getConversationList()) assertFalse(groupId.equals(c.getTargetId()));

        // friend settings: mute a contact
        ListView contacts = im.findViewById(R.id.swipe_target);
        // Position 1 of the contacts list is again "李舞" ("t1"), whose chat toolbar opens the
        // friend settings.
        contacts.performItemClick(null, 1, 1);
        Activity chat = openImplicit(im);
        ((ToolbarWrapper) chat.findViewById(R.id.toolbar)).getRightImageButton().performClick();
        Activity friend = openNext(chat);
        assertTrue(texts(friend), texts(friend).contains("李舞") && texts(friend).contains("消息免打扰") && texts(friend).contains("置顶聊天"));
        ((CompoundButton) friend.findViewById(R.id.sw_friend_notification)).setChecked(true);
        ((CompoundButton) friend.findViewById(R.id.sw_friend_top)).setChecked(true);
        // Both switches are set before one idle, then checked on the "t1" conversation:
        // do-not-disturb status and set on top.
        idle(300);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                conversation(Conversation.ConversationType.PRIVATE, "t1").getNotificationStatus());
        assertTrue(conversation(Conversation.ConversationType.PRIVATE, "t1").isTop());
    }

    /** The texts of a list's rows (the header included), as the adapter shows them. */
    private static String rows(ListView list) {
        // Each row view is made fresh by the adapter with no recycled view, so rows off screen are
        // included too.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The texts of all rows are joined with no separator, so a contains check can match
            // across a row boundary.
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    /**
     * A linear search of RongIM's conversation list on type and target id, first match wins.
     */
    private static Conversation conversation(Conversation.ConversationType type, String targetId) {
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        // Throwing AssertionError instead of returning null makes a missing conversation fail the
        // test with its type and id.
        throw new AssertionError("no conversation " + type + " " + targetId);
    }

    /** Creating a group needs a name: without one nothing is stored. */
    @Test
    public void groupWithoutNameIsRefused() throws Exception {
        Activity im = openIm();
        // One member, "t1", is enough to open the create screen through startForm without going
        // through the picker.
        ArrayList<Friend> members = new ArrayList<>();
        members.add(new Friend("t1", "李舞", "", "", "1"));
        CreateGroupActivity.startForm(im, null, members);
        Activity create = openNext(im);
        ((ToolbarWrapper) create.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        idle(500);
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        // The refused create screen stays open.
        assertFalse(create.isFinishing());
        // No stored group carries "creator_id":"101".
        assertFalse(backend.table("groups"), backend.table("groups").contains("\"creator_id\":\"101\""));
    }

    /** A card sent while the server can't be reached stays in the chat, marked failed, and the user is told. */
    @Test
    public void cardSentWithNoConnectionFails() throws Exception {
        // The chat with the first contact is opened while the first backend is still reachable.
        Activity im = openIm();
        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(500);
        ((ListView) im.findViewById(R.id.swipe_target)).performItemClick(null, 1, 1);
        Activity chat = openImplicit(im);
        // the server this run talks to goes away; the next tests' runs get a new one
        BackendServer gone = backend;
        // backend and the "api.server" property now name a new server for later tests and table
        // reads, and the old one is shut down before the course is sent.
        backend = BackendServer.start();
        System.setProperty("api.server", backend.url());
        gone.shutdown();
        // sendCourse goes through the picker as usual; only the send of the course has no server
        // to reach.
        sendCourse(chat);
        List<Message> sent = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "t1");
        // The last history message is the course, kept in the chat with a FAILED status.
        assertEquals("JY:CourseMsg", sent.get(sent.size() - 1).getObjectName());
        assertEquals(Message.SentStatus.FAILED, sent.get(sent.size() - 1).getSentStatus());
        // Only the presence of a toast is checked, not its text.
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    // ------------------------------------------------------------ helpers

    /** The "+" panel's course plugin opens the picker page, which answers a course; the chat sends it. */
    private static void sendCourse(Activity chat) throws Exception {
        // The course plugin sits in the "+" panel, so both clicks are needed in this order.
        click(chat.getWindow().getDecorView(), "+");
        click(chat.getWindow().getDecorView(), "课程");
        // The picker is started for a result; its request code is used again when delivering the
        // answer.
        ShadowActivity.IntentForResult pick = nextForResult(chat);
        Activity picker = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName()).asSubclass(Activity.class), pick.intent).setup().get();
        ((BridgeWebView) picker.findViewById(R.id.bwv_content)).callFromPage("selectCourse",
                "{\"goods_id\":\"c1\",\"goods_name\":\"中国舞启蒙班\",\"goods_img\":\"\",\"title\":\"推荐课程\"}", null);
        assertTrue(picker.isFinishing());
        // The picker's result is delivered to the chat by hand, which sends the course message.
        Shadows.shadowOf(chat).callOnActivityResult(pick.requestCode, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        idle(1500);
    }

    /**
     * Signs in, waits, starts the IM screen from the main screen, then builds it with open.
     */
    private Activity openIm() throws Exception {
        Activity main = signIn();
        idle(1000);
        IMActivity.startFrom(main);
        return open(main);
    }

    /** The next screen the given one started, past permission requests. */
    private static Intent nextIntent(Activity from) {
        // Started intents are taken in order from the shadow's queue.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && intent.getData() == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The next screen the given one started for a result (past permission requests). */
    private static ShadowActivity.IntentForResult nextForResult(Activity from) {
        // Only a missing component is skipped here, since results are always asked of named
        // screens; null if none is left.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        while (next != null && next.intent.getComponent() == null) {
            next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        }
        return next;
    }

    /** Opens the next screen the given one started (past permission requests). */
    private static Activity openNext(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        // The intent must name a component, as explicit intents do; an implicit one goes through
        // openImplicit.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(1000);
        return next;
    }

    /** Opens the screen that the given one started with an implicit intent (rong://...), as the system resolves it. */
    private static Activity openImplicit(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        // resolveActivity with no flags matches the intent against the declared intent filters, as
        // the system would; the resolved activity name is what gets built.
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        // The activity is built with the original intent, so its data URI and query parameters
        // stay readable.
        Activity next = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        idle(1000);
        return next;
    }

    /**
     * Searches the whole decor view of the screen.
     */
    private static <T extends View> T find(Activity activity, Class<T> type) {
        return findIn(activity.getWindow().getDecorView(), type);
    }

    /**
     * A pre-order depth-first search: the view itself is checked before its children, and children
     * are tried in index order.
     */
    private static <T extends View> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findIn(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree has the type; callers dereference it directly.
        return null;
    }
}
