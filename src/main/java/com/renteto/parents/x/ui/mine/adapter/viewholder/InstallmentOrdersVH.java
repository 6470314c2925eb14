/*
 * Binds one installment order: the course name, the order number, an optional check-status icon,
 * and an inner ListView of payment plans. The inner list is resized to show all of its rows and
 * does not react to taps. The three-argument bind accepts an OrderActions but does nothing with it
 * and only forwards to the two-argument bind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.InstallmentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.InstallmentOrdersListAdapter;
import com.renteto.parents.x.utils.ListViewUtils;

public class InstallmentOrdersVH extends SimpleViewHolder<InstallmentOrdersResponse.Result.DataBean> {

    @Bind(R.id.installment_orders_title_txt)
    TextView installment_orders_title_txt;
    @Bind(R.id.installment_orders_list)
    ListView installment_orders_list;
    @Bind(R.id.installment_orders_number_txt)
    TextView installment_orders_number_txt;
    @Bind(R.id.check_order_status_img)
    ImageView check_order_status_img;

    public InstallmentOrdersVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(InstallmentOrdersResponse.Result.DataBean bean, int position, InstallmentOrdersAdapter.OrderActions actions) {
        bind(bean,position);
    }

    @Override
    public void bind(InstallmentOrdersResponse.Result.DataBean bean, int position) {
        // Padding values are pixels. The left padding is 0 when the status icon is shown and 20
        // when it is hidden, and the top, right and bottom stay at 20, 20 and 10.
        if (bean.check_order_status) {
            check_order_status_img.setVisibility(View.VISIBLE);
            installment_orders_title_txt.setPadding(0, 20, 20, 10);
        } else {
            check_order_status_img.setVisibility(View.GONE);
            installment_orders_title_txt.setPadding(20, 20, 20, 10);
        }
        installment_orders_title_txt.setText(bean.course_name);
        installment_orders_number_txt.setText("订单编号：" + bean.order_id);
        // Every bind builds a new adapter from payament_plans, so a recycled row never shows the
        // plans of an earlier order.
        installment_orders_list.setAdapter(new InstallmentOrdersListAdapter(bean.payament_plans));
        /**解决ListView嵌套ListView问题**/
        ListViewUtils.setListViewHeightBasedOnChildren(installment_orders_list);
        //禁止ListView点击
        installment_orders_list.setClickable(false);
        // Along with setClickable(false) just above, clearing the pressed and enabled states stops
        // the inner list from reacting to touches.
        installment_orders_list.setPressed(false);
        installment_orders_list.setEnabled(false);
    }
}
