/*
 * Renders a sub-order confirmation list in a RecyclerView from one flat list of SubGoodsBean rows,
 * where each row's itemType picks one of six layouts: child header, blank spacer, package or
 * discount title, course item, package subtotal, and order totals with the signature checkbox.
 * setData replaces the list, getItemViewType maps itemType to a view type, onCreateViewHolder
 * inflates the matching holder and onBindViewHolder fills it from the same row. Binding the
 * order-totals row stores its checkbox and signature layout in adapter fields, which
 * setSingatureView and getSignatrueChecked later read, so those calls only reach real views after
 * that row has been bound. Header and signature taps go to listeners set by the owner.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.timetable.activity.SignaturePadActivity;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageFootHolder;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SubOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checkbox of the most recently bound ORDERBOTTOM row; it stays null until that row is bound,
     * which is why getSignatrueChecked checks for null.
     */
    CheckBox checkBox;
    /**
     * Signature layout of the most recently bound ORDERBOTTOM row, shown or hidden by
     * setSingatureView.
     */
    LinearLayout llSingature;
    private static final String TAG = "SubOrderAdapter_LOG";
    private Context context;
    /**
     * Set by setSingatureView; the checkbox click opens the signature pad only while this is true.
     */
    public boolean writeSign = false;
    /**
     * Rows in display order; it starts empty so getItemCount returns 0 before setData is called.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods = new ArrayList<>();

    /**
     * View type constants returned by getItemViewType from each row's itemType, so these values
     * must match the itemType numbers the rows carry.
     */
    public static final int HEAD = 1;
    public static final int BLANK = 2;
    public static final int ITEMHEAD = 3;
    public static final int ITEM = 4;
    public static final int ITEMBOTTOM = 5;
    public static final int ORDERBOTTOM = 6;

    /**
     * The context inflates layouts and formats strings, and the checkbox handler casts it to
     * Activity to start the signature pad, so it must be an Activity.
     */
    public SubOrderAdapter(Context context) {
        this.context = context;
    }

    private SubOrderAdapter.OnHeadClickListener onHeadClickListener;

    public void setOnHeadClickListener(SubOrderAdapter.OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD:
                return new SubOrderAdapter.SubOrdeHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_head, parent, false));

            case BLANK:
                return new CoursePackageFootHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_blank, parent, false));

            case ITEMHEAD:
                return new SubOrderAdapter.SubOrderItemHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_title, parent, false));

            case ITEM:
                return new SubOrderAdapter.SubOrderItemHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order, parent, false));

            case ITEMBOTTOM:
                return new SubOrderAdapter.SubOrderItemBottomHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_cost, parent, false));

            case ORDERBOTTOM:
                return new SubOrderAdapter.SubOrderBottomHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_bottom, parent, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        final SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean = subGoods.get(position);

        if (viewType == HEAD) {
            SubOrdeHeadHolder headHolder = (SubOrdeHeadHolder) holder;

            // An is_default of "1" shows the default badge; any other value, null included, hides
            // it.
            if ("1".equals(subGoodsBean.is_default)) {
                headHolder.iv_default.setVisibility(View.VISIBLE);
            } else {
                headHolder.iv_default.setVisibility(View.GONE);
            }

            // Status values 1 and 2 load their badge images; any other value loads nothing, so the
            // image keeps whatever the view last held.
            if ("1".equals(subGoodsBean.is_new_old_student)) {
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.new_student)
                        .into(headHolder.iv_student_status);
            } else if ("2".equals(subGoodsBean.is_new_old_student)) {
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.older_student)
                        .into(headHolder.iv_student_status);
            }

            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.avatar, headHolder.civ_head,
                    new RequestOptions()
                            .error(R.mipmap.ic_default_child));
            headHolder.tv_nick_name.setText(subGoodsBean.child_name);
            // The relation line needs all three fields; relation and sex are parsed with
            // Integer.valueOf for RelationFactory, and the name it returns is joined to the
            // birthday by two spaces. If any field is empty the text is left unset.
            if (!TextUtils.isEmpty(subGoodsBean.relation) && !TextUtils.isEmpty(subGoodsBean.sex) && !TextUtils.isEmpty(subGoodsBean.birthday)) {
                headHolder.tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(subGoodsBean.relation), Integer.valueOf(subGoodsBean.sex)) + "  " + subGoodsBean.birthday);
            }

            ((SubOrderAdapter.SubOrdeHeadHolder) holder).rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called with no null check, so setOnHeadClickListener must run before this
                    // row can be tapped.
                    onHeadClickListener.onHeadClick();
                }
            });

        } else if (viewType == ITEMHEAD) {
            SubOrderItemHeadHolder subOrderItemHeadHolder = (SubOrderItemHeadHolder) holder;
            // Type 1 rows are packages titled by package_name; every other type uses
            // discount_plans_name.
            if ("1".equals(subGoodsBean.type)) {
                subOrderItemHeadHolder.tv_order_title.setText(subGoodsBean.package_name);
            } else {
                subOrderItemHeadHolder.tv_order_title.setText(subGoodsBean.discount_plans_name);

            }

        } else if (viewType == ITEM) {
            SubOrderItemHolder subOrderItemHolder = (SubOrderItemHolder) holder;
            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.teacher_photo, subOrderItemHolder.iv_course_item,
                    new RequestOptions()
                            .error(R.mipmap.ic_campus_logo_default0));
            subOrderItemHolder.tv_course_item_title.setText(subGoodsBean.goods_name);
            subOrderItemHolder.tv_course_item_address.setText(subGoodsBean.campus_name);
            // Shows the teacher name, or a "Teacher: to be determined" placeholder when the name
            // is empty.
            String state = TextUtils.isEmpty(subGoodsBean.teacher_name) ? "老师：待定" : subGoodsBean.teacher_name;
            subOrderItemHolder.tv_lesson_state.setText(state);
            subOrderItemHolder.tv_lesson_state.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
            subOrderItemHolder.tv_course_lesson_time.setText(subGoodsBean.goods_week);
            subOrderItemHolder.tv_course_item_time.setText(subGoodsBean.start_date + "至" + subGoodsBean.end_date);

            // Type picks the price line: 1 is a package, 2 a discount plan, 3 a plain item; any
            // other value leaves both price views as the recycled holder had them.
            if ("1".equals(subGoodsBean.type)) {
                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);
                // The crossed-out original price is hidden when the paid amount equals the cost;
                // for example pay_amount "80" and cost "100" differ, so "100" shows struck through
                // beside the formatted 80.
                if (DataConverter.toFloat(subGoodsBean.pay_amount) == DataConverter.toFloat(subGoodsBean.cost)) {
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                } else {
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);
                }

                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));
                subOrderItemHolder.tv_course_price_school_item.setTextColor(Color.parseColor("#999999"));
                subOrderItemHolder.tv_course_price_school_item.setText(String.format(context.getString(R.string.mall_cost), subGoodsBean.cost));
                subOrderItemHolder.tv_course_price_school_item.setPaintFlags(subOrderItemHolder.tv_course_price_school_item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //字体中间加横线
            } else if ("2".equals(subGoodsBean.type)) {//优惠
                // Removes the strikethrough that a type 1 row may have set on this recycled view,
                // since the rule text here must read normally.
                subOrderItemHolder.tv_course_price_school_item.setPaintFlags(subOrderItemHolder.tv_course_price_school_item.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);
                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));
                if (subGoodsBean.discount_rule_type.equals("1")) {//discount_rule_type: 1减免 2打折

                    // Example: max_money "100" and reduce_money "20" build "(满100减20)", nine
                    // characters; the span runs from index 1 to length - 1, so everything except
                    // the two parentheses turns orange.
                    SpannableString simpleSpan = new SpannableString("(满" + subGoodsBean.max_money + "减" + subGoodsBean.reduce_money + ")");
                    simpleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")), 1, simpleSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    subOrderItemHolder.tv_course_price_school_item.setText(simpleSpan);
                } else if (subGoodsBean.discount_rule_type.equals("2")) {
                    // For rule type 2 the dis_count string is filled with discount_num and the
                    // whole result is colored, with no brackets left out.
                    SpannableString simpleSpan = new SpannableString(String.format(context.getString(R.string.dis_count), subGoodsBean.discount_num));
                    simpleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")), 0, simpleSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    subOrderItemHolder.tv_course_price_school_item.setText(simpleSpan);

                } else {
                    // An unknown rule type hides the rule text, while the paid price set above
                    // still shows.
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                }

            } else if ("3".equals(subGoodsBean.type)) {
                // Type 3 rows show only the paid price, with no original price and no rule.
                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));
            }

        } else if (viewType == ITEMBOTTOM) {

            SubOrderItemBottomHolder subOrderItemBottomHolder = (SubOrderItemBottomHolder) holder;
            // payment_price goes into the mall_cost format as received, not through DataConverter
            // as the other prices do.
            subOrderItemBottomHolder.tv_course_package_totel.setText(String.format(context.getString(R.string.mall_cost),
                    subGoodsBean.payment_price));

            // ColorPhraseUtils splits on the {} separator: the part inside the braces, the yuan
            // sign and the formatted discount, gets the theme color, and the text around it gets
            // the outer color.
            CharSequence spanned = ColorPhraseUtils.from("(已优惠{￥" + DataConverter.toFloatString(subGoodsBean.discount_money, DataConverter.DotBit.BIT_2)
                    + "})")
                    .withSeparator("{}")
                    .innerColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor))
                    .outerColor(Color.parseColor("#333333"))
                    .format();
            subOrderItemBottomHolder.tv_package_save.setText(spanned);


        } else if (viewType == ORDERBOTTOM) {
            SubOrderBottomHolder subOrderBottomHolder = (SubOrderBottomHolder) holder;
            // Each order total is formatted by DataConverter with BIT_2 and then placed in a
            // string resource; the discount uses reduce_cost instead of mall_cost.
            subOrderBottomHolder.tv_order_original_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_original_price, DataConverter.DotBit.BIT_2)));
            subOrderBottomHolder.tv_order_books_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_books_price, DataConverter.DotBit.BIT_2)));
            subOrderBottomHolder.order_discount_price.setText(String.format(context.getString(R.string.reduce_cost), DataConverter.toFloatString(subGoodsBean.order_discount_price, DataConverter.DotBit.BIT_2)));
            subOrderBottomHolder.order_actual_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_actual_price, DataConverter.DotBit.BIT_2)));


            // Keeps this row's views in adapter fields so setSingatureView and getSignatrueChecked
            // can reach them; when the row is bound to another holder the fields move to the new
            // views.
            checkBox = subOrderBottomHolder.cb_sign;
            llSingature = subOrderBottomHolder.llSingature;
            subOrderBottomHolder.tvSignatrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The signature listener is optional; without one the tap does nothing.
                    if (signatrueViewListener != null) {
                        signatrueViewListener.onSignatrueClick();
                    }
                }
            });
            subOrderBottomHolder.cb_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles before its click listener runs, so isChecked already
                    // shows the new state: the pad opens only when the box is checked, not
                    // unchecked, and only while SpsActions reports the signature model on and
                    // setSingatureView has passed true. The pad is started for a result from the
                    // hosting Activity, hence the cast.
                    if (checkBox.isChecked() && SpsActions.getSignatureModel() && writeSign) {
                        SignaturePadActivity.startForResultFrom((Activity) context);
                    }
                }
            });
        }
    }


    /**
     * Stores the caller's list reference without copying and redraws every row, so later edits to
     * that list show only after another notify call.
     */
    public void setData(List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods) {
        this.subGoods = subGoods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subGoods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's itemType to the matching view type constant; any value outside 1 to 6
        // becomes 0.
        switch (subGoods.get(position).itemType) {
            case HEAD:
                return HEAD;
            case BLANK:
                return BLANK;
            case ITEMHEAD:
                return ITEMHEAD;
            case ITEM:
                return ITEM;
            case ITEMBOTTOM:
                return ITEMBOTTOM;
            case ORDERBOTTOM:
                return ORDERBOTTOM;
            default:
                return 0;
        }
    }

    /**
     * Header row holder: avatar, child name, relation line, default badge and student status
     * badge.
     */
    static class SubOrdeHeadHolder extends RecyclerView.ViewHolder {
        public ImageView iv_student_status;
        public ImageView iv_default;
        public CircleImageView civ_head;
        public RelativeLayout rl_head;
        public TextView tv_nick_name, tv_relation;

        public SubOrdeHeadHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        /**
         * Looks up each header view once at creation so binding needs no view lookups.
         */
        public void initHeadView(View itemView) {
            iv_student_status = (ImageView) itemView.findViewById(R.id.iv_student_status);
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_relation = (TextView) itemView.findViewById(R.id.tv_relation);
            iv_default = (ImageView) itemView.findViewById(R.id.iv_default);
        }
    }


    static class SubOrderItemHeadHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_title;

        public SubOrderItemHeadHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        public void initHeadView(View itemView) {
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
        }
    }

    /**
     * Course item holder; id_tv_discount_price shows the amount paid, and
     * tv_course_price_school_item shows either the struck-through cost or the discount rule,
     * depending on type.
     */
    static class SubOrderItemHolder extends RecyclerView.ViewHolder {
        public TextView tv_course_item_title, tv_course_item_time, tv_course_item_address, tv_course_lesson_time, tv_lesson_state, id_tv_discount_price, tv_course_price_school_item;
        public ImageView iv_course_item;

        public SubOrderItemHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        public void initHeadView(View itemView) {
            tv_course_lesson_time = (TextView) itemView.findViewById(R.id.tv_course_lesson_time);
            tv_lesson_state = (TextView) itemView.findViewById(R.id.tv_lesson_state);
            tv_course_item_title = (TextView) itemView.findViewById(R.id.tv_course_item_title);
            tv_course_item_address = (TextView) itemView.findViewById(R.id.tv_course_item_address);
            iv_course_item = (ImageView) itemView.findViewById(R.id.iv_course_item);
            tv_course_item_time = (TextView) itemView.findViewById(R.id.tv_course_item_time);
            id_tv_discount_price = (TextView) itemView.findViewById(R.id.id_tv_discount_price);
            tv_course_price_school_item = (TextView) itemView.findViewById(R.id.tv_course_price_school_item);
        }
    }

    /**
     * Package subtotal holder: the total paid and the amount saved.
     */
    static class SubOrderItemBottomHolder extends RecyclerView.ViewHolder {

        public TextView tv_course_package_totel, tv_package_save;

        public SubOrderItemBottomHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        public void initHeadView(View itemView) {
            tv_course_package_totel = (TextView) itemView.findViewById(R.id.tv_course_package_totel);
            tv_package_save = (TextView) itemView.findViewById(R.id.tv_package_save);
        }
    }


    /**
     * Order totals holder; cb_sign, tvSignatrue and llSingature are the views the adapter's
     * signature fields and listeners act on.
     */
    static class SubOrderBottomHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_original_price, tv_order_books_price, order_discount_price, order_actual_price, tvSignatrue;
        public CheckBox cb_sign;
        public LinearLayout llSingature;

        public SubOrderBottomHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        public void initHeadView(View itemView) {
            tv_order_original_price = (TextView) itemView.findViewById(R.id.tv_order_original_price);
            cb_sign = (CheckBox) itemView.findViewById(R.id.cb_sign);
            tv_order_books_price = (TextView) itemView.findViewById(R.id.tv_order_books_price);
            order_discount_price = (TextView) itemView.findViewById(R.id.order_discount_price);
            order_actual_price = (TextView) itemView.findViewById(R.id.order_actual_price);
            tvSignatrue = (TextView) itemView.findViewById(R.id.tvSignatrue);
            llSingature = (LinearLayout) itemView.findViewById(R.id.llSingature);
        }
    }

    static class SubOrderBlankHolder extends RecyclerView.ViewHolder {

        public SubOrderBlankHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);

        }

        public void initHeadView(View itemView) {

        }
    }

    /**
     * Implemented by the owner to react to a tap on the child header row.
     */
    public interface OnHeadClickListener {
        void onHeadClick();
    }

    /**
     * Implemented by the owner to react to a tap on tvSignatrue in the order totals row.
     */
    public interface SignatrueViewListener {
        void onSignatrueClick();
    }

    public SignatrueViewListener signatrueViewListener;

    public void setSignatrueViewListener(
            SignatrueViewListener signatrueViewListener) {
        this.signatrueViewListener = signatrueViewListener;
    }

    /**
     * Stores whether checking the box may open the signature pad, and shows llSingature only when
     * SpsActions reports the signature model on. llSingature is the view captured when ORDERBOTTOM
     * was last bound, so before that this passes null to ViewUtils.
     */
    public void setSingatureView(boolean writeSign) {
        this.writeSign = writeSign;
        ViewUtils.setVisible(llSingature, SpsActions.getSignatureModel());
    }

    public boolean getWriteSign() {
        return writeSign;
    }

    /**
     * Returns the captured checkbox state, or false when no order totals row has been bound yet.
     */
    public boolean getSignatrueChecked() {

        if (checkBox != null) {
            return checkBox.isChecked();
        } else {
            return false;
        }

    }

}
