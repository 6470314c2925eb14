/*
 * A panel of the order's base details: bindOrder copies the order's address, names, trade number,
 * creation time and amounts into labels. Amounts get a currency-sign prefix. For paying or
 * canceled orders, a placeholder replaces the payment method, judged by the
 * OrderHeaderLayout.OrderStatus codes. A tap on the map link is passed to an optional
 * OrderActionDelegate.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.LessonDetail;
import com.renteto.parents.x.api.result.OrdersResult;

import java.util.List;

public class OrderLayout extends LinearLayout {
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.merchantName)
    TextView merchantName;

    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.orderCreated)
    TextView orderCreated;
    @Bind(R.id.orderPayStyle)
    TextView orderPayStyle;

    @Bind(R.id.lessonCoins)
    TextView lessonCoins;
    @Bind(R.id.discountCoins)
    TextView discountCoins;
    @Bind(R.id.coinsSum)
    TextView coinsSum;
    @Bind(R.id.booksCoins)
    TextView booksCoins;


    @Bind(R.id.addressOnMap)
    TextView addressOnMap;

    public OrderLayout(Context context) {
        this(context, null);
    }

    public OrderLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public OrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_order_base_info, this, true);
        // The bound views come from the layout inflated on the line above, so binding must follow
        // it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the map link gets a click listener; the other labels are display-only.
        addressOnMap.setOnClickListener(onClickListener);
    }

    public void bindOrder(OrdersResult.Orders.Order order){
        lessonAddress.setText(order.getAddress());
        lessonName.setText(order.getGoods_name());
        merchantName.setText(order.getMerchant_name());

        orderNumber.setText(order.getTrade_no());
        orderCreated.setText(order.getOrder_created());

        // Amount strings are shown exactly as the order returns them, with no rounding or
        // reformatting.
        lessonCoins.setText("￥"+order.getReal_amount());
        discountCoins.setText("￥"+order.getDiscount_amount());
        coinsSum.setText("￥"+order.getTotal_amount());
        // TextUtils.isEmpty is true for both null and "", so a missing textbook amount shows as
        // ￥0.00.
        if (TextUtils.isEmpty(order.getTextbook_amount()))
            booksCoins.setText("￥0.00");
        else
            booksCoins.setText("￥"+order.getTextbook_amount());

        // For Paying (2) or Canceled (4), fixed dashes replace the payment method; every other
        // status shows getPayment_method().
        if (isPayingOrCanceledOrder(order)){
            orderPayStyle.setText("- - -");
        }else {
            orderPayStyle.setText(order.getPayment_method());
        }
    }

    /**
     * Reads the status twice and compares it with the two shared constants.
     */
    private boolean isPayingOrCanceledOrder(OrdersResult.Orders.Order order) {
        return order.getOrder_status() == OrderHeaderLayout.OrderStatus.Paying
                || order.getOrder_status() == OrderHeaderLayout.OrderStatus.Canceled;
    }

    public void refreshLessonDetail(LessonDetail lessonDetail){
        List<LessonDetail.BooksEntity> books  = lessonDetail.getBooks();
        // A null or empty book list returns at once.
        if (books == null || books.size() == 0) {
            return ;
        }

        for (LessonDetail.BooksEntity book : books){
            book.getCost();
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the map link is handled. With no delegate set, the tap is ignored rather than
            // raising an error.
            switch (v.getId()){
                case R.id.addressOnMap:
                    if (orderActionDelegate != null){
                        orderActionDelegate.browserLessonPositionOnMap();
                    }
                    break;
            }
        }
    };

    /**
     * Package-private and nullable; the click listener checks it before each use.
     */
    OrderActionDelegate orderActionDelegate;

    public void setOrderActionDelegate(OrderActionDelegate orderActionDelegate) {
        this.orderActionDelegate = orderActionDelegate;
    }

    public interface OrderActionDelegate{
        void browserLessonPositionOnMap();
    }
}
