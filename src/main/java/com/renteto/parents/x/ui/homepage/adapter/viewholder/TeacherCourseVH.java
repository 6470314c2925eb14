/*
 * Fills one course row of a teacher's course list from a Goods record: prices, dates, enrolment
 * count, privilege labels, service flags, a promotion tag and a stamp. The three-argument bind
 * runs the basic bind and then fills the variable field with the teacher or the campus name. The
 * holder takes no click listener, and the distance is shown from nearest with a km suffix.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.PrivilegeTextView;

public class TeacherCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.stamp)
    View stamp;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.extras)
    public View extras;
    @Bind(R.id.infoArea)
    public LinearLayout infoArea;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.panicBuyTag)
    ImageView panicBuyTag;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.teacherName)
    TextView teacherName;

    @Bind(R.id.openWeekDay)
    TextView openWeekDay;

    public TeacherCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        // Both prices use the fullwidth yen sign; the original price gets its strike-through on
        // every bind since holders are reused, and setFlags replaces the paint's other flags.
        saleMoney.setText("￥" + goods.mall_cost);
        originalMoney.setText("￥" + goods.cost);
        originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(goods.open_date + "至" + goods.end_date);
        // The span starts at index 2, right after the two-character prefix 已报, and ends before the
        // slash, so only the enrolled count is colored; e.g. saled 5 and total 20 give 已报5/20人
        // with only "5" colored.
        String counter = "已报" + goods.saled + "/" + goods.total + "人";
        SpannableString spannableString = new SpannableString(counter);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2,
                counter.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(spannableString);

        // Existing children of privileges are kept: the shortfall is appended or the surplus
        // removed from the front, then each child is refilled by index. A null list counts as zero
        // and empties the container; e.g. 3 children and 1 privilege remove the first 2.
        int dynamicCount = 0;
        if (goods.privileges == null) {
            dynamicCount = 0;
        } else {
            dynamicCount = goods.privileges.size();
        }
        int findViewCount = privileges.getChildCount();
        if (findViewCount != dynamicCount) {
            if (dynamicCount > findViewCount) {
                int diffCount = dynamicCount - findViewCount;
                for (int i = 0; i < diffCount; i++) {
                    // The seeded privilege is overwritten by the refill loop below.
                    privileges.addView(PrivilegeTextView.getFactory()
                            .create(itemView.getContext(), goods.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, findViewCount - dynamicCount);
            }
        }

        for (int i = 0; i < dynamicCount; i++) {
            // The cast needs the container to hold only PrivilegeTextView children.
            PrivilegeTextView privilegeTextView = (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(goods.privileges.get(i));
        }
        // Reset first because the holder is reused; the tag then shows only when
        // panic_buy_existing is exactly "1".
        panicBuyTag.setVisibility(View.INVISIBLE);
        if ("1".equals(goods.panic_buy_existing)) {
            panicBuyTag.setVisibility(View.VISIBLE);
        }
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.nearest + "km");
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        openWeekDay.setText(goods.goods_week);
        //盖章
        try {
            // is_enforce must parse as an integer: 3 shows the stamp and any other number hides
            // it. A null or non-numeric value throws NumberFormatException, which is only logged,
            // and the stamp keeps whatever visibility the previous bind left.
            int is_enforce = Integer.valueOf(goods.is_enforce);
            if (is_enforce == 3) {
                stamp.setVisibility(View.VISIBLE);
            } else {
                stamp.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts the teacher name, or 待定 when empty, into unstableField and disables it when
     * isShowTeacherLogo is true, hiding teacherName so the name appears once; otherwise the field
     * shows campus_name.
     */
    public void bind(GoodsResponse.Result.Goods goods, int position, boolean isShowTeacherLogo) {
        bind(goods, position);
        unstableField.setEnabled(!isShowTeacherLogo);
        if (isShowTeacherLogo) teacherName.setVisibility(View.GONE);
        unstableField.setText(isShowTeacherLogo? (TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name) : goods.campus_name);
    }
}
