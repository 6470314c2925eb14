/*
 * Backs a two-level shopping-cart list in which group i is the ShopCarHeadBean stored under
 * "parentName" in parentMapList.get(i), and its rows are the SubGoodsBean objects stored under
 * "childName" in childMapList_list.get(i). Row views are bound from these beans. Checkbox clicks
 * flip the beans' isChecked flags in place, bring the group header into line, recompute totals in
 * dealPrice and report the results through OnShopCarListener. subOrder and removeGoods walk the
 * same flags to build per-campus order entries or id lists for the listener. The listener is
 * dereferenced without a null check, so setOnShopCarListener must run before any click, dealPrice,
 * subOrder or removeGoods.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;
import com.renteto.parents.x.ui.timetable.entity.ShopCarHeadBean;
import com.renteto.parents.x.ui.timetable.listener.OnShopCarListener;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Expandable-list adapter whose selection and editing state lives in the beans themselves rather
 * than in the adapter. Every flag change is therefore followed by notifyDataSetChanged, so the
 * visible checkboxes are rebound from the beans.
 */
public class ShopCarAdapter extends BaseExpandableListAdapter {
    public static final String EDITING = "编辑";
    public static final String FINISH_EDITING = "完成";

    private static final String TAG = "ShopCarAdapter";
    /**
     * One map per group. Each map's "parentName" entry must hold a ShopCarHeadBean, because every
     * method casts it without a type check.
     */
    List<Map<String, Object>> parentMapList;
    /**
     * Parallel to parentMapList: index i holds the row maps of group i, each with a SubGoodsBean
     * under "childName". The two lists must have the same length, or index lookups here throw.
     */
    List<List<Map<String, Object>>> childMapList_list;
    Context context;
    /**
     * Running totals owned by dealPrice. They are reset to zero at the start of each call and are
     * not read anywhere else in this class.
     */
    int totalCount = 0;
    double totalPrice = 0;
    double books_sum = 0;
    /**
     * Filled by subOrder and handed to the listener as the same list instance. Because subOrder
     * clears it first, a later call empties whatever the listener received earlier.
     */
    public List<String> repeatCourses = new ArrayList<>();
    /**
     * Receives every callback. Every use dereferences it directly, so it must be set before any
     * view is clicked or any totals or order method runs.
     */
    OnShopCarListener onShopCarListener;

    /**
     * Keeps the caller's lists by reference. Flag changes made on their beans are visible to
     * whoever else holds them.
     */
    public ShopCarAdapter(Context context, List<Map<String, Object>> parentMapList,
                          List<List<Map<String, Object>>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;
    }

    public void setOnShopCarListener(OnShopCarListener onShopCarListener) {
        this.onShopCarListener = onShopCarListener;
    }

    /**
     * Swaps both lists and redraws. Totals are not recomputed, so the values from the last
     * dealPrice stand until it runs again.
     */
    public void setData(List<Map<String, Object>> parentMapList,
                        List<List<Map<String, Object>>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        notifyDataSetChanged();

    }


    @Override
    public int getGroupCount() {
        // The group count comes from parentMapList alone. getChildrenCount then indexes
        // childMapList_list with the same position, which is why the two lists must stay aligned.
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMapList_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids. With hasStableIds returning true, the list treats a position as
        // the same item across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Delegates to the base class, so all group rows share one view type and any recycled
        // group view can be rebound here.
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return super.getChildType(groupPosition, childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Holder pattern: the child views are looked up once per inflated row, stored as the row's
        // tag, and reused when the list hands back a recycled convertView.
        GroupViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_parent, null);
            holder = new GroupViewHolder();

            holder.iv_package_out_time = (ImageView) convertView.findViewById(R.id.iv_package_out_time);
            holder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_title_parent);
            holder.id_tv_delete = (TextView) convertView.findViewById(R.id.id_tv_delete);
            holder.id_cb_select_parent = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            holder.rl_shopcar_parent = (RelativeLayout) convertView.findViewById(R.id.rl_shopcar_parent);
            holder.iv_next_icon = (ImageView) convertView.findViewById(R.id.iv_next_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // With no groups there is nothing to bind, and the recycled or freshly inflated view is
        // returned as is.
        if (!parentMapList.isEmpty()) {
            // The header bean for this position. A map whose "parentName" is not a ShopCarHeadBean
            // throws a ClassCastException here.
            final ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
            // An overdue header ("1") turns into a gray bar with only a delete action that clears
            // all overdue goods. Its checkbox and title are hidden, so the group cannot be
            // selected from here.
            if ("1".equals(storeBean.is_overdue)) {
                holder.rl_shopcar_parent.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
                holder.id_cb_select_parent.setVisibility(View.GONE);
                holder.id_tv_delete.setVisibility(View.VISIBLE);
                holder.tv_title_parent.setVisibility(View.GONE);
                holder.id_tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShopCarListener.onDeleteOverdueGoodsClick();
                    }
                });
            } else {
                holder.rl_shopcar_parent.setBackgroundColor(context.getResources().getColor(R.color.themeColor));
                holder.id_cb_select_parent.setVisibility(View.VISIBLE);
                holder.id_tv_delete.setVisibility(View.GONE);
                holder.tv_title_parent.setVisibility(View.VISIBLE);
                String name = storeBean.getName();
                holder.tv_title_parent.setText(name);
                // In a normal header, tapping the row opens the campus by its campus_id. The
                // checkbox below has its own listener, so taps on it do not reach this one.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onShopCarListener.onCampusClick(storeBean.campus_id);
                    }
                });

                holder.id_cb_select_parent.setChecked(storeBean.isChecked());
                // The checked state is captured at bind time, and the click applies its opposite.
                // This stays correct because setupOneParentAllChildChecked calls
                // notifyDataSetChanged, which rebinds the row and captures the new state.
                final boolean nowBeanChecked = storeBean.isChecked();
                holder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The order matters. The group and its rows are set, which also redraws
                        // and runs dealPrice, before the all-groups check is reported, so the
                        // listener sees the updated header flags.
                        setupOneParentAllChildChecked(!nowBeanChecked, groupPosition);
                        onShopCarListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
                    }
                });

            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Same holder reuse as the group rows. Every view that some beans hide must be given an
        // explicit visibility below, or a recycled row keeps the last row's state.
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, null);
            holder = new ChildViewHolder();
            holder.rl_item_course = (RelativeLayout) convertView.findViewById(R.id.rl_item_course);
            holder.tv_course_item_title = (TextView) convertView.findViewById(R.id.tv_course_item_title);
            holder.id_cb_select_child = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
            holder.id_ll_normal = (LinearLayout) convertView.findViewById(R.id.id_ll_normal);
            holder.tv_course_price_school_item = (TextView) convertView.findViewById(R.id.tv_course_price_school_item);
            holder.tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
            holder.tv_course_item_address = (TextView) convertView.findViewById(R.id.tv_course_item_address);
            holder.tv_course_item_time = (TextView) convertView.findViewById(R.id.tv_course_item_time);
            holder.tv_course_sign_count_item = (TextView) convertView.findViewById(R.id.tv_course_sign_count_item);
            holder.tv_distance_from = (TextView) convertView.findViewById(R.id.tv_distance_from);
            holder.tv_lesson_state = (TextView) convertView.findViewById(R.id.tv_lesson_state);
            holder.iv_course_out_time = (ImageView) convertView.findViewById(R.id.iv_course_out_time);
            holder.tv_moment_quit = (ImageView) convertView.findViewById(R.id.tv_moment_quit);
            holder.tv_moment_join = (ImageView) convertView.findViewById(R.id.tv_moment_join);
            holder.tv_free_listen = (ImageView) convertView.findViewById(R.id.tv_free_listen);
            holder.tv_goto_select_course = (TextView) convertView.findViewById(R.id.tv_goto_select_course);
            holder.iv_course_item = (ImageView) convertView.findViewById(R.id.iv_course_item);
            holder.rl_head_title = (RelativeLayout) convertView.findViewById(R.id.rl_head_title);
            holder.tv_head_title = (TextView) convertView.findViewById(R.id.tv_head_title);
            holder.ll_shopcar_item = (LinearLayout) convertView.findViewById(R.id.ll_shopcar_item);
            holder.ll_overdue_layout = (LinearLayout) convertView.findViewById(R.id.ll_overdue_layout);
            holder.view_gray_head_bg = convertView.findViewById(R.id.view_gray_head_bg);
            holder.llTipsLayout = (LinearLayout) convertView.findViewById(R.id.llTipsLayout);
            holder.iv_course_state = (ImageView) convertView.findViewById(R.id.iv_course_state);
            holder.ivGrabPrice = (TextView) convertView.findViewById(R.id.ivGrabPrice);
            holder.view_divider = convertView.findViewById(R.id.view_divider);
            holder.tv_course_lesson_time = (TextView) convertView.findViewById(R.id.tv_course_lesson_time);
            holder.ivClassFull = (ImageView) convertView.findViewById(R.id.ivClassFull);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        if (!childMapList_list.isEmpty()) {
            // The row bean, cast without a check. The same final reference is captured by every
            // click listener set up below.
            final ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList_list.
                    get(groupPosition).get(childPosition).
                    get("childName");
            // A row shows the styled price-tag label only when privilege_price_tag is present. The
            // label's text and background color come from that tag, with 6 passed to
            // ViewUtils.setViewStrokeStyle.
            boolean hasPrivilegeTag = goodsBean.privilege_price_tag != null ? true : false;
            if (hasPrivilegeTag) {
                ViewUtils.setViewStrokeStyle(holder.ivGrabPrice, goodsBean.privilege_price_tag.name, goodsBean.privilege_price_tag.bkg_color, 6);
            }
            ViewUtils.setVisible(holder.ivGrabPrice, hasPrivilegeTag);

            // For an overdue row ("1") the selection checkbox, divider and overdue layout are
            // hidden and the out-of-time mark is shown. This runs after setVisible above, so an
            // overdue row never shows the price tag, even when one is set.
            if ("1".equals(goodsBean.is_overdue)) {
                holder.ll_overdue_layout.setVisibility(View.GONE);
                holder.id_cb_select_child.setVisibility(View.GONE);
                holder.iv_course_out_time.setVisibility(View.VISIBLE);
                holder.view_divider.setVisibility(View.GONE);
                holder.ivGrabPrice.setVisibility(View.GONE);
            } else {
                holder.ll_overdue_layout.setVisibility(View.VISIBLE);
                holder.id_cb_select_child.setVisibility(View.VISIBLE);
                holder.iv_course_out_time.setVisibility(View.GONE);
                holder.view_divider.setVisibility(View.VISIBLE);
            }
            // A tap on the course area passes the row's goods_id to the listener.
            holder.rl_item_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopCarListener.onItemClick(goodsBean.goods_id);
                }
            });

            // Each of the three flags below shows its icon only when the field is exactly "1".
            // Null or any other value hides it.
            if ("1".equals(goodsBean.retreat_rule)) {
                holder.tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                holder.tv_moment_quit.setVisibility(View.GONE);
            }

            if ("1".equals(goodsBean.is_transfer)) {
                holder.tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                holder.tv_moment_join.setVisibility(View.GONE);
            }

            if ("1".equals(goodsBean.is_audition)) {
                holder.tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_free_listen.setVisibility(View.GONE);
            }
            // Loads the teacher photo through the application context, and falls back to the
            // default campus logo when loading fails.
            GlideUtil.load(ParentApplication.getContext(), goodsBean.teacher_photo, holder.iv_course_item,
                    new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
            holder.tv_course_item_title.setText(goodsBean.goods_name);
            // setFlags replaces the paint's whole flag set with the strike-through flag, so the
            // original-price text is drawn struck out.
            holder.tv_course_price_school_item.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Shows the start and end dates joined by a fixed separator character.
            holder.tv_course_item_time.setText(goodsBean.start_date + "至" + goodsBean.end_date);
            holder.tv_course_lesson_time.setText(goodsBean.goods_week);
            // A full class ("1") swaps the sold-count text for the full-class icon. Otherwise the
            // count text is rebuilt and the icon hidden.
            if ("1".equals(goodsBean.is_full_class)) {
                holder.tv_course_sign_count_item.setVisibility(View.GONE);
                holder.ivClassFull.setVisibility(View.VISIBLE);
            } else {
                // The sold count goes inside the "{}" pair passed to withSeparator, with
                // themeColor given as the inner color and #666666 as the outer color. For example,
                // saled "5" builds "已报{5}" followed by the course_sold_count string filled with
                // total.
                CharSequence charSequence = ColorPhraseUtils.from("已报{" + goodsBean.saled + "}" + context.getString(R.string.course_sold_count, goodsBean.total))
                        .withSeparator("{}")
                        .innerColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor))
                        .outerColor(Color.parseColor("#666666"))
                        .format();
                holder.tv_course_sign_count_item.setText(charSequence);
                holder.tv_course_sign_count_item.setVisibility(View.VISIBLE);
                holder.ivClassFull.setVisibility(View.GONE);
            }
            // An empty or null district still sets the text, so a recycled row does not keep the
            // previous row's distance.
            if (TextUtils.isEmpty(goodsBean.districtinfo)) {
                holder.tv_distance_from.setText(("" + ""));
            } else {
                holder.tv_distance_from.setText(goodsBean.districtinfo);
            }
            holder.tv_course_item_address.setText(goodsBean.address);

            // The checkbox is redrawn from the bean's flag on every bind. The click handler below
            // is what changes that flag.
            holder.id_cb_select_child.setChecked(goodsBean.isChecked);

            // Type "2" rows belong to a discount plan. The head row shows a title bar with the
            // plan name, and other rows of the plan show the gray header strip instead. Every
            // other type hides both and picks a light-gray or white background by is_overdue.
            if ("2".equals(goodsBean.type)) {
                if (goodsBean.isHead) {
                    holder.rl_head_title.setVisibility(View.VISIBLE);
                    holder.tv_head_title.setText(goodsBean.discount_plans_name);
                    holder.view_gray_head_bg.setVisibility(View.GONE);
                } else {
                    holder.rl_head_title.setVisibility(View.GONE);
                    if ("2".equals(goodsBean.type)) {
                        holder.view_gray_head_bg.setVisibility(View.VISIBLE);
                    } else {
                        holder.view_gray_head_bg.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.rl_head_title.setVisibility(View.GONE);
                holder.view_gray_head_bg.setVisibility(View.GONE);
                if ("1".equals(goodsBean.is_overdue)) {
                    holder.ll_shopcar_item.setBackgroundColor(context.getResources().getColor(R.color.color_fafafa));
                } else {
                    holder.ll_shopcar_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
            // Privilege tags are shown only for a non-empty list. When there are none, the layout
            // becomes INVISIBLE rather than GONE, so it still takes up its space.
            boolean tipsLayoutVisible = goodsBean.privileges != null ? !goodsBean.privileges.isEmpty() : false;
            if (tipsLayoutVisible) {
                // Old tag views are cleared before rebuilding, so a recycled row does not pile up
                // tags from earlier binds.
                holder.llTipsLayout.removeAllViews();
                holder.llTipsLayout.setVisibility(View.VISIBLE);
                for (ShopCarDetailResponse.Privilege privilege : goodsBean.privileges) {
                    TextView tvTipsItem = new TextView(context);
                    tvTipsItem.setTextColor(Color.parseColor("#ffffff"));
                    tvTipsItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                    // Padding and left margin are raw pixel values, while the text size is in dip.
                    // The tags therefore scale unevenly across screen densities.
                    tvTipsItem.setPadding(5, 3, 5, 3);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 10;
                    tvTipsItem.setLayoutParams(layoutParams);
                    ViewUtils.setViewStyle(tvTipsItem, privilege.name, privilege.bkg_color, 4);
                    holder.llTipsLayout.addView(tvTipsItem);
                }
            } else {
                holder.llTipsLayout.setVisibility(View.INVISIBLE);
            }
            // is_status "2" shows the finished badge and "3" the full badge. "4" shows the
            // in-progress badge unless is_transfer is "1", and any other value hides the badge.
            if (String.valueOf(2).equals(goodsBean.is_status)) {
                holder.iv_course_state.setImageResource(R.mipmap.lesson_status_finished);
                holder.iv_course_state.setVisibility(View.VISIBLE);
            } else if (String.valueOf(3).equals(goodsBean.is_status)) {
                holder.iv_course_state.setImageResource(R.mipmap.lesson_status_full_enable);
                holder.iv_course_state.setVisibility(View.VISIBLE);
            } else if (String.valueOf(4).equals(goodsBean.is_status)) {
                if ("1".equals(goodsBean.is_transfer)) {
                    holder.iv_course_state.setVisibility(View.GONE);
                } else {
                    holder.iv_course_state.setImageResource(R.mipmap.lesson_status_ing);
                    holder.iv_course_state.setVisibility(View.VISIBLE);
                }
            } else {
                holder.iv_course_state.setVisibility(View.GONE);
            }
            // A missing or empty teacher name shows a fixed placeholder text instead.
            String teacherText = TextUtils.isEmpty(goodsBean.teacher_name) ? "待    定" : goodsBean.teacher_name;
            holder.tv_lesson_state.setText(teacherText);
            // The price pair depends on type. Types "2", "3" and "4" show cost struck out and
            // mall_cost as the price. Type "1" shows mall_price and package_price, and also hides
            // the out-of-time mark that an overdue row would otherwise get.
            if ("3".equals(goodsBean.type) || "4".equals(goodsBean.type)) {
                holder.tv_course_price_school_item.setText(goodsBean.cost);
                holder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.mall_cost));
            } else if ("1".equals(goodsBean.type)) {  // 课包课程
                holder.tv_course_price_school_item.setText(context.getString(R.string.market_cost, goodsBean.mall_price));
                holder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.package_price));
                holder.iv_course_out_time.setVisibility(View.GONE);
            } else if ("2".equals(goodsBean.type)) { // 套餐课程
                holder.tv_course_price_school_item.setText(goodsBean.cost);
                holder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.mall_cost));
            }

            holder.tv_goto_select_course.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The course-selection callback fires only when the row carries a non-empty
                    // discount_plans_id.
                    if (!TextUtils.isEmpty(goodsBean.discount_plans_id)) {
                        onShopCarListener.onSelectCourse(goodsBean.discount_plans_id);
                    }
                }
            });

            holder.tv_head_title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The title bar is visible only on type "2" head rows, and this check keeps
                    // the callback limited to that type.
                    if ("2".equals(goodsBean.type)) {
                        onShopCarListener.onHeadItemClick(goodsBean.discount_plans_id);
                    }
                }
            });

            holder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /**如果该商品下的所有课程都被选中，则该商品需要改变为选中状态*/
                    boolean newIsChecked = goodsBean.isChecked;
                    // Flips this row, then sets the header to checked only if every row in the
                    // group is now checked. After a redraw it reports whether every group is
                    // checked and recomputes totals. Example: a group of three rows with two
                    // checked; checking the third makes the header checked, and the listener gets
                    // true only if all other headers are already checked.
                    goodsBean.isChecked = !newIsChecked;
                    boolean isParentChecked = dealOneParentAllChildIsChecked(groupPosition);
                    ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
                    shopCarHeadBean.setIsChecked(isParentChecked);
                    notifyDataSetChanged();
                    onShopCarListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
                    dealPrice();

                }
            });
            if (goodsBean.isEditing) {
                holder.id_ll_normal.setVisibility(View.VISIBLE);
            } else {
                holder.id_ll_normal.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Sets every header and row, overdue ones included, to the given state, then redraws and
     * recomputes totals. Overdue rows stay out of the totals because dealPrice skips them.
     */
    public void setupAllChecked(boolean isCheckedAll) {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            shopCarHeadBean.setIsChecked(isCheckedAll);
            List<Map<String, Object>> list_map = childMapList_list.get(i);
            for (int j = 0; j < list_map.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
                bean.isChecked = isCheckedAll;
            }
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * Gives the header and all rows of one group the same state, then redraws and runs dealPrice,
     * which reports the new totals to the listener.
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int position) {
        ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(position).get("parentName");
        shopCarHeadBean.setIsChecked(isChecked);
        List<Map<String, Object>> list_map = childMapList_list.get(position);
        for (int j = 0; j < list_map.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
            bean.isChecked = isChecked;
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * Stops at the first unchecked row. A group with no rows counts as fully checked, because the
     * loop never runs.
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {
        List<Map<String, Object>> list_item1 = childMapList_list.get(groupPosition);
        for (int i = 0; i < list_item1.size(); i++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean itemBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_item1.get(i).get("childName");
            boolean isChecked = itemBean.isChecked;
            if (!isChecked) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when every header is checked. An empty list returns true, so an empty cart reports
     * itself as all selected.
     */
    public boolean dealAllParentIsChecked() {
        Log.d(TAG, "dealAllParentIsChecked: ============");
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            if (!shopCarHeadBean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes totals from scratch over all rows. A row counts when it is checked and not
     * overdue: type "1" adds package_price, any other type adds mall_cost, and the row's books_sum
     * is added as well. Example: a checked type "1" row with package_price "100" and a checked
     * type "3" row with mall_cost "25.5" give count 2 and total 125.5.
     */
    public void dealPrice() {
        totalCount = 0;
        totalPrice = 0;
        books_sum = 0;
        for (int i = 0; i < parentMapList.size(); i++) {
            List<Map<String, Object>> list_item1 = childMapList_list.get(i);
            for (int j = 0; j < list_item1.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_item1.get(j).get("childName");
                // Both values are parsed for every row, but they are only used when the row passes
                // the checked and not-overdue test below.
                double books = DataConverter.toDouble(bean.books_sum);
                double price = DataConverter.toDouble(bean.mall_cost);

                if (bean.isChecked && !"1".equals(bean.is_overdue)) {
                    if ("1".equals(bean.type)) {
                        totalPrice = totalPrice + DataConverter.toDouble(bean.package_price);
                    } else {
                        totalPrice = totalPrice + price;
                    }
                    totalCount++;
                    books_sum = books_sum + books;
                }
            }
        }
        // The total goes out as a string formatted by DataConverter with two-digit precision,
        // while the book sum is passed as the raw double.
        String priceString = DataConverter.toFloatString(String.valueOf(totalPrice), DataConverter.DotBit.BIT_2);
        onShopCarListener.onGoodsCheckedChange(totalCount, priceString, books_sum);
    }

    /**
     * Sets the editing flag on every header and row, then redraws. Selection and totals are left
     * untouched.
     */
    public void setupEditingAll(boolean isEditingAll) {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            shopCarHeadBean.setIsEditing(isEditingAll);
            List<Map<String, Object>> list_map = childMapList_list.get(i);
            for (int j = 0; j < list_map.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
                bean.isEditing = isEditingAll;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike dealAllParentIsChecked, this returns true as soon as any single header is editing. An
     * empty list gives false.
     */
    public boolean dealAllEditingIsEditing() {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean shopCarHeadBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            if (shopCarHeadBean.isEditing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles one group's editing flag from the header's current value and copies the result to
     * all its rows, so the group stays consistent even if the rows had differed.
     */
    public void setupEditing(int groupPosition) {
        ShopCarHeadBean parentBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
        boolean isEditing = !parentBean.isEditing();
        parentBean.setIsEditing(isEditing);
        List<Map<String, Object>> list_map = childMapList_list.get(groupPosition);
        for (int j = 0; j < list_map.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
            bean.isEditing = isEditing;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds one MerchantOrderEntity per group, walking groups and rows from last to first, so
     * orderList comes out in reverse display order. A group is added only when it yields at least
     * one id, and the entries go to the listener together with repeatCourses.
     */
    public void subOrder() {
        repeatCourses.clear();
        List<MerchantOrderEntity> orderList = new ArrayList<>();
        for (int i = parentMapList.size() - 1; i >= 0; i--) {
            MerchantOrderEntity merchantOrderEntity = new MerchantOrderEntity();
            List<String> subGoodsIDList = new ArrayList<>();
            double totelAmount = 0;
            ShopCarHeadBean parentBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            merchantOrderEntity.campus_id = parentBean.campus_id;
            merchantOrderEntity.campus_name = parentBean.campus_name;
            // With a checked header, each row's own isChecked is not consulted, and only types "1"
            // to "4" that are not overdue count. Type "1" rows each add package_price, but only
            // the head row adds its id. Types "2", "3" and "4" each add mall_cost and their id.
            // Package names go into repeatCourses only when the header itself is overdue.
            if (parentBean.isChecked()) {
                List<Map<String, Object>> list_map = childMapList_list.get(i);
                for (int j = list_map.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");

                    if ("1".equals(bean.type) && !"1".equals(bean.is_overdue)) {
                        totelAmount = totelAmount + DataConverter.toDouble(bean.package_price);
                        if ("1".equals(parentBean.is_overdue)) {
                            repeatCourses.add(bean.package_name);
                        }

                        // only the head item of this type contributes its id
                        if (bean.isHead) {
                            subGoodsIDList.add(bean.id);
                        }

                    } else if (("2".equals(bean.type) || "3".equals(bean.type) || "4".equals(bean.type)) && !"1".equals(bean.is_overdue)) {
                        totelAmount = totelAmount + DataConverter.toDouble(bean.mall_cost);
                        if ("1".equals(bean.is_overdue)) {
                            repeatCourses.add(bean.goods_name);
                        }
                        subGoodsIDList.add(bean.id);
                    }

                }
            } else {
                // With an unchecked header only the checked, non-overdue items count, and each
                // adds its price as dealPrice does; the rows of a package share its id, added once.
                List<Map<String, Object>> list_map = childMapList_list.get(i);
                for (int j = list_map.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
                    if (bean.isChecked && !"1".equals(bean.is_overdue)) {
                        if ("1".equals(bean.is_overdue)) {
                            repeatCourses.add(bean.goods_name);
                        } else if ("1".equals(bean.type)) {
                            totelAmount = totelAmount + DataConverter.toDouble(bean.package_price);
                            if (!subGoodsIDList.contains(bean.id)) {
                                subGoodsIDList.add(bean.id);
                            }
                        } else {
                            totelAmount = totelAmount + DataConverter.toDouble(bean.mall_cost);
                            subGoodsIDList.add(bean.id);
                        }
                    }
                }
            }
            // The amount is stored even for a group that ends up with no ids, but such a group
            // never reaches orderList.
            merchantOrderEntity.totelAmount = totelAmount;
            if (subGoodsIDList.size() > 0) {
                merchantOrderEntity.subGoodsIDList = subGoodsIDList;
                orderList.add(merchantOrderEntity);
            }
        }

        // The same repeatCourses instance the adapter keeps is passed on, so the next subOrder
        // call clears the listener's copy too.
        onShopCarListener.subOrder(orderList, repeatCourses);


    }

    /**
     * Collects the ids to delete, last group first, and hands them to onShopCarEdit. Neither list
     * is modified here, and the has-goods check is made on the lists as they still are.
     */
    public void removeGoods() {
        List<String> removes = new ArrayList<>();
        for (int i = parentMapList.size() - 1; i >= 0; i--) {
            ShopCarHeadBean parentBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            // With a checked header, a non-overdue type "1" row contributes the header's id rather
            // than its own, once per such row, so the same id can appear several times. Types "2",
            // "3" and "4" contribute their own ids.
            if (parentBean.isChecked()) {
                List<Map<String, Object>> list_map = childMapList_list.get(i);
                for (int j = list_map.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");

                    if ("1".equals(bean.type) && !"1".equals(bean.is_overdue)) {
                        removes.add(parentBean.id);

                    } else if (("2".equals(bean.type) || "3".equals(bean.type) || "4".equals(bean.type)) && !"1".equals(bean.is_overdue)) {
                        removes.add(bean.id);
                    }
                }
            } else {
                // With an unchecked header, each checked non-overdue row contributes its own id,
                // whatever its type.
                List<Map<String, Object>> list_map = childMapList_list.get(i);
                for (int j = list_map.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean bean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) list_map.get(j).get("childName");
                    if (bean.isChecked && !"1".equals(bean.is_overdue)) {
                        removes.add(bean.id);
                    }
                }
            }
        }
        // Reports whether any group exists, before the redraw and the totals refresh that follow.
        if (parentMapList != null && parentMapList.size() > 0) {
            onShopCarListener.onCheckHasGoods(true);
        } else {
            onShopCarListener.onCheckHasGoods(false);
        }
        notifyDataSetChanged();
        dealPrice();
        onShopCarListener.onShopCarEdit(removes);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row is selectable, so the list also delivers its own item clicks, alongside the
        // click listeners set on the views inside a row.
        return true;
    }

    /**
     * Views looked up once per inflated group row and kept in the row's tag for reuse.
     */
    class GroupViewHolder {
        TextView tv_title_parent;
        TextView id_tv_delete;
        CheckBox id_cb_select_parent;
        ImageView iv_next_icon;
        RelativeLayout rl_shopcar_parent;
        ImageView iv_package_out_time;
    }

    /**
     * Views looked up once per inflated child row and kept in the row's tag. getChildView sets
     * each of them explicitly on every bind.
     */
    class ChildViewHolder {
        View view_divider;
        LinearLayout id_ll_normal, ll_shopcar_item, ll_overdue_layout;
        ImageView iv_course_item, iv_course_state, iv_course_out_time, tv_moment_join;
        ImageView tv_moment_quit, tv_free_listen, ivClassFull;
        TextView tv_course_item_title, tv_course_price_school_item, tv_course_item_time, tv_course_item_address, tv_course_sign_count_item, tv_course_lesson_time;
        TextView tv_lesson_state, ivGrabPrice;
        TextView tv_distance_from, tv_head_title;
        RelativeLayout rl_item_course, rl_head_title;
        TextView tv_goto_select_course;
        TextView tv_discount_price;
        View view_gray_head_bg;
        LinearLayout llTipsLayout;
        CheckBox id_cb_select_child;
    }
}
