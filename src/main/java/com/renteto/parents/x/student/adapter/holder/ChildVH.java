/*
 * Renders one child in a list row with avatar, name, student number, combined school text, a
 * default-child tag and a delete button. Each bind redraws these views from the Student, so a
 * recycled row carries no text or tag state over. The tag's look switches between two drawables
 * built once per holder. Deleting is not done here: the row only hands the student id to the
 * OnDeleteStudentListener, and the public bind(boolean) lets an adapter flip just the checker
 * image without a full rebind.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildVH extends SimpleViewHolder<StudentsResponse.Student> {
    CircleImageView childHead;
    TextView childName;
    TextView tvStuNo;
    TextView tvStuClass;
    TextView delete;
    public TextView defaultChildTag;
    public ImageView defaultChildTagChecker;
    /**
     * Set through setListener or directly, since the field is public; while it is null, delete
     * taps do nothing.
     */
    public OnDeleteStudentListener listener;

    public void setListener(OnDeleteStudentListener listener) {
        this.listener = listener;
    }

    /**
     * Outline style for a child that is not the default: white fill, green stroke of width 2, 20dp
     * on the first and third corner arguments and 0 on the second and fourth. Field initializers
     * run after super() and before the constructor body, so the application context must exist
     * when a holder is created.
     */
    private final Drawable giftUnDraw = new DrawableCreator.Builder()
            .setCornersRadius(
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0))
            .setStrokeColor(Color.parseColor("#00b38a"))
            .setSolidColor(Color.parseColor("#ffffff"))
            .setStrokeWidth(2)
            .build();

    /**
     * Filled style for the default child: the fill is the same colour as the stroke and no stroke
     * width is set.
     */
    private final Drawable giftDraw = new DrawableCreator.Builder()
            .setCornersRadius(
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0))
            .setStrokeColor(Color.parseColor("#00b38a"))
            .setSolidColor(Color.parseColor("#00b38a"))
            .build();

    public ChildVH(View itemView) {
        super(itemView);
        childHead = (CircleImageView) viewBy(R.id.childHead);
        childName = (TextView) viewBy(R.id.childName);
        tvStuNo = (TextView) viewBy(R.id.tvStuNo);
        tvStuClass = (TextView) viewBy(R.id.tvStuClass);
        delete = (TextView) viewBy(R.id.delete);
        defaultChildTag = (TextView) viewBy(R.id.defaultChildTag);
        defaultChildTagChecker = (ImageView) viewBy(R.id.defaultChildTagChecker);
    }

    @Override
    public void bind(final StudentsResponse.Student student, int position) {
        GlideUtil.load(ParentApplication.getContext(), student.avatar, childHead,
                new RequestOptions().placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child));

        childName.setText(student.name);

        // The three names are joined with no separator, and a null part prints as "null" under
        // string concatenation.
        tvStuClass.setText(student.student_school_name + student.student_school_grade_name + student.student_school_class_name);
        tvStuNo.setText("NO:" + student.student_num);

        // Only the exact string "1" counts as default; null or any other value takes the second
        // branch.
        if ("1".equals(student.is_default)) {
            bind(true);
            defaultChildTag.setText("当前登录");
            defaultChildTag.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
            defaultChildTag.setBackground(giftDraw);
        } else {
            bind(false);
            defaultChildTag.setText("点击切换");
            defaultChildTag.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.themeColor));
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
            defaultChildTag.setBackground(giftUnDraw);

        }
        // A new click listener is set on every bind so the click uses this row's current student,
        // not one bound earlier.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.deleteStu(student.id);
                }
            }
        });
    }

    public void bind(boolean selected) {
        if (selected) {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        } else {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }

    public interface OnDeleteStudentListener {
        void deleteStu(String studentId);
    }
}
