/*
 * Shows a course package as one flat RecyclerView list in which each SubGoodsBean's itemType picks
 * a header row (package name and enrollment dates), a course row, or a footer row (package price,
 * discount and enroll button). setData swaps in a new list and setAddData appends to the current
 * one, and both rebind every row. Taps on a course row or on the footer button go to the single
 * ItemClickListeren registered through setItemOnClick. That listener is called without a null
 * check, so it must be set before any row can be tapped.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageFootHolder;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageHeadHolder;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageItemHolder;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives. setData keeps the
     * caller's list itself, so a later setAddData appends into that same caller-owned list.
     */
    private List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList = new ArrayList<>();
    /**
     * These values are matched against each bean's itemType. getItemViewType maps them to the same
     * numbers 1 to 3 that onBindViewHolder checks as literals.
     */
    public static final int HEAD = 1;
    public static final int ITEM = 2;
    public static final int FOOT = 3;
    private static final String TAG = "CoursePackageAdapter_log";

    public CoursePackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without copying it and rebinds all rows.
     */
    public void setData(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList) {
        this.subGoodsList = subGoodsList;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is currently held and rebinds all rows. Passing null makes addAll
     * throw.
     */
    public void setAddData(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList) {
        this.subGoodsList.addAll(subGoodsList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEAD:
                holder = new CoursePackageHeadHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_course_package_head, parent, false));
                break;
            case ITEM:
                holder = new CoursePackageItemHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_course_package, parent, false));
                break;
            case FOOT:
                holder = new CoursePackageFootHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_course_package_foot, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemtype = getItemViewType(position);
        // Every row type reads the bean at its own position: header rows use the package fields,
        // course rows the goods fields, and footer rows the payment fields.
        final GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean = subGoodsList.get(position);
        CoursePackageHeadHolder head;
        if (itemtype == 1) {
            head = (CoursePackageHeadHolder) holder;
            head.tv_course_package_name.setText(subGoodsBean.package_name);
            // Renders as "报名时间:" + start_date + "至" + end_date, and a null date prints as "null".
            head.tv_course_package_time.setText("报名时间:"+subGoodsBean.start_date+"至"+subGoodsBean.end_date);
        } else if (itemtype == 2) {
            final CoursePackageItemHolder item = (CoursePackageItemHolder) holder;
            // Loads the teacher photo with Glide. If loading fails, the default campus logo is
            // shown instead.
            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.teacher_photo, item.iv_course_item,
                    new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
            item.tv_distance_from.setText(subGoodsBean.districtinfo);
            // Each badge is shown only for the string "1", and any other value, null included,
            // hides it. Both branches set visibility because recycled holders would otherwise keep
            // the previous row's state.
            if ("1".equals(subGoodsBean.retreat_rule)) {
                item.tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                item.tv_moment_quit.setVisibility(View.GONE);
            }
            if ("1".equals(subGoodsBean.is_transfer)) {
                item.tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                item.tv_moment_join.setVisibility(View.GONE);
            }
            if ("1".equals(subGoodsBean.is_audition)) {
                item.tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                item.tv_free_listen.setVisibility(View.GONE);
            }
            item.tv_course_item_title.setText(subGoodsBean.goods_name); //课程名称
            item.tv_course_lesson_time.setText(subGoodsBean.goods_week); //上课时间
            String teacherName;
            // A null or empty teacher name falls back to the placeholder "老师：待定".
            if (TextUtils.isEmpty(subGoodsBean.teacher_name)) {
                teacherName = "老师：待定";
            } else {
                teacherName = subGoodsBean.teacher_name;
            }
            item.tv_lesson_state.setText(teacherName);
            item.tv_lesson_state.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(),R.color.themeColor));
            item.tv_course_item_address.setText(subGoodsBean.campus_name); //上课地点
            item.tv_course_item_time.setText(subGoodsBean.start_date+"至"+subGoodsBean.end_date);//上课时间
            // The mall price is converted by DataConverter to a two-decimal string and inserted
            // into R.string.mall_cost.
            item.tv_course_price_school_item.setText(String.format(context.getString(R.string.mall_cost,
                    DataConverter.toFloatString(subGoodsBean.mall_price,DataConverter.DotBit.BIT_2))));
            // Strikes through the mall price so that it reads as the struck-out price beside the
            // package price set below.
            item.tv_course_price_school_item.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The package price is inserted as received, without the two-decimal conversion used
            // for the mall price.
            item.tv_course_price_item.setText(String.format(context.getString(R.string.mall_cost), subGoodsBean.package_price));
            // A full class hides the sign-up count and shows the full badge. Otherwise
            // ColorPhraseUtils colours the text inside "{}" red and the rest grey. For example,
            // saled 12 gives "已报12" followed by sign_total filled with total, and only "12" is
            // red.
            if ("1".equals(subGoodsBean.is_full_class)) {
                item.tv_course_sign_count_item.setVisibility(View.GONE);
                item.ivClassFull.setVisibility(View.VISIBLE);
            } else {
                item.tv_course_sign_count_item.setVisibility(View.VISIBLE);
                item.ivClassFull.setVisibility(View.GONE);
                CharSequence sequence = ColorPhraseUtils.from("已报{" + subGoodsList.get(position).saled + "}"
                        + String.format(context.getString(R.string.sign_total), subGoodsBean.total)).withSeparator("{}").innerColor(Color.parseColor("#ff514c")).outerColor(Color.parseColor("#666666")).format();
                item.tv_course_sign_count_item.setText(sequence);
            }
            // A new listener is attached on every bind, so each tap reports the goods_id of the
            // bean currently bound to this row.
            item.ll_course_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeren.itemClick(subGoodsBean.goods_id);
                }
            });
        } else if (itemtype == 3) {
            final CoursePackageFootHolder foot = (CoursePackageFootHolder) holder;
            foot.tv_package_cost.setText(subGoodsBean.payment_price);
            // Only the part inside the braces is coloured orange. For example, discount_money "20"
            // renders "(已优惠￥20)" with "￥20" in orange and the brackets and label in dark grey.
            CharSequence sequence = ColorPhraseUtils.from("(已优惠{￥" + subGoodsBean.discount_money + "})").withSeparator("{}")
                    .innerColor(Color.parseColor("#f99630")).outerColor(Color.parseColor("#333333")).format();
            foot.tv_favourable_price.setText(sequence);
            // is_buy "1" enables the button with the label "立即报名". Any other value disables it and
            // shows "报名未开始". Both branches pass the same colour resource to the button's own
            // setEnabled.
            if ("1".equals(subGoodsBean.is_buy)) {
                foot.btn_add_shoppingcar.setText("立即报名");
                foot.btn_add_shoppingcar.setEnabled(true, R.color.color_c1c1c1);
            } else {
                foot.btn_add_shoppingcar.setText("报名未开始");
                foot.btn_add_shoppingcar.setEnabled(false, R.color.color_c1c1c1);
            }
            foot.btn_add_shoppingcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the package_id together with the position captured when this row was
                    // last bound.
                    listeren.addShoppingCar(subGoodsBean.package_id, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Header and footer rows are beans in the list too, so the count adds no extra rows.
        return subGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType outside 1 to 3 yields view type 0, which matches none of the cases in
        // onCreateViewHolder or onBindViewHolder.
        int item = 0;
        switch (subGoodsList.get(position).itemType) {
            case HEAD:
                item = 1;
                break;
            case ITEM:
                item = 2;
                break;
            case FOOT:
                item = 3;
                break;
        }
        return item;
    }

    private ItemClickListeren listeren;

    public void setItemOnClick(ItemClickListeren listeren) {
        this.listeren = listeren;
    }

    public interface ItemClickListeren {
        void itemClick(String goodsId);
        void addShoppingCar(String packageId,int position);
    }
}
