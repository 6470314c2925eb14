/*
 * Lists parent orders, with one OrderVH per order. Each row is bound with its order, its position,
 * the order timeout given at construction and the OrderActions callbacks, so every row action goes
 * back to one OrderActions instance. The adapter only carries these values through to the rows.
 * remove deletes a single order by id from the base class's list and refreshes all rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;

import java.util.List;

public class ParentOrdersAdapter extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder, OrderVH> {
    private OrderActions actions;
    /**
     * Passed unchanged to every row; OrderActions.onOrderDetail also takes an orderTimeOut
     * argument.
     */
    private int orderTimeOut;

    public ParentOrdersAdapter(List<ParentOrdersResponse.Result.ParentOrder> dataList, int orderTimeOut, OrderActions actions) {
        super(dataList);
        this.actions = actions;
        this.orderTimeOut = orderTimeOut;
    }

    @Override
    protected OrderVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new OrderVH(inflater.inflate(R.layout.widget_parent_order_package, null));
    }

    @Override
    public void onBindViewHolder(OrderVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position, orderTimeOut, actions);
    }

    /**
     * Scans for the first order whose order_id equals id, removes it by index and refreshes; if
     * nothing matches, nothing changes and no refresh happens. The break right after the removal
     * is required, because continuing a for-each over a list that was just modified throws
     * ConcurrentModificationException. Example: for ids a, b, c, remove("b") drops index 1 and
     * leaves a, c.
     */
    public void remove(String id) {
        int index = 0;
        for (ParentOrdersResponse.Result.ParentOrder data : dataList) {
            if (data.order_id.equals(id)) {
                dataList.remove(index);
                notifyDataSetChanged();
                break;
            }
            index++;
        }
    }

    /**
     * Callbacks an order row can trigger; the screen implements them, and the adapter hands the
     * same instance to every OrderVH.
     */
    public interface OrderActions {
        /**
         * 申请退课详情
         */
        void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder parentOrder);

        /**
         * 取消订单
         */
        void onCancelOrder(String id);

        /**
         * 删除订单
         */
        void onDelete(String id);

        /**
         * 订单刷新
         */
        void onRefresh();

        /**
         * 去支付
         */
        void onPay(ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean data, String id, String orderNo, int payPrice, String parentOrder, String merchantName,
                   String prompt);


        void onCampusActivityStart(String id);


        /**
         * 去评价
         */
        void onComment(ParentOrdersResponse.Result.ParentOrder parentOrder);

        /**
         * 订单详情
         */
        void onOrderDetail(String orderId, int orderTimeOut, String orderStatus);


        void onRetractExtraInfo();
    }
}
