/*
 * Connects CourseDetailsActivity's view fields and its one click handler to the inflated layout,
 * following ButterKnife's ViewBinder contract. bind goes through the layout ids in a fixed order.
 * For each id it looks the view up in source, checks it against the field's type and stores it on
 * target. Views that are also clickable get a debouncing listener that forwards to onViewClick.
 * unbind later clears the same fields to null, and the activity's methods rely on bind having run
 * before they touch any of them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve CourseDetailsActivity or any subclass, because every
 * assignment goes through target of type T and touches only fields that the activity declares.
 */
public class CourseDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order, so a failed lookup or cast stops part way: fields bound earlier stay
   * set and later ones stay untouched. source goes unchanged into every findRequiredView call.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so the same found instance gets both the field
    // assignment and the click listener without a second lookup.
    View view;
    // findRequiredView throws, with this description in its message, when the id is not in the
    // layout, so a missing view fails at bind time rather than as a null field later. The
    // description names both field and method because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
    // castView checks the found view against the field's declared type. A layout whose iv_menu is
    // not an ImageView fails here, with a message in the same style.
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    // DebouncingOnClickListener drops a second click that arrives before its re-enable post has
    // run on the main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onViewClick, which picks its action by the clicked view's id.
        // A new id wired the same way here also needs a matching case there.
        target.onViewClick(p0);
      }
    });
    // Views without a click method use the one-expression form: look up, cast, assign, and attach
    // no listener.
    target.sv_course_detail = finder.castView((View) finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'"), R.id.sv_course_detail, "field 'sv_course_detail'");
    view = finder.findRequiredView(source, R.id.iv_scroll_top, "field 'iv_scroll_top' and method 'onViewClick'");
    target.iv_scroll_top = finder.castView(view, R.id.iv_scroll_top, "field 'iv_scroll_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_head_img is resized through its layout params in initView, which can only work once this
    // field is set.
    target.iv_head_img = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'"), R.id.iv_head_img, "field 'iv_head_img'");
    target.tv_course_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'"), R.id.tv_course_name, "field 'tv_course_name'");
    target.tv_course_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_price, "field 'tv_course_price'"), R.id.tv_course_price, "field 'tv_course_price'");
    target.tv_course_school_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_school_price, "field 'tv_course_school_price'"), R.id.tv_course_school_price, "field 'tv_course_school_price'");
    // rlDisCountPlan is both clickable and shown or hidden by refreshCourseDetails, so it needs
    // the field as well as the listener.
    view = finder.findRequiredView(source, R.id.rlDisCountPlan, "field 'rlDisCountPlan' and method 'onViewClick'");
    target.rlDisCountPlan = finder.castView(view, R.id.rlDisCountPlan, "field 'rlDisCountPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The three tag views starting here are switched one by one inside llActivies by
    // refreshCourseDetails.
    target.tv_moment_quit = finder.castView((View) finder.findRequiredView(source, R.id.tv_moment_quit, "field 'tv_moment_quit'"), R.id.tv_moment_quit, "field 'tv_moment_quit'");
    target.tv_moment_join = finder.castView((View) finder.findRequiredView(source, R.id.tv_moment_join, "field 'tv_moment_join'"), R.id.tv_moment_join, "field 'tv_moment_join'");
    target.tv_free_listen = finder.castView((View) finder.findRequiredView(source, R.id.tv_free_listen, "field 'tv_free_listen'"), R.id.tv_free_listen, "field 'tv_free_listen'");
    target.tv_signup_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_signup_count, "field 'tv_signup_count'"), R.id.tv_signup_count, "field 'tv_signup_count'");
    target.tv_browse_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_browse_count, "field 'tv_browse_count'"), R.id.tv_browse_count, "field 'tv_browse_count'");
    target.tv_campus_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'"), R.id.tv_campus_name, "field 'tv_campus_name'");
    target.tv_adaptive_population = finder.castView((View) finder.findRequiredView(source, R.id.tv_adaptive_population, "field 'tv_adaptive_population'"), R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
    target.tv_teaching_target = finder.castView((View) finder.findRequiredView(source, R.id.tv_teaching_target, "field 'tv_teaching_target'"), R.id.tv_teaching_target, "field 'tv_teaching_target'");
    target.tv_course_highlight = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_highlight, "field 'tv_course_highlight'"), R.id.tv_course_highlight, "field 'tv_course_highlight'");
    // tv_teacher_name is text and a click target at once. Its click opens teacher details only
    // after a teacher id has arrived.
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name' and method 'onViewClick'");
    target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A click on the address text leads to the campus map screen only when campus id, address and
    // both coordinates are all present.
    view = finder.findRequiredView(source, R.id.tv_course_address_detail, "field 'tv_course_address_detail' and method 'onViewClick'");
    target.tv_course_address_detail = finder.castView(view, R.id.tv_course_address_detail, "field 'tv_course_address_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_course_order_detail receives the multi-line schedule text that refreshCourseDetails
    // builds.
    target.tv_course_order_detail = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_order_detail, "field 'tv_course_order_detail'"), R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
    view = finder.findRequiredView(source, R.id.rl_teaching_program, "field 'rl_teaching_program' and method 'onViewClick'");
    target.rl_teaching_program = finder.castView(view, R.id.rl_teaching_program, "field 'rl_teaching_program'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recruitment_program, "field 'rl_recruitment_program' and method 'onViewClick'");
    target.rl_recruitment_program = finder.castView(view, R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlLessonPlan opens the lesson-plan dialog, but only once the details have supplied at least
    // one lesson.
    view = finder.findRequiredView(source, R.id.rlLessonPlan, "field 'rlLessonPlan' and method 'onViewClick'");
    target.rlLessonPlan = finder.castView(view, R.id.rlLessonPlan, "field 'rlLessonPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_shopping_car gets no listener here; its clicks are handled by an Rx click stream set up
    // in the activity's setListener, not by onViewClick.
    target.iv_shopping_car = finder.castView((View) finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car'"), R.id.iv_shopping_car, "field 'iv_shopping_car'");
    // rl_head_menu's background alpha is driven by the scroll callback, starting from 0 after
    // initView.
    target.rl_head_menu = finder.castView((View) finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'"), R.id.rl_head_menu, "field 'rl_head_menu'");
    target.tv_comment_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'"), R.id.tv_comment_count, "field 'tv_comment_count'");
    target.rl_comment2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_comment2, "field 'rl_comment2'"), R.id.rl_comment2, "field 'rl_comment2'");
    target.rl_comment1 = finder.castView((View) finder.findRequiredView(source, R.id.rl_comment1, "field 'rl_comment1'"), R.id.rl_comment1, "field 'rl_comment1'");
    view = finder.findRequiredView(source, R.id.tv_watch_comment, "field 'tv_watch_comment' and method 'onViewClick'");
    target.tv_watch_comment = finder.castView(view, R.id.tv_watch_comment, "field 'tv_watch_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_back finishes the activity through onViewClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_subscribe, rl_sign_up and rl_add_shoppingcar are disabled in onResume and later handed to
    // the course status item in refreshCourseDetails.
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClick'");
    target.rl_subscribe = finder.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_add_shoppingcar, like the cart icon, gets no listener here; its Rx click stream checks
    // login before adding to the cart.
    target.rl_add_shoppingcar = finder.castView((View) finder.findRequiredView(source, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'"), R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
    view = finder.findRequiredView(source, R.id.rl_sign_up, "field 'rl_sign_up' and method 'onViewClick'");
    target.rl_sign_up = finder.castView(view, R.id.rl_sign_up, "field 'rl_sign_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_course_state goes to the status item's doShare together with the buy, cart and audition
    // views.
    target.iv_course_state = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_state, "field 'iv_course_state'"), R.id.iv_course_state, "field 'iv_course_state'");
    target.rl_watch_comment = finder.castView((View) finder.findRequiredView(source, R.id.rl_watch_comment, "field 'rl_watch_comment'"), R.id.rl_watch_comment, "field 'rl_watch_comment'");
    view = finder.findRequiredView(source, R.id.rl_belone_campus, "field 'rl_belone_campus' and method 'onViewClick'");
    target.rl_belone_campus = finder.castView(view, R.id.rl_belone_campus, "field 'rl_belone_campus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_add_shopcar = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_shopcar, "field 'tv_add_shopcar'"), R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
    // The reviewer fields without a suffix fill the first comment row, and those ending in 2 fill
    // the second; both rows are filled in fillCampusComments.
    target.reviewerHead = finder.castView((View) finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'"), R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerName = finder.castView((View) finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'"), R.id.reviewerName, "field 'reviewerName'");
    target.commentDate = finder.castView((View) finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'"), R.id.commentDate, "field 'commentDate'");
    // StarLevelBar and ExpandableTextView are the app's own widgets; the cast checks only the
    // type. fillCampusComments later calls setScore and setText on them.
    target.starLevelBar = finder.castView((View) finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'"), R.id.starLevelBar, "field 'starLevelBar'");
    target.commentContent = finder.castView((View) finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'"), R.id.commentContent, "field 'commentContent'");
    target.tv_sign_up = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'"), R.id.tv_sign_up, "field 'tv_sign_up'");
    target.reviewerHead2 = finder.castView((View) finder.findRequiredView(source, R.id.reviewerHead2, "field 'reviewerHead2'"), R.id.reviewerHead2, "field 'reviewerHead2'");
    target.reviewerName2 = finder.castView((View) finder.findRequiredView(source, R.id.reviewerName2, "field 'reviewerName2'"), R.id.reviewerName2, "field 'reviewerName2'");
    target.commentDate2 = finder.castView((View) finder.findRequiredView(source, R.id.commentDate2, "field 'commentDate2'"), R.id.commentDate2, "field 'commentDate2'");
    target.starLevelBar2 = finder.castView((View) finder.findRequiredView(source, R.id.starLevelBar2, "field 'starLevelBar2'"), R.id.starLevelBar2, "field 'starLevelBar2'");
    target.commentContent2 = finder.castView((View) finder.findRequiredView(source, R.id.commentContent2, "field 'commentContent2'"), R.id.commentContent2, "field 'commentContent2'");
    target.tv_course_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'"), R.id.tv_course_title, "field 'tv_course_title'");
    // rlPackage opens the activity-package dialog when clicked.
    view = finder.findRequiredView(source, R.id.rlPackage, "field 'rlPackage' and method 'onViewClick'");
    target.rlPackage = finder.castView(view, R.id.rlPackage, "field 'rlPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvActiveTime = finder.castView((View) finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'"), R.id.tvActiveTime, "field 'tvActiveTime'");
    target.tvDisCountIcon = finder.castView((View) finder.findRequiredView(source, R.id.tvDisCountIcon, "field 'tvDisCountIcon'"), R.id.tvDisCountIcon, "field 'tvDisCountIcon'");
    target.ivDiscountTip = finder.castView((View) finder.findRequiredView(source, R.id.ivDiscountTip, "field 'ivDiscountTip'"), R.id.ivDiscountTip, "field 'ivDiscountTip'");
    target.tvDiscountMsg = finder.castView((View) finder.findRequiredView(source, R.id.tvDiscountMsg, "field 'tvDiscountMsg'"), R.id.tvDiscountMsg, "field 'tvDiscountMsg'");
    // rlRootLayout itself is never shown or hidden; its parent view is what the activity hands to
    // ActiveDialog.
    target.rlRootLayout = finder.castView((View) finder.findRequiredView(source, R.id.rlRootLayout, "field 'rlRootLayout'"), R.id.rlRootLayout, "field 'rlRootLayout'");
    target.llActivies = finder.castView((View) finder.findRequiredView(source, R.id.llActivies, "field 'llActivies'"), R.id.llActivies, "field 'llActivies'");
    // This is the last lookup. If every id resolved, all bound fields are non-null when bind
    // returns.
    target.llActiveTime = finder.castView((View) finder.findRequiredView(source, R.id.llActiveTime, "field 'llActiveTime'"), R.id.llActiveTime, "field 'llActiveTime'");
  }

  /**
   * Clears each field set by bind, in the same order, so the activity stops holding the view tree.
   * The click listeners stay on the views themselves. Any activity code that reads these fields
   * afterwards gets null.
   */
  @Override
  public void unbind(T target) {
    target.iv_menu = null;
    target.sv_course_detail = null;
    target.iv_scroll_top = null;
    target.iv_head_img = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.tv_course_school_price = null;
    target.rlDisCountPlan = null;
    target.tv_moment_quit = null;
    target.tv_moment_join = null;
    target.tv_free_listen = null;
    target.tv_signup_count = null;
    target.tv_browse_count = null;
    target.tv_campus_name = null;
    target.tv_adaptive_population = null;
    target.tv_teaching_target = null;
    target.tv_course_highlight = null;
    target.tv_teacher_name = null;
    target.tv_course_address_detail = null;
    target.tv_course_order_detail = null;
    target.rl_teaching_program = null;
    target.rl_recruitment_program = null;
    target.rlLessonPlan = null;
    target.iv_shopping_car = null;
    target.rl_head_menu = null;
    target.tv_comment_count = null;
    target.rl_comment2 = null;
    target.rl_comment1 = null;
    target.tv_watch_comment = null;
    target.iv_back = null;
    target.rl_subscribe = null;
    target.rl_add_shoppingcar = null;
    target.rl_sign_up = null;
    target.iv_course_state = null;
    target.rl_watch_comment = null;
    target.rl_belone_campus = null;
    target.tv_add_shopcar = null;
    target.reviewerHead = null;
    target.reviewerName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.commentContent = null;
    target.tv_sign_up = null;
    target.reviewerHead2 = null;
    target.reviewerName2 = null;
    target.commentDate2 = null;
    target.starLevelBar2 = null;
    target.commentContent2 = null;
    target.tv_course_title = null;
    target.rlPackage = null;
    target.tvActiveTime = null;
    target.tvDisCountIcon = null;
    target.ivDiscountTip = null;
    target.tvDiscountMsg = null;
    target.rlRootLayout = null;
    target.llActivies = null;
    target.llActiveTime = null;
  }
}
