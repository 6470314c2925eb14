/*
 * Popup listing an order's sub-orders by name and reporting the tapped one to a callback.
 * onViewCreated wires a cancel button that just dismisses and an item listener on the list.
 * refresh supplies the data, building the private adapter on the first call and reusing it
 * afterwards. The adapter inflates one row per sub-order, and the view holder writes its
 * sub_goods_name into the row. Dimming on show is undone by the dismiss listener set in
 * otherAttrs.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class EvaluationCoursesPopupWindow extends BasePopupWindow {
    /**
     * May be null; item taps are then ignored.
     */
    private Callback callback;

    private ListView courses;
    /**
     * Null until the first refresh; item clicks read the tapped sub-order through it.
     */
    private EvaluationCoursesAdapter evaluationCoursesAdapter;
    private Button cancel;

    public EvaluationCoursesPopupWindow(Activity baseActivity, Callback callback) {
        super(baseActivity);
        this.callback = callback;
    }

    @Override
    protected int getWindowWidth() {
        // Four fifths of the value Utils.getWidth returns, multiplied before dividing so integer
        // division truncates once: 1080 gives 4320 / 5 = 864.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_evaluation_courses;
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

    @Override
    protected void onViewCreated(View view) {
        cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluationCoursesPopupWindow.this.dismiss();
            }
        });

        courses = (ListView) view.findViewById(R.id.courses);
        // Tapping an item does not close the popup; the callback decides what follows.
        courses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onEvaluateCourse(evaluationCoursesAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Must come after onViewCreated, since the first call sets the adapter on courses; later calls
     * pass the new list to the existing adapter instead of replacing it.
     */
    public void refresh(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
        if (evaluationCoursesAdapter != null) {
            evaluationCoursesAdapter.refresh(subOrders);
        } else {
            evaluationCoursesAdapter = new EvaluationCoursesAdapter(subOrders);
            courses.setAdapter(evaluationCoursesAdapter);
        }
    }

    public interface Callback {
        void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder);
    }

    private static final class EvaluationCoursesAdapter extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder, EvaluationCourseVH> {

        public EvaluationCoursesAdapter(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
            super(subOrders);
        }

        @Override
        protected EvaluationCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
            // Inflating with a null parent means the layout params declared on the row's root in
            // XML are not applied.
            return new EvaluationCourseVH(inflater.inflate(R.layout.widget_evaluation_course,null));
        }

        @Override
        protected void onBindViewHolder(EvaluationCourseVH holder, int position) {
            // Fetches the sub-order for this position and lets the holder fill its row; position
            // is passed on, but the holder does not use it.
            holder.bind(getItem(position),position);
        }
    }

    private static final class EvaluationCourseVH extends SimpleViewHolder<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {
        private TextView name;

        public EvaluationCourseVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder parentSubOrder, int position) {
            name.setText(parentSubOrder.sub_goods_name);
        }
    }
}
