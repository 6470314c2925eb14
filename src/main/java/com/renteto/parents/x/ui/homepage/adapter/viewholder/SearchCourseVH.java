/*
 * Fills one course row of a search result list from a Goods record: teacher photo, prices, dates,
 * remaining places, privilege labels and service flags. The four-argument bind runs the basic bind
 * first and then adjusts the variable field and the logo area, so the basic bind's work must be
 * done before those adjustments. Text prefixes depend on AppConfig.templetStatus, which is read
 * again on every bind. Teacher photo taps go to the CourseSearchClickListener passed to the
 * constructor.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class SearchCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;
    @Bind(R.id.transparentLayout)
    RelativeLayout transparentLayout;
    @Bind(R.id.logo) ImageView logo;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.saleCounter) TextView saleCounter;
    @Bind(R.id.unstableField) TextView unstableField;
    @Bind(R.id.openDate) TextView openDate;
    @Bind(R.id.originalMoney) TextView originalMoney;
    @Bind(R.id.saleMoney) TextView saleMoney;
    @Bind(R.id.areaDistance) TextView distanceCounter;
    @Bind(R.id.privileges) LinearLayout privileges;
    @Bind(R.id.privilegePriceTag) PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.exitAnyTime) TextView exitAnyTime;
    @Bind(R.id.joinAnyTime) TextView joinAnyTime;
    @Bind(R.id.freeTrail) TextView freeTrail;
    @Bind(R.id.teacherName) TextView teacherName;

    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;

    @Bind(R.id.openWeekDay)
    TextView openWeekDay;

    /**
     * Receives teacher-detail taps from the logo; set once in the constructor and used by every
     * bind of this holder.
     */
    CourseSearchClickListener courseSearchClickImpl;

    public SearchCourseVH(View itemView, CourseSearchClickListener courseSearchClickImpl) {
        super(itemView);
        // Must run before any bind call, since every @Bind field stays null until ButterKnife
        // fills it from itemView.
        ButterKnife.bind(this, itemView);
        this.courseSearchClickImpl = courseSearchClickImpl;
    }

    @Override
    public void bind(final GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        transparentLayout.setBackgroundColor(ContextCompat.getColor(
                ParentApplication.getContext(), R.color.themeColor));
        // mutate gives this view its own drawable state, so the alpha of 150 out of 255 does not
        // spread to other views sharing the same color drawable; it follows setBackgroundColor so
        // the alpha applies to the color just set.
        transparentLayout.getBackground().mutate().setAlpha(150);
        // Placeholder and error use the same default teacher picture, so a missing or failed photo
        // shows it and a recycled row does not keep the previous teacher's photo while loading.
        GlideUtil.load(ParentApplication.getContext(), goods.teacher_photo, logo,
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment));
        saleMoney.setText("¥"+goods.mall_cost);
        // An empty or null cost hides the original price with INVISIBLE, which keeps its space so
        // the sale price does not shift.
        if(TextUtils.isEmpty(goods.cost)){
            originalMoney.setVisibility(View.INVISIBLE);
        }else{
            originalMoney.setText(goods.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // Set on every bind because the holder is reused; setFlags replaces the paint's flags with
        // the strike-through flag alone.
        originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String openTime = null;
        String actualWeek = null;
        // Under templet001 both lines get a label prefix; any other template shows the bare
        // values, e.g. open_date and end_date joined by 至.
        switch (AppConfig.templetStatus){
            case templet001:
                openTime = "时间："+goods.open_date+"至"+goods.end_date;
                actualWeek = "日期："+goods.goods_week;
                break;
            default:
                openTime = goods.open_date+"至"+goods.end_date;
                actualWeek = goods.goods_week;
                break;
        }
        openDate.setText(openTime);
        openWeekDay.setText(actualWeek);
        // Only the string "1" marks a full class: the counter is hidden and the full image shown.
        // Any other value, including null, shows remaining places as total minus saled, e.g. total
        // 20 and saled 5 give 剩余15个名额.
        if("1".equals(goods.is_full_class)){
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        }else{
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            String counter = "剩余" + (goods.total - goods.saled) + "个名额";
            SpannableString spannableString = new SpannableString(counter);
            switch (AppConfig.templetStatus){
                case templet001:
                    break;
                default:
                    break;
            }
            saleCounter.setText(spannableString);
        }

        // Child views of privileges are reused across binds: missing ones are appended, surplus
        // ones removed from the front, then each child is refilled from the list. A null list
        // counts as zero and empties the container. Example: 2 children and 5 privileges add 3
        // views; 4 children and 1 privilege remove the first 3.
        int dynamicCount = 0;
        if (goods.privileges == null) {
            dynamicCount = 0;
        } else {
            dynamicCount = goods.privileges.size();
        }
        int findViewCount = privileges.getChildCount();
        if(findViewCount!=dynamicCount){
            if(dynamicCount>findViewCount){
                int diffCount = dynamicCount-findViewCount;
                for (int i = 0; i < diffCount; i++) {
                    // The privilege passed here only seeds the new view; the loop below sets the
                    // right privilege on each child by index.
                    privileges.addView(PrivilegeTextView.getFactory()
                            .create(itemView.getContext(), goods.privileges.get(i)));
                }
            }else{
                privileges.removeViews(0, findViewCount-dynamicCount);
            }
        }

        for (int i = 0; i < dynamicCount; i++) {
            // The cast needs the container to hold only PrivilegeTextView children, which the
            // factory above supplies.
            PrivilegeTextView privilegeTextView = (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(goods.privileges.get(i));
        }
        if("1".equals(goods.panic_buy_existing)){

        }
        // The tag shows only when present and isUseful returns true; otherwise it is INVISIBLE so
        // the row keeps its layout.
        if (goods.privilege_price_tag != null && goods.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(goods.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.INVISIBLE);
        }
        // Each service label is shown only for the exact string "1"; anything else, including
        // null, removes it with GONE.
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.districtinfo);
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        // A new listener on each bind captures the current goods, so a recycled row reports the
        // course it now shows; taps on a course with an empty teacher_id do nothing.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goods.teacher_id)) {
                    courseSearchClickImpl.onTeacherDetails(goods);
                }
            }
        });
    }

    /**
     * Shows either the teacher name (isShowTeacherLogo true) or the campus name in unstableField;
     * when it shows the teacher the field is disabled, which state-based styling can use, and
     * teacherName is hidden so the name is not shown twice.
     */
    public void bind(final GoodsResponse.Result.Goods goods, int position,
                     boolean isShowTeacherLogo, boolean isTeacherLogoGone) {
        bind(goods, position);
        unstableField.setEnabled(!isShowTeacherLogo);
        if (isShowTeacherLogo) teacherName.setVisibility(View.GONE);
        String actualLocation = null;
        // Under templet001 the campus gets a label prefix, matching the date prefixes in the basic
        // bind.
        switch (AppConfig.templetStatus){
            case templet001:
                actualLocation = "校区："+goods.campus_name;
                break;
            default:
                actualLocation = goods.campus_name;
                break;
        }
        unstableField.setText(isShowTeacherLogo? (TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name) : actualLocation);
        // Hiding the logo area and giving infoArea full-width params with zero left margin lets
        // the info use the freed space; the new params carry no RelativeLayout rules and assume
        // infoArea sits in a RelativeLayout.
        if (isTeacherLogoGone) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            infoArea.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callback the holder uses to report a teacher photo tap, receiving the goods of the tapped
     * row.
     */
    public interface CourseSearchClickListener {
        void onTeacherDetails(GoodsResponse.Result.Goods goods);
    }
}
