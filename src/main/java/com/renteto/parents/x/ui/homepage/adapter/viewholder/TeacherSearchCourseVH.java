/*
 * Fills one course row of a teacher search list from a Goods record: teacher photo, prices, dates,
 * enrolment count or full-class image, privilege labels, price tag and service flags. The
 * four-argument bind runs the basic bind first, then picks the teacher or campus name for the
 * variable field and can collapse the logo area. The holder takes no click listener and adds no
 * template prefixes, and it removes an unusable price tag with GONE.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class TeacherSearchCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {

    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.areaDistance)
    TextView distanceCounter;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.teacherName)
    TextView teacherName;

    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;

    public TeacherSearchCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        // Placeholder and error use the same default teacher picture, so rows without a photo or
        // with a failed load do not keep a previous row's image.
        GlideUtil.load(ParentApplication.getContext(), goods.teacher_photo, logo,
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment));
        saleMoney.setText("￥" + goods.mall_cost);
        // An empty or null cost hides the original price but keeps its space; the strike-through
        // is set on every bind because the holder is reused.
        if (TextUtils.isEmpty(goods.cost)) {
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(goods.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(goods.open_date + "至" + goods.end_date);
        // Only "1" in is_full_class swaps the counter for the full-class image. Otherwise the
        // counter reads enrolled over total, e.g. saled 5 and total 20 give 已报5/20人, and the span
        // from index 2 to the slash colors only "5" in the theme color.
        if ("1".equals(goods.is_full_class)) {
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            String counter = "已报" + goods.saled + "/" + goods.total + "人";
            SpannableString spannableString = new SpannableString(counter);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ParentApplication.getContext(),
                            R.color.themeColor)), 2, counter.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            saleCounter.setText(spannableString);
        }

        // Reuses privilege child views: the shortfall is appended or the surplus removed from the
        // front so the count matches the list, then each child is set by index. Example: 3
        // children and a null or empty list remove all 3.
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
                    privileges.addView(PrivilegeTextView.getFactory()
                            .create(itemView.getContext(), goods.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, findViewCount - dynamicCount);
            }
        }

        for (int i = 0; i < dynamicCount; i++) {
            // The cast is valid only while the container holds nothing but PrivilegeTextView
            // children.
            PrivilegeTextView privilegeTextView = (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(goods.privileges.get(i));
        }
        if ("1".equals(goods.panic_buy_existing)) {

        }
        // The tag is shown only when it exists and isUseful returns true; otherwise it is GONE, so
        // the row collapses where the tag was.
        if (goods.privilege_price_tag != null && goods.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(goods.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.GONE);
        }
        // Each service label is shown only for the exact string "1"; null or any other value
        // removes it.
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.districtinfo);
        // An empty or null teacher name shows 待定.
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        openWeekDay.setText(goods.goods_week);
    }

    /**
     * When isShowTeacherLogo is true the field shows the teacher name, or 待定, and is disabled, and
     * teacherName is hidden so the name appears once; otherwise the field shows campus_name.
     */
    public void bind(final GoodsResponse.Result.Goods goods, int position,
                     boolean isShowTeacherLogo, boolean isTeacherLogoGone) {
        bind(goods, position);
        unstableField.setEnabled(!isShowTeacherLogo);
        if (isShowTeacherLogo) teacherName.setVisibility(View.GONE);
        unstableField.setText(isShowTeacherLogo ? (TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name) : goods.campus_name);
        // Collapses the logo area and gives infoArea full width with zero left margin; the new
        // RelativeLayout params carry no layout rules from XML and assume a RelativeLayout parent.
        if (isTeacherLogoGone) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            infoArea.setLayoutParams(layoutParams);
        }
    }

}
