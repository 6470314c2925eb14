/*
 * Holds the views of one invoice course row and fills them from an InvoiceCourse plus a selected
 * flag supplied by the adapter. The constructor looks up each view once and forces full-width,
 * wrap-content layout params. The three-argument bind then sets the selector icon, loads the
 * teacher photo and writes the teacher, course, campus, date and amount text.
 */
package com.renteto.parents.x.invoice.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

public class InvoiceCourseVH extends SimpleRViewHolder<InvoiceCoursesResponse.Result.InvoiceCourse> {
    ImageView  invoiceCourseSelector;
    ImageView   logo;
    TextView teacherName;
    TextView courseName;
    TextView campusName;
    TextView openDate;
    TextView costCoins;
    FrameLayout courseTeacherArea;

    public InvoiceCourseVH(View itemView) {
        super(itemView);
        invoiceCourseSelector=(ImageView) viewBy(R.id.invoiceCourseSelector);
        logo= (ImageView) viewBy(R.id.logo);
        teacherName=(TextView) viewBy(R.id.teacherName);
        courseName=(TextView) viewBy(R.id.courseName);
        campusName=(TextView) viewBy(R.id.campusName);
        openDate=(TextView) viewBy(R.id.openDate);
        costCoins=(TextView) viewBy(R.id.costCoins);
        // Needed because the adapter inflates with a null root, which discards the XML root's
        // layout params; without this the row would not fill the list's width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets nothing. The adapter calls the three-argument bind instead, because the selected flag
     * lives in the adapter, not in the course.
     */
    @Override
    public void bind(InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse, int position) {
    }


    public void bind(InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse, int position, boolean isSelected) {
        // Both branches set an icon, so a recycled row never keeps the previous row's selection
        // image.
        if (isSelected) {
            invoiceCourseSelector.setImageResource(R.mipmap.ic_invoice_header_type_selected);
        } else {
            invoiceCourseSelector.setImageResource(R.mipmap.ic_invoice_header_type_unselected);
        }
        // The same default teacher image is given as Glide's placeholder and error image, so it
        // shows while a photo loads and when loading fails.
        GlideUtil.load(ParentApplication.getContext(),invoiceCourse.photo,logo,new RequestOptions()
                .placeholder(R.mipmap.ic_invoice_default_teacher)
                .error(R.mipmap.ic_invoice_default_teacher)
        );
        teacherName.setText(invoiceCourse.teacher_name);
        courseName.setText(invoiceCourse.goods_name);
        campusName.setText(invoiceCourse.campus_name);
        openDate.setText(invoiceCourse.goods_date);
        // The amount is inserted into the text_rmb_prefix string resource.
        costCoins.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_rmb_prefix, invoiceCourse.amount));
    }
}
