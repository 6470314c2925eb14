/*
 * Shows RollingCourse items as item_manage_student rows. onCreate inflates the row against the
 * parent without attaching it and wraps it in ViewHolder, which fills its fields through
 * ButterKnife. onBind then switches two views by position: it shows currentStu and hides changeStu
 * on the first row, and does the reverse on every other row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ManageStudentAdapter extends BaseRecyclerAdapter<RollingCourseListResponse.ResultBean.RollingCourse> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_student, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final RollingCourseListResponse.ResultBean.RollingCourse rollingCourseBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Both branches set both views because holders are recycled. A holder that last showed
        // position 0 would otherwise keep currentStu visible when rebound to, say, position 3.
        if (position == 0) {
            ViewUtils.setVisible(holder.currentStu, true);
            ViewUtils.setVisible(holder.changeStu, false);
        } else {
            ViewUtils.setVisible(holder.currentStu, false);
            ViewUtils.setVisible(holder.changeStu, true);
        }

    }

    class ViewHolder extends Holder {
        @Bind(R.id.ivChildPhoto)
        ImageView ivChildPhoto;
        @Bind(R.id.tvStuName)
        TextView tvStuName;
        @Bind(R.id.tvStuClass)
        TextView tvStuClass;
        @Bind(R.id.currentStu)
        TextView currentStu;
        @Bind(R.id.tvStuNo)
        TextView tvStuNo;
        @Bind(R.id.delete)
        TextView delete;
        @Bind(R.id.changeStu)
        TextView changeStu;

        /**
         * Binding here, once per holder, means onBind can use the fields directly on every rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
