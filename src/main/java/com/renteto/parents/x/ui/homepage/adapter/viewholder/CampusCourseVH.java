/*
 * Shows one course-goods card in a RecyclerView: teacher photo, name, prices with the original
 * struck through, open dates, an enrollment count with the sold number in red, privilege tags and
 * several yes/no badges. bind reuses the existing privilege child views and adds or removes some
 * so their count matches the record, then updates each one. The three-argument bind first runs the
 * full bind. It then decides whether unstableField shows the teacher name or the campus name, and
 * whether teacherName stays visible.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class CampusCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.infoArea)
    public LinearLayout infoArea;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.extras)
    public View extras;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;
    @Bind(R.id.stamp)
    View stamp;
    @Bind(R.id.panicBuyTag)
    ImageView panicBuyTag;


    public CampusCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsResponse.Result.Goods obj, int position) {
        name.setText(obj.name);
        GlideUtil.load(ParentApplication.getContext(), obj.teacher_photo,
                logo, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment));
        saleMoney.setText("￥" + obj.mall_cost);
        originalMoney.setText("￥" + obj.cost);
        originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(obj.open_date + "至" + obj.end_date);

        // The span covers the saled number: start 2 skips the two-character prefix and the end is
        // the slash. With saled 12 and total 30, the text is 已报12/30人 and characters 2 to 4, "12",
        // turn red.
        String sale = "已报" + obj.saled + "/" + obj.total + "人";
        SpannableString spanSale = new SpannableString(sale);
        spanSale.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2,
                sale.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(spanSale);

        // A null privileges list counts as zero, which removes every existing tag.
        int priviligeSize = obj.privileges == null ? 0 : obj.privileges.size();
        int textViewSize = privileges.getChildCount();
        // Children are reused rather than rebuilt. With 3 tags needed and 1 child present, 2 views
        // are added from items 0 and 1. With 1 needed and 3 present, the first 2 children are
        // removed.
        if (textViewSize != priviligeSize) {
            if (priviligeSize > textViewSize) {
                for (int i = 0; i < priviligeSize - textViewSize; i++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(itemView.getContext(), obj.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, textViewSize - priviligeSize);
            }
        }
        // Every child, old or new, has its privilege set here, so the values used at creation are
        // overwritten. Each child must be a PrivilegeTextView for the cast to succeed.
        for (int i = 0; i < priviligeSize; i++) {
            ((PrivilegeTextView) privileges.getChildAt(i)).setPrivilege(obj.privileges.get(i));
        }
        // Reset first, so a recycled card shows the tag only when panic_buy_existing is "1";
        // INVISIBLE keeps the tag's space in the layout.
        panicBuyTag.setVisibility(View.INVISIBLE);
        if ("1".equals(obj.panic_buy_existing)){
            panicBuyTag.setVisibility(View.VISIBLE);
        }
        // Each of the three badges shows only for "1"; any other value, or null, hides it with
        // GONE.
        exitAnyTime.setVisibility("1".equals(obj.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(obj.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(obj.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(obj.nearest+"km");
        // An empty or null teacher_name falls back to the placeholder text.
        teacherName.setText(TextUtils.isEmpty(obj.teacher_name) ? "待定" : obj.teacher_name);
        openWeekDay.setText(obj.goods_week);
        // stamp shows only when is_enforce parses to 3. A null or non-numeric value is caught and
        // logged, and stamp keeps the visibility set by the previous bind.
        try {
            int is_enforc =Integer.valueOf(obj.is_enforce);
            if (is_enforc !=3){
                stamp.setVisibility(View.GONE);
            }else {
                stamp.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * When postageAreaFolded is true, unstableField is disabled and shows the teacher name or its
     * placeholder, and teacherName is hidden. When it is false, unstableField is enabled and shows
     * campus_name, and teacherName is visible. This runs after bind, so it overrides the
     * teacherName visibility.
     */
    public void bind(GoodsResponse.Result.Goods goods, int position, boolean postageAreaFolded) {
        bind(goods, position);
        unstableField.setEnabled(!postageAreaFolded);
        teacherName.setVisibility(postageAreaFolded ? View.GONE : View.VISIBLE);
        unstableField.setText(postageAreaFolded ? TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name : goods.campus_name);
    }
}
