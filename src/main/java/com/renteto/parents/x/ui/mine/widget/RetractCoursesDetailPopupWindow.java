/*
 * A popup that lists refundable courses under a title showing the total refundable amount. refresh
 * writes the total into the title, then fills the list adapter or builds it on first use, and sets
 * the window height. The height wraps the content for up to two rows and is fixed at 200 dp beyond
 * that, and update applies it. showAtLocation dims the activity, and the dismiss listener restores
 * it. The dismiss button closes the window. refresh uses views found in onViewCreated, so the
 * content view must exist first.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class RetractCoursesDetailPopupWindow extends BasePopupWindow{
    private Button dismiss;
    private TextView title;
    private ListView details;

    private RetractCoursesDetailAdapter retractCoursesDetailAdapter;

    public RetractCoursesDetailPopupWindow(Activity fActivity) {
        super(fActivity);
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_retract_courses_detail;
    }

    @Override
    protected int getWindowWidth() {
        // Four fifths of the width Utils.getWidth returns, in integer math. For example, 1080
        // gives 1080*4/5 = 864.
        return Utils.getWidth(baseActivity)*4/5;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    /**
     * Views are found by id here instead of bound. title and details must be set before refresh
     * runs.
     */
    @Override
    protected void onViewCreated(View contentView) {
        dismiss = (Button) contentView.findViewById(R.id.dismiss);
        title = (TextView) contentView.findViewById(R.id.title);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        details = (ListView) contentView.findViewById(R.id.details);
    }

    public void refresh(List<QueryRetractCourseDetailResponse.Result.RetractDetail> list,String retractTips){
        // retractTips is inserted as it is, so a null value prints as the text null.
        title.setText("可退金额: "+retractTips+"元");
        // The adapter is made on the first refresh and reused after that, so later calls only swap
        // its data.
        if (retractCoursesDetailAdapter!=null){
            retractCoursesDetailAdapter.refresh(list);
        }else{
            retractCoursesDetailAdapter = new RetractCoursesDetailAdapter(list);
            details.setAdapter(retractCoursesDetailAdapter);
        }
        // Cap the height once the list grows beyond two entries
        if (retractCoursesDetailAdapter.getCount()<=2)setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        else setHeight(Utils.dp2px(baseActivity,200));
        // Pushes the new height to a window that may already be showing.
        update();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity,0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Builds each row by inflating one layout in createViewHolder, and onBindViewHolder passes the
     * item and its position to the holder.
     */
    private final static class RetractCoursesDetailAdapter extends SimpleAdapter<QueryRetractCourseDetailResponse.Result.RetractDetail,RetractCourseDetailVH>{

        public RetractCoursesDetailAdapter(List<QueryRetractCourseDetailResponse.Result.RetractDetail> list) {
            super(list);
        }

        @Override
        protected RetractCourseDetailVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
            // Inflated with a null parent, so the inflater does not apply the row root's layout
            // parameters from XML.
            return new RetractCourseDetailVH(layoutInflater.inflate(R.layout.widget_retract_course_detail,null));
        }

        @Override
        protected void onBindViewHolder(RetractCourseDetailVH holder, int position) {
            holder.bind(getItem(position),position);
        }
    }

    /**
     * Holds the three text views of one row, found once in the constructor.
     */
    private final static class RetractCourseDetailVH extends SimpleViewHolder<QueryRetractCourseDetailResponse.Result.RetractDetail>{
        private TextView name;
        private TextView freeSession;
        private TextView freeMoney;
        public RetractCourseDetailVH(View itemView) {
            super(itemView);
            this.name = (TextView) viewBy(R.id.name);
            this.freeSession = (TextView) viewBy(R.id.freeSession);
            this.freeMoney = (TextView) viewBy(R.id.freeMoney);
        }

        @Override
        public void bind(QueryRetractCourseDetailResponse.Result.RetractDetail retractDetail, int position) {
            SpannableString nameSpannable = new SpannableString("可退课程: "+retractDetail.goods_name);
            // Offset 6 is the length of the four-character label plus colon and space, so the gray
            // span covers only the course name after it. The same offset works for the lesson line
            // below.
            nameSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),6,nameSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString freeSessionSpannable = new SpannableString("剩余课时: "+retractDetail.finish_lesson+"课时");
            freeSessionSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),6,freeSessionSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString freeMoneySpannable = new SpannableString("可退金额: ￥"+retractDetail.goods_total_amount+"元");
            // This prefix is also six characters long, so the red span starts at the currency sign
            // and covers the amount and the unit.
            freeMoneySpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ca2729")),6,freeMoneySpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(nameSpannable);
            freeSession.setText(freeSessionSpannable);
            freeMoney.setText(freeMoneySpannable);
        }
    }
}
