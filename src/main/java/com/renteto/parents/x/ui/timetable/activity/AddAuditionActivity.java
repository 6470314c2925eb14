/*
 * Screen that books an audition lesson for one goods item. The static starters wrap the goods id,
 * name and result flag in a Serializable Audition extra, and the two startFrom variants route
 * through LoginActivity when the user is not logged in. onViewCreated unpacks that extra, wires
 * throttled clicks and asks the presenter to load the goods detail. The presenter answers through
 * initTimeSelectorWindow or renderNoLessonPlans, and after addAudition it answers through
 * displayAppointSuccessfulWindow. The popups and the submit button all read and replace the shared
 * currentDateLesson, which is the plan that gets submitted.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.timetable.presenter.AddAuditionPresenter;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;
import com.renteto.parents.x.ui.timetable.widget.AppointLessonTimeSelectorPopupWindow;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class AddAuditionActivity extends BaseMvpActivity<AddAuditionView, AddAuditionPresenter> implements AddAuditionView {
    /**
     * Set only by the Activity variant of startFrom; being static, it keeps its value across
     * instances until the next such call, and the success dialog's right button finishes it.
     */
    static private Activity myAudition = null;
    @Bind(R.id.auditionLessonName)
    TextView auditionLessonName;
    @Bind(R.id.auditionLessonNameIndicator)
    LinearLayout auditionLessonNameIndicator;

    @Bind(R.id.auditionWeekDate)
    TextView auditionWeekDate;
    @Bind(R.id.auditionDate)
    TextView auditionDate;
    @Bind(R.id.auditionDateIndicator)
    LinearLayout auditionDateIndicator;
    @Bind(R.id.auditionDateArea)
    LinearLayout auditionDateArea;
    @Bind(R.id.auditionClockTime)
    TextView auditionClockTime;
    @Bind(R.id.auditionClockTimeArea)
    LinearLayout auditionClockTimeArea;
    @Bind(R.id.audition)
    Button audition;
    @Bind(R.id.divider)
    View divider;

    private AppointLessonTimeSelectorPopupWindow lessonDateSelectorPopupWindow;
    private AppointLessonTimeSelectorPopupWindow lessonTimeSelectorPopupWindow;
    private GoodsDetailResponse.Result.LessonPlan currentDateLesson;
    private List<GoodsDetailResponse.Result.LessonPlan> dateLessons;
    /**
     * Maps a plan's open_date to the plans offered on that date; it fills the time popup.
     */
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonsTimes;
    private SimpleTipDialog successDialog;
    private String goodsId; //商品id
    private String goodsName;
    /**
     * Chooses what the success dialog's right button does: return a result code to the caller or
     * open the auditions page.
     */
    private boolean needResult;

    /**
     * Sent as a Serializable extra under the key "PARCELABLE_ARGUMENTS"; only startForResultFrom
     * sets needResult to true.
     */
    public static class Audition implements Serializable {
        public String goodsId;
        public String goodsName;
        public boolean needResult=false;
    }

    public static void startFrom(Activity activity, String goodsId, String goodsName) {
        myAudition=activity;
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        // When logged in, the screen opens directly; otherwise LoginActivity receives a target
        // holding this class and the arguments.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, AddAuditionActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", audition);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.target = AddAuditionActivity.class;
            target.arguments = audition;
            LoginActivity.startFrom(activity, target);
        }
    }

    public static void startFrom(Fragment fragment, String goodsId, String goodsName) {
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(fragment.getActivity(), AddAuditionActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", audition);
            fragment.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.target = AddAuditionActivity.class;
            target.arguments = audition;
            LoginActivity.startFrom(fragment, target);
        }
    }

    /**
     * Launches directly without the login check and expects a result under
     * Constants.REQUEST_CODE_ADD_AUDITION.
     */
    public static void startForResultFrom(Fragment fragment, String goodsId, String goodsName) {
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        audition.needResult=true;
        Intent intent = new Intent(fragment.getActivity(), AddAuditionActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", audition);
        fragment.startActivityForResult(intent, Constants.REQUEST_CODE_ADD_AUDITION);
    }

    @Override
    protected AddAuditionPresenter createPresenter() {
        return new AddAuditionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // With no extra there is no goods id to load, so the screen shows a toast and closes.
        Audition audition = (Audition) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (audition == null) {
            toastMsg(R.string.toast_load_goods_detail_fail);
            finish();
            return;
        }
        this.goodsId = audition.goodsId;
        this.goodsName=audition.goodsName;
        this.needResult=audition.needResult;
        // Each click stream is throttled and registered through addViewSubscription.
        addViewSubscription(RxView.clicks(auditionDateArea).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                displayLessonDateSelectorPopupWindow(auditionDateArea);
            }
        }));
        addViewSubscription(RxView.clicks(auditionClockTimeArea).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                displayLessonTimeSelectorPopupWindow(auditionDateArea);
            }
        }));
        addViewSubscription(RxView.clicks(this.audition).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void nothing) {
                // currentDateLesson stays null until the presenter delivers a non-empty date list,
                // so a tap before loading or with no plans only shows a toast.
                if (currentDateLesson == null) {
                    toastMsg(R.string.toast_no_audition_course);
                    return;
                }
                _presenter.addAudition(goodsId, currentDateLesson);
            }
        }));
        auditionLessonName.setText(goodsName);
        _presenter.loadGoodsDetail(goodsId);
    }
    /**
     * Both popups are null until initTimeSelectorWindow runs, so taps before loading do nothing.
     */
    private void displayLessonDateSelectorPopupWindow(View view) {
        if (lessonDateSelectorPopupWindow != null) {
            lessonDateSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void displayLessonTimeSelectorPopupWindow(View view) {
        if (lessonTimeSelectorPopupWindow != null) {
            lessonTimeSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void initTimeSelectorWindow(List<GoodsDetailResponse.Result.LessonPlan> dateLessons, Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonsTimes) {
        this.dateLessons = dateLessons;
        this.lessonsTimes = lessonsTimes;
        // Defaults the selection to the first date. An empty list keeps the previous selection,
        // which is null on the first load.
        if(dateLessons.size() != 0) {
            this.currentDateLesson = this.dateLessons.get(0);
        }
        initTimeSelectorWindow();
    }

    private void initTimeSelectorWindow() {
        // The date popup lists dateLessons. Picking a date makes that plan current and swaps the
        // time popup's list to the plans for that open_date.
        lessonDateSelectorPopupWindow = new AppointLessonTimeSelectorPopupWindow(visitActivity(), LessonTimeSelectorViewHolder.SelectorType.Date);
        lessonDateSelectorPopupWindow.setLessons(dateLessons);
        lessonDateSelectorPopupWindow.setDateSelectedDelegate(new AppointLessonTimeSelectorPopupWindow.DateSelectedDelegate() {
            @Override
            public void onDateSelected(GoodsDetailResponse.Result.LessonPlan lesson) {
                currentDateLesson = lesson;
                // If lessonsTimes has no entry for the date, get returns null.
                lessonTimeSelectorPopupWindow.setLessons(lessonsTimes.get(lesson.open_date));
                displayCurrentLessonDate();
            }
        });
        lessonTimeSelectorPopupWindow = new AppointLessonTimeSelectorPopupWindow(visitActivity(), LessonTimeSelectorViewHolder.SelectorType.Time);
        lessonTimeSelectorPopupWindow.setTimeSelectedDelegate(new AppointLessonTimeSelectorPopupWindow.TimeSelectedDelegate() {
            @Override
            public void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lesson) {
                // Picking a time replaces the current plan with the time-specific one, and the
                // submit button passes that plan to addAudition.
                currentDateLesson = lesson;
                displayCurrentLessonTime();
            }
        });
        // Seeds the time popup with the plans for the date currently selected.
        lessonTimeSelectorPopupWindow.setLessons(lessonsTimes.get(currentDateLesson.open_date));
        displayCurrentLessonDate();
    }

    @Override
    public void renderNoLessonPlans() {
        auditionDate.setText("无内容");
        auditionClockTime.setText("无内容");
    }

    private void displayCurrentLessonDate() {
        auditionDate.setText(currentDateLesson.open_date);
        // Stays 0 when week is not a number, which falls to the default case: "3" gives 周三, while
        // "7", "0" or "abc" all give 周日.
        int weekDay = 0;
        try {
            weekDay = Integer.valueOf(currentDateLesson.week);
        } catch (NumberFormatException ignored) {
        }
        String week;
        switch (weekDay) {
            case 1:
                week = "周一";
                break;
            case 2:
                week = "周二";
                break;
            case 3:
                week = "周三";
                break;
            case 4:
                week = "周四";
                break;
            case 5:
                week = "周五";
                break;
            case 6:
                week = "周六";
                break;
            default:
                week = "周日";
                break;
        }
        auditionWeekDate.setText(week);
        // The time text is refreshed too, because class_time comes from the same newly selected
        // plan.
        displayCurrentLessonTime();
    }

    private void displayCurrentLessonTime() {
        auditionClockTime.setText(currentDateLesson.class_time);
    }

    @Override
    public void displayAppointSuccessfulWindow() {
        // Built once and reused by later successful bookings.
        if (successDialog == null) {
            successDialog = new SimpleTipDialog.Builder()
                    .attach(this)
                    .title(getString(R.string.text_title_add_audition_success))
                    .tipMsg(getString(R.string.content_add_audition_success))
                    .leftButtonText(getString(R.string.text_button_sure))
                    .rightButtonText(getString(R.string.text_button_retrieve))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Right button: finish the launching activity if recorded, then either
                            // return the success code or open the auditions page, then close this
                            // screen.
                            if(myAudition!=null) {
                                myAudition.finish();
                            }
                            if(needResult){
                                setResult(Constants.RESULT_CODE_ADDA_AUDITION_SUCCESS);
                            }else {
                                MyAuditionsWebActivity.startFrom(visitActivity(), "");
                            }
                            finish();
                        }
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            // Left button closes the dialog and this screen without setting a
                            // result.
                            super.onLeftClick(dialog);
                            finish();
                        }

                    })
                    .create();
        }
        successDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_audition;
    }
}
