/*
 * Fills one teacher row from a teacher entry: the photo through Glide, the name with a
 * placeholder, an excellence badge, seniority, course labels, intro, up to two shortened tags, a
 * sex icon and the campus name. The constructor binds all view fields with ButterKnife, so bind
 * can only run after construction. The three-argument bind calls the two-argument bind first and
 * then overrides the visibility of the intro and campus views. Views hidden in one call are shown
 * again in a later call whenever that teacher has the data.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder for a single teacher item; the view fields below are filled by ButterKnife from the item
 * layout ids.
 */
public class TeacherVH extends SimpleViewHolder<TeachersResponse.Result.Teacher> {

    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.excellentTeacher)
    ImageView excellentTeacher;
    @Bind(R.id.teachingYear)
    TextView teachingYear;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.teacherTag1)
    TextView teacherTag1;
    @Bind(R.id.teacherTag2)
    TextView teacherTag2;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.belongCampuses)
    TextView belongCampuses;

    public TeacherVH(View itemView) {
        super(itemView);
        // Must follow super so the fields exist before any bind call reads them.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(TeachersResponse.Result.Teacher item, int position) {

        // The same default image serves as placeholder and error image, so an empty or failing
        // photo URL still shows the default.
        GlideUtil.load(ParentApplication.getContext(), item.photo, head, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        if (TextUtils.isEmpty(item.realname))
            name.setText(R.string.text_teacher_name_placeholder);
        else
            name.setText(item.realname);

        // The badge shows only when is_excellent is exactly "1"; null or any other value hides it.
        ViewUtils.setVisible(excellentTeacher, "1".equals(item.is_excellent));

        // Both branches set visibility, so a teacher without seniority hides the line, and a later
        // teacher with seniority shows it again.
        if (TextUtils.isEmpty(item.seniority)) {
            teachingYear.setVisibility(View.GONE);
        } else {
            teachingYear.setVisibility(View.VISIBLE);
            teachingYear.setText(CPResourceUtil.getString(teachingYear.getContext(), R.string.text_teacher_teaching_years, item.seniority));
        }

        // Labels are joined with two trailing spaces each, e.g. ["Math","Art"] becomes "Math  Art
        // "; a null or empty list shows the no-classes text instead.
        if (item.goods_label == null || item.goods_label.size() == 0) {
            courses.setText(R.string.text_teacher_no_classes);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String courseName : item.goods_label) {
                sb.append(courseName).append("  ");
            }
            courses.setText(sb.toString());
        }

        introduce.setText(TextUtils.isEmpty(item.intro) ? "无" : item.intro);


        // Only the first two labels are shown and any further ones are ignored; e.g. three labels
        // fill both tags and drop the third.
        if (item.label == null || item.label.size() == 0) {
            teacherTag1.setVisibility(View.GONE);
            teacherTag2.setVisibility(View.GONE);
        } else if (item.label.size() == 1) {
            teacherTag1.setVisibility(View.VISIBLE);
            teacherTag1.setText(tagGenerator(item.label.get(0)));
            teacherTag2.setVisibility(View.GONE);
        } else {
            teacherTag1.setVisibility(View.VISIBLE);
            teacherTag2.setVisibility(View.VISIBLE);
            teacherTag1.setText(tagGenerator(item.label.get(0)));
            teacherTag2.setText(tagGenerator(item.label.get(1)));
        }


        // "1" picks the male icon, "2" the female icon, and null or any other value hides the
        // icon.
        if ("1".equals(item.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(item.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            sex.setVisibility(View.GONE);
        }

        belongCampuses.setText(item.campus_name);
    }


    /**
     * Null or empty gives ""; longer than six characters is cut to six plus "...", e.g. "ABCDEFGH"
     * becomes "ABCDEF...", while "ABCDEF" stays as is.
     */
    static String tagGenerator(String source) {
        if (TextUtils.isEmpty(source))
            return "";
        else
            return source.length() > 6 ? (source.substring(0, 6) + "...") : source;
    }

    /**
     * Runs the full bind first, then sets visibility afterward, so these settings win over
     * anything the full bind left; isTab decides whether the campus line is hidden or shown.
     */
    public void bind(TeachersResponse.Result.Teacher item, int position, boolean isTab) {
        bind(item,position);

        if (isTab) {
            introduce.setVisibility(View.GONE);
            belongCampuses.setVisibility(View.GONE);
        } else {
            introduce.setVisibility(View.GONE);
            belongCampuses.setVisibility(View.VISIBLE);
        }
    }
}
