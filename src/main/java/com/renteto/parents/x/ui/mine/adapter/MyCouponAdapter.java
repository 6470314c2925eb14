/*
 * Shows a RecyclerView list of coupons and reports taps to an OnItemListener. onCreate inflates
 * item_coupon_widget into a ViewHolder whose fields ButterKnife fills. onBind writes the coupon's
 * texts, picks the icon, background and title color from its status, and wires three click
 * handlers. notifyAdapter and getMyLiveList maintain mMyLiveList, the list handed to the listener
 * on row taps, and each refresh rebinds all rows. setOnClickListener must be called before the
 * first tap, because the handlers call the listener without a null check.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends BaseRecyclerAdapter<MyCouponResponse.Coupons.Coupon> {

    /**
     * Default edit mode; setEditMode stores any int without comparing it to this value.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * 编辑模式
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * The list handed to the listener on row taps; notifyAdapter replaces or extends it, and
     * getMyLiveList creates it empty if it is still null.
     */
    private List<MyCouponResponse.Coupons.Coupon> mMyLiveList;
    private boolean couponOutDate;
    private Context context;

    public void setOnClickListener(OnItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onItemClickListener receives the tapped position together with the whole mMyLiveList;
     * onItemToUserListener receives a single coupon whose status is 2.
     */
    public interface OnItemListener {
        void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> list);

        void onItemToUserListener(MyCouponResponse.Coupons.Coupon coupon);
    }


    /**
     * Read on every tap rather than captured at bind time, so a listener set after the rows are
     * bound still receives later taps.
     */
    private OnItemListener mOnItemClickListener;

    /**
     * Only this constructor sets context; onBind resolves text colors from the row view's context.
     */
    public MyCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only records the flag; with this constructor the context field stays null.
     */
    public MyCouponAdapter(boolean couponOutDate) {
        this.couponOutDate = couponOutDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row's layout params come from
        // the RecyclerView while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final MyCouponResponse.Coupons.Coupon coupon) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final Context context = holder.itemView.getContext();
        holder.couponDes.setText(coupon.coupon_name);
        holder.tvCategoryName.setText(coupon.category_name);
        holder.tvCourseTypeName.setText(coupon.course_type_name);
        holder.validityDate.setText("有效期：" + coupon.effective_date);
        // The amount is formatted through the mall_cost string resource, using the application
        // context instead of the row's context.
        holder.tvValue.setText(ParentApplication.getContext().getString(R.string.mall_cost, coupon.amount));
        // Statuses 2, 3 and 4 each set the icon, the hidden expiry badge, the background and the
        // title color; any other status writes none of these, so a recycled row keeps whatever its
        // previous coupon set.
        if (coupon.status.equals("2")) {
            holder.ivUser.setImageResource(R.mipmap.immediateuse);
            holder.ivOutDate.setVisibility(View.GONE);
            holder.couponItemRelative.setBackgroundResource(R.mipmap.coupon_bg);
            holder.couponDes.setTextColor(context.getResources().getColor(R.color.coupon_black_111));
        } else if (coupon.status.equals("3")) {
            holder.ivUser.setImageResource(R.mipmap.have_been_used);
            holder.ivOutDate.setVisibility(View.GONE);
            holder.couponItemRelative.setBackgroundResource(R.mipmap.coupon_bg);
            holder.couponDes.setTextColor(context.getResources().getColor(R.color.coupon_black_111));
        } else if (coupon.status.equals("4")) {
            holder.ivUser.setImageResource(R.mipmap.have_expired);
            holder.ivOutDate.setVisibility(View.GONE);
            holder.couponItemRelative.setBackgroundResource(R.mipmap.coupon_bg_gray);
            holder.couponDes.setTextColor(context.getResources().getColor(R.color.group_list_gray));
        }
        // Reads the holder's adapter position at tap time rather than the bound position, so a row
        // shifted since binding reports its current index; while a removal is pending this can be
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });

        // The coupon is captured at bind time, and only a status 2 coupon is forwarded, so taps on
        // status 3 or 4 coupons do nothing.
        holder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coupon.status.equals("2")) {
                    mOnItemClickListener.onItemToUserListener(coupon);
                }
            }
        });

        // The expanded state lives in RlDownNext's tag, which must already hold a String. "Gone"
        // means collapsed, so a tap expands the row and writes "VISIBLE"; any other value
        // collapses it and writes "Gone". onBind never resets the tag, so the state stays with the
        // view when it is recycled.
        holder.RlDownNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((String) holder.RlDownNext.getTag()).equals("Gone")) {
                    holder.ivArrow.setImageResource(R.mipmap.arrow_up);
                    holder.llArrow.setVisibility(View.VISIBLE);
                    holder.RlDownNext.setTag("VISIBLE");
                } else {
                    holder.ivArrow.setImageResource(R.mipmap.down_arrow);
                    holder.llArrow.setVisibility(View.GONE);
                    holder.RlDownNext.setTag("Gone");
                }
            }
        });
    }

    /**
     * With isAdd false, the caller's list object itself is stored, so later appends also change
     * that list. With isAdd true, mMyLiveList must already exist. Either way every row is rebound.
     * Example: replace with 10 coupons, then append 10, and mMyLiveList holds 20.
     */
    public void notifyAdapter(List<MyCouponResponse.Coupons.Coupon> list, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MyCouponResponse.Coupons.Coupon> getMyLiveList() {
        // Created on first access so callers never receive null; later appends through
        // notifyAdapter then go into this same list.
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }


    /**
     * 设置该adapter的现在状态
     * MYLIVE_MODE_CHECK (普通模式)
     */
    public void setEditMode(int pMode) {
        mEditMode = pMode;
        // Rebinds every row so the whole list reflects the new mode at once.
        notifyDataSetChanged();
    }


    class ViewHolder extends Holder {
        @Bind(R.id.couponItemRelative)
        RelativeLayout couponItemRelative;
        @Bind(R.id.validityDate)
        TextView validityDate;
        @Bind(R.id.couponDes)
        TextView couponDes;
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.ivUser)
        ImageView ivUser;
        @Bind(R.id.ivOutDate)
        ImageView ivOutDate;
        @Bind(R.id.checkBox)
        ImageView checkBox;
        @Bind(R.id.RlDownNext)
        RelativeLayout RlDownNext;
        @Bind(R.id.ivArrow)
        ImageView ivArrow;
        @Bind(R.id.llArrow)
        LinearLayout llArrow;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.tvCourseTypeName)
        TextView tvCourseTypeName;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row; the holder's view fields stay null
            // until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
