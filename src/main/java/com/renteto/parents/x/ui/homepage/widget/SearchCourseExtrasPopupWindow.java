/*
 * Shows a popup with one course's details (campus, teacher, lesson count, lesson length) and two
 * action buttons. refreshExtras fills the labels and keeps the course it was given. The appoint
 * and join click handlers pass that stored course to the Callback set through setCallback. Until
 * both a callback and a course exist, the buttons do nothing.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SearchCourseExtrasPopupWindow extends BasePopupWindow {

    @Bind(R.id.campusName) TextView campusName;
    @Bind(R.id.teacherName) TextView teacherName;
    @Bind(R.id.courseCounter) TextView courseCounter;
    @Bind(R.id.courseTime) TextView courseTime;
    @Bind(R.id.appoint) TextView appoint;
    @Bind(R.id.join) TextView join;
    /**
     * Set only by refreshExtras. Both click handlers check it for null, so a click before the
     * first refresh is ignored.
     */
    private GoodsResponse.Result.Goods extras;

    private Callback callback;

    /**
     * The size given here is passed to the base popup after it is built. getWindowWidth and
     * getWindowHeight below give their own values to the base class separately.
     */
    public SearchCourseExtrasPopupWindow(Activity activity, int width, int height) {
        super(activity);
        setWidth(width);
        setHeight(height);
    }


    @Override
    protected void onViewCreated(View view) {
        // Binding has to run before the listeners are attached, because appoint and join stay null
        // until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this,view);
        setAnimationStyle(R.style.AnimationFade);
        appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing callback or course turns the click into a no-op rather than a
                // NullPointerException.
                if(callback != null&&extras != null){
                    callback.onAudition(extras);
                }
            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null&&extras != null){
                    callback.onSign(extras);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only delegates to the base class; the popup shows whatever refreshExtras last wrote.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Writes into the views bound in onViewCreated, so that must have run first. A null goods
     * throws on the first field read.
     */
    public void refreshExtras(GoodsResponse.Result.Goods goods){
        this.extras = goods;
        campusName.setText(goods.campus_name);
        // TextUtils.isEmpty treats both null and "" as missing, and either one shows the fixed
        // placeholder instead of a teacher name.
        if(TextUtils.isEmpty(goods.teacher_name)){
            teacherName.setText("主讲老师："+"待定");
        }else{
            teacherName.setText("主讲老师："+goods.teacher_name);
        }
        courseCounter.setText("课时总数："+goods.lesson_total+"课时");
        courseTime.setText("课时长度："+goods.minutes+"分钟/课时");
        // Only the exact string "1" enables the trial button. Null or any other value disables it,
        // and the constant-first equals avoids a null dereference.
        if("1".equals(goods.is_audition)){
            appoint.setText("试听");
            appoint.setClickable(true);
        }else{
            appoint.setText("无试听");
            // setOnClickListener made the view clickable, so it is explicitly turned off here. It
            // must be turned back on when a later course allows trials.
            appoint.setClickable(false);
        }
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popwindow_search_course_extras;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * onAudition is fired from the appoint button and onSign from the join button. Each receives
     * the course stored by the last refreshExtras.
     */
    public interface Callback{
        void onSign(GoodsResponse.Result.Goods extras);
        void onAudition(GoodsResponse.Result.Goods extras);
    }
}
