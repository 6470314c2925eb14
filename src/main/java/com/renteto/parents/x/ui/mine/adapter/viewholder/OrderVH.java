/*
 * Binds one parent order into a list row: the campus line, a nested list of sub-orders, a total, a
 * sign-up label in the status badge, and one action layout (paying, canceled, or paid/comment)
 * chosen from the order's status. Callers use the four-argument bind. It first runs the base bind
 * for the shared fields, stores the OrderActions callback, and then dispatches on is_plan and
 * status to one layout method. Each click listener forwards to that callback and does nothing when
 * it is null. A nested static TimeElapseBuffer keeps a process-wide elapsed-time counter that a
 * Handler advances.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse.Result.ParentOrder;
import com.renteto.parents.api.response.ParentOrdersResponse.Result.ParentOrder.ParentSubOrder;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.ParentSubOrdersAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

public class OrderVH extends SimpleViewHolder<ParentOrder> {

    private static final String TAG = "OrderVH";
    /**
     * Process-wide elapsed-time counter in milliseconds, shared through static state. start
     * registers one key and posts a Runnable that adds 1000 to every stored value once a second
     * and then reposts itself. getElapseTime reads the value, and stop cancels the ticks and
     * clears the map. For example, about three seconds after start, getElapseTime returns 3000.
     */
    public static class TimeElapseBuffer {
        private static final String TAG = "TimeElapseBuffer";
        private static final Object syncLock = new Object();//同步锁
        /**
         * Maps a key to accumulated milliseconds. Only TAG is ever put, and the presence of TAG
         * marks the counter as running.
         */
        private static Map<String, Long> buffer;

        private static Handler handler;
        private static Runnable runnable;


        public static void start() {
            synchronized (syncLock) {
                // The Handler is created on the first start and is bound to the calling thread's
                // Looper. That first call must therefore come from a thread that has one, and
                // every later tick runs on that thread.
                if (buffer == null) {
                    handler = new Handler();
                    buffer = new HashMap<>();
                }
                // A second start while running returns here, so the counter is not reset and no
                // second tick loop is posted.
                if (buffer.containsKey(TAG)) return;
                buffer.put(TAG, 0L);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Replacing the values of existing keys while iterating keySet does not
                        // change the map's structure, so the iteration stays valid.
                        for (String key : buffer.keySet()) {
                            buffer.put(key, buffer.get(key) + 1000);
                        }
                        handler.postDelayed(runnable, 1000);
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        }
        /**
         * Resets the counter to zero: stop clears the map, so start finds TAG absent and begins
         * again from 0.
         */
        public static void reStart() {
            stop();
            start();
        }
        /**
         * Returns 0 both before the first start and after stop, because in either case TAG is
         * absent.
         */
        public static long getElapseTime() {
            if (buffer != null && buffer.containsKey(TAG)) {
                Logger.BnhLogger.logger.i(TAG, "%s", buffer.get(TAG));
                return buffer.get(TAG);
            }
            Logger.BnhLogger.logger.i(TAG, "0L");
            return 0;
        }
        public static void stop() {
            // Calling stop before any start finds handler null. The resulting exception is
            // swallowed, so stop does nothing in that case.
            try {
                handler.removeCallbacks(runnable);
                buffer.clear();
                runnable = null;
            } catch (Exception ignored) {
            }
        }
    }
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.totalCoinsTag)
    TextView totalCoinsTag;
    @Bind(R.id.totalCoins)
    TextView totalCoins;
    @Bind(R.id.paying)
    LinearLayout paying;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.pay)
    CountDownTimerView pay;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.canceled)
    LinearLayout canceled;
    @Bind(R.id.payedVRetracted)
    LinearLayout payedVRetracted;
    /**
     * Set by the four-argument bind and read by the campus and sub-order click listeners when they
     * fire, so the callback applies to clicks made after bind returns.
     */
    private ParentOrdersAdapter.OrderActions action;
    private ParentSubOrdersAdapter subOrdersAdapter;

    public OrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }


    /**
     * Fills the fields common to every status. The four-argument bind calls this first and then
     * sets the status-specific layout.
     */
    @Override
    public void bind(final ParentOrder o, int position) {
        createTime.setText("校区：" + o.campus_name);
        // The badge is hidden when signup_type is null or empty, so the label chosen in the
        // four-argument bind shows only for orders with a sign-up type.
        ViewUtils.setVisible(status, !TextUtils.isEmpty(o.signup_type));
        createTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the campus line do nothing without a campus_id or before an action
                // callback is set.
                if (TextUtils.isEmpty(o.campus_id)) return;
                if (action != null) {
                    action.onCampusActivityStart(o.campus_id);
                }
            }
        });
        // Up to API 23 the existing sub-order adapter is kept and refreshed with the new list. On
        // later versions a new adapter is created and set on every bind.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ){
            if (subOrdersAdapter == null) {
                subOrdersAdapter = new ParentSubOrdersAdapter(o.sub);
                orders.setAdapter(subOrdersAdapter);
            } else {
                subOrdersAdapter.refresh(o.sub);
            }
        }else {
            subOrdersAdapter=new ParentSubOrdersAdapter(o.sub);
            orders.setAdapter(subOrdersAdapter);
        }
        // is_plan is dereferenced directly, so it must be non-null. "1" marks an installment
        // order, which shows plan_total_amount instead of real_amount.
        if (o.is_plan.equals("1")){
            totalCoinsTag.setText("分期金额:");
            totalCoins.setText("￥" + o.plan_total_amount);
        }else {
            totalCoinsTag.setText("合计:");
            totalCoins.setText("￥" + o.real_amount);
        }



    }

    /**
     * Returns true only for course-type orders with at least one sub_goods entry whose is_finished
     * equals "1". Every other order type, including unknown ones, returns false. For course orders
     * sub_goods is iterated without a null check, so it must be non-null there.
     */
    public boolean canComment(ParentOrder order) {
        if (Constants.OrderType.CourseType.getClassType() == order.order_type) {
            for (ParentSubOrder subOrder : order.sub_goods) {
                if ("1".equals(subOrder.is_finished)) {
                    return true;
                }
            }
            return false;
        } else if (Constants.OrderType.OtoType.getClassType() == order.order_type) {
            return false;
        } else if (Constants.OrderType.RollingType.getClassType() == order.order_type) {
            return false;
        } else if (Constants.OrderType.FullTimeClassType.getClassType() == order.order_type) {
            return false;
        } else {
            return false;
        }
    }

    public void bind(final ParentOrder o, final int index, int from, ParentOrdersAdapter.OrderActions action) {
        bind(o, index);
        this.action = action;
        // Tapping any sub-order row opens the detail of the whole order, using the id, type and
        // is_plan captured from this bind.
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                OrderVH.this.action.onOrderDetail(o.order_id, o.order_type,o.is_plan);
            }
        });
        String trueSignType=null;
        // signup_type is converted to an int and mapped to a label for values 1 through 7. Any
        // other value, such as 0 or 8, leaves the label null.
        int signType=DataConverter.toInt(o.signup_type);
        switch (signType) {
            case 1:
                trueSignType="新报";
                break;
            case 2:
                trueSignType="扩科";
                break;
            case 3:
                trueSignType="转报";
                break;
            case 4:
                trueSignType="续费";
                break;
            case 5:
                trueSignType="转班";
                break;
            case 6:
                trueSignType="转校";
                break;
            case 7:
                trueSignType="兼报";
                break;
            default:
                break;
        }

        // Installment orders: status 1 shows the installment pay layout, 2 the regular paying
        // layout with cancel hidden. Any other status hides every action layout.
        if (o.is_plan.equals("1")){//分期订单的支付状态
            totalCoinsTag.setText("分期金额:");
            totalCoins.setText("￥" + o.plan_total_amount);
            switch (DataConverter.toInt(o.status)) {
                case 1:
                    installmentPaying(o,action,trueSignType);
                    break;
                case 2:
                    paying(o, from, action,trueSignType,false);
                    break;
                default:
                    status.setText(trueSignType);
                    paying.setVisibility(View.GONE);
                    pay.stopOnly();
                    canceled.setVisibility(View.GONE);
                    payedVRetracted.setVisibility(View.GONE);
                    break;
            }
        }else {//除分期意外的其他订单
            // Status 1 runs paid and then Successed, so Successed's canComment check decides the
            // final visibility of payedVRetracted, while the comment button stays enabled from
            // paid. Statuses outside 1 to 6 match no case and leave every layout as the previous
            // bind set it.
            switch (DataConverter.toInt(o.status)) {
                case 1:
                    paid(o, action);
                    Successed(o,action,trueSignType);
                    break;
                case 2:
                    paying(o, from, action,trueSignType,true);
                    break;
                case 3:
                    Successed(o,action,trueSignType);
                    break;
                case 4:
                    canceled(o,action,trueSignType);
                    break;
                case 5:
                    Successed(o,action,trueSignType);
                    break;
                case 6:
                    Closed(o,action,trueSignType);
                    break;
            }
        }

    }

    /**
     * Shows the paying layout, with the cancel button visible only when cannelShow is true.
     * Installment status 2 passes false and regular status 2 passes true.
     */
    private void paying(final ParentOrder o, final int index, final ParentOrdersAdapter.OrderActions actions,String signtype,boolean cannelShow) {
        status.setText(signtype);
        // Builds the badge background from corner radii of 20 dp and 0 dp converted to pixels,
        // with a solid fill. installmentPaying and Successed build the same drawable.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0), DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0))
                .setSolidColor(Color.parseColor("#00b38a"))
                .build();
        status.setBackground(drawable);
        paying.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);

        ViewUtils.setVisible(cancel,cannelShow);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                actions.onCancelOrder(o.order_id);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                String payMoney = o.real_amount;
                // The pay name comes from the first sub-order, so o.sub must have at least one
                // entry. course_name is used unless it is empty, in which case goods_name is used.
                String payName = TextUtils.isEmpty(o.sub.get(0).course_name) ? o.sub.get(0).goods_name : o.sub.get(0).course_name;
                actions.onPay(o.merchant_pay_type, o.order_id, o.is_online, o.order_type, payMoney, payName,o.is_plan);
            }
        });
        pay.setText("立即支付");
    }

    /*分期付款*/
    private void installmentPaying(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions,String signtype) {
        status.setText(signtype);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0), DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0))
                .setSolidColor(Color.parseColor("#00b38a"))
                .build();
        status.setBackground(drawable);
        paying.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);
        // Only visibility changes here, so a cancel listener attached by an earlier bind stays on
        // the hidden view.
        ViewUtils.setVisible(cancel,false);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                // Installment payments send plan_total_amount to onPay, where the regular paying
                // method sends real_amount.
                String payMoney = o.plan_total_amount;
                String payName = TextUtils.isEmpty(o.sub.get(0).course_name) ? o.sub.get(0).goods_name : o.sub.get(0).course_name;
                actions.onPay(o.merchant_pay_type, o.order_id, o.is_online, o.order_type, payMoney, payName,o.is_plan);
            }
        });
        pay.setText("立即支付");
    }

    /**
     * Shows the paid container with an enabled comment button. It leaves the status text and badge
     * to the Successed call that follows it.
     */
    private void paid(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions) {
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.VISIBLE);

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                actions.onComment(o);
            }
        });
        comment.setEnabled(true);

    }
    /**
     * True when sub_goods has at least one entry whose retreat_rule equals "1". A null list gives
     * false.
     */
    private boolean retractEnable(ParentOrder order) {
        if (order.sub_goods == null) return false;
        for (ParentSubOrder subOrder : order.sub_goods) {
            if ("1".equals(subOrder.retreat_rule)) {
                return true;
            }
        }
        return false;
    }

    private boolean commentEnable(ParentOrder order) {
        if (order.sub_goods == null) return false;
        for (ParentSubOrder subOrder : order.sub_goods) {
            if ("1".equals(subOrder.is_finished)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows only the canceled container, whose delete button forwards the order id to onDelete.
     * The badge background is left as set earlier.
     */
    private void canceled(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions,String signtype) {
        status.setText(signtype);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                actions.onDelete(o.order_id);
            }
        });
    }
    /*交易完成*/
    private void Successed(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions,String signtype) {
        status.setText(signtype);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0), DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0))
                .setSolidColor(Color.parseColor("#00b38a"))
                .build();
        status.setBackground(drawable);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        // The comment container shows only when canComment holds, for example a course order with
        // one finished sub-good. Otherwise it is hidden, although its listener is still attached.
        ViewUtils.setVisible(payedVRetracted,canComment(o));

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                actions.onComment(o);
            }
        });
    }

    /*交易关闭*/
    private void Closed(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions,String signtype) {
        // Closed orders show the canceled container, which makes delete available, plus the
        // comment container when canComment holds.
        status.setText(signtype);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.VISIBLE);
        ViewUtils.setVisible(payedVRetracted,canComment(o));

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions==null){
                    return;
                }
                actions.onComment(o);
            }
        });
         delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions == null) return;
                actions.onDelete(o.order_id);
            }
        });
    }

    private void inHand(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions) {
        status.setText("处理中");
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.GONE);
    }

    /**
     * Shows the paid container but attaches the comment listener only when commentEnable holds.
     * Otherwise the button is disabled, so Android does not deliver clicks to a listener left from
     * an earlier bind.
     */
    private void exited(final ParentOrder o, final ParentOrdersAdapter.OrderActions actions) {
        status.setText("已退班");
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.VISIBLE);

        final boolean commentEnable = commentEnable(o);
        if (commentEnable) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actions == null) return;
                    actions.onComment(o);
                }
            });
        }
        comment.setEnabled(commentEnable);

    }
}
