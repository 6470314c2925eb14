/*
 * Shows coupons in a RecyclerView where each row has a check image, a value, a validity date and
 * an expandable detail section. onCreate inflates the row and the ViewHolder binds its views
 * through ButterKnife; onBind fills them from one coupon and wires two click handlers. A row click
 * hands the current adapter position and the list held in mMyLiveList to the registered
 * OnItemListener, so setOnClickListener must be called before rows are tapped, and notifyAdapter
 * supplies that list. The check image follows each coupon's isSelect flag, so code that flips the
 * flag must refresh the adapter to redraw it.
 */
package com.renteto.parents.x.ui.mine.adapter;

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

public class SelectCouponAdapter extends BaseRecyclerAdapter<MyCouponResponse.Coupons.Coupon> {

    /**
     * List passed to the item listener; notifyAdapter sets or extends it, and getMyLiveList
     * creates it empty on demand.
     */
    private List<MyCouponResponse.Coupons.Coupon> mMyLiveList;
    private static final int MYLIVE_MODE_CHECK = 0;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private OnItemListener mOnItemClickListener;
    private boolean couponOutDate;

    public SelectCouponAdapter(boolean couponOutDate) {
        this.couponOutDate = couponOutDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder baseHolder, final int position, final MyCouponResponse.Coupons.Coupon coupon) {
        // The cast holds because onCreate only creates this ViewHolder type.
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.couponDes.setText(coupon.goods_type_name);
        holder.tvCategoryName.setText(coupon.category_name);
        holder.tvCourseTypeName.setText(coupon.course_type_name);
        holder.validityDate.setText("有效期：" + coupon.effective_date);
        // The amount is formatted into the mall_cost string resource through the application
        // context, so no row context is needed.
        holder.tvValue.setText(ParentApplication.getContext().getString(R.string.mall_cost, coupon.amount));

        // Visibility is set on every bind so a recycled row never keeps state from an earlier
        // item: the check image is always shown and ivUser is always hidden.
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.ivUser.setVisibility(View.GONE);
        if (coupon.isSelect) {//选中时
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, not taken from the captured position,
                // so a row that later inserts or removals moved reports where it is now. It is
                // RecyclerView.NO_POSITION (-1) while the adapter is updating that row.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });

        holder.RlDownNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag stores the expand state as text. "Gone" means collapsed, so a tap shows
                // llArrow, points the arrow up and stores "VISIBLE"; any other tag collapses the
                // section and stores "Gone". The tag is cast to String before the comparison.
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
     * With append false, the caller's list object becomes the held list, so later edits the caller
     * makes appear here. With append true, the new items go after those already held, so 10 held
     * plus 5 new gives 15. Every row is redrawn either way.
     */
    public void notifyAdapter(List<MyCouponResponse.Coupons.Coupon> mMyLiveList, boolean append) {
        if (!append) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Never returns null: when no list has been set, it creates and keeps an empty one, so items
     * added to the returned list stay in the adapter.
     */
    public List<MyCouponResponse.Coupons.Coupon> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    /**
     * Stores the mode and redraws every row.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemListener onClickListener) {
        this.mOnItemClickListener = onClickListener;
    }

    class ViewHolder extends Holder {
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the tapped row's adapter position and the whole held list, not just the tapped
     * coupon.
     */
    public interface OnItemListener {
        void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> list);
    }

}
