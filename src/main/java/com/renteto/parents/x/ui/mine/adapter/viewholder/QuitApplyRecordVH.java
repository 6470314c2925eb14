/*
 * Shows one class-withdrawal application with its service number, result explanation, package
 * badge, coloured status, cancel button and a nested list of its goods through
 * QuitApplyRecordItemAdapter. The three-argument bind fills the views first and then stores the
 * action callbacks. This order works because the click listeners read the actions field only when
 * tapped. Both the cancel tap and the details tap pass the row's service_number to those
 * callbacks.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordAdapter;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordItemAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;

public class QuitApplyRecordVH extends SimpleViewHolder<OrderRefundRecordListResponse.ResultBean.DataBean> {
    @Bind(R.id.packageTip)
    ImageView packageTip;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.serviceNum)
    TextView serviceNum;
    @Bind(R.id.canceApply)
    TextView canceApply;
    @Bind(R.id.rlApplyDetails)
    RelativeLayout rlApplyDetails;
    @Bind(R.id.refundReason)
    TextView refundReason;
    @Bind(R.id.serviceStatus)
    TextView serviceStatus;

    /**
     * On API level M and below this adapter is created once and reused across binds; above M it is
     * replaced on every bind.
     */
    private QuitApplyRecordItemAdapter quitApplyItemAdapter;
    /**
     * Set by the three-argument bind and read by the click listeners at tap time.
     */
    private QuitApplyRecordAdapter.QuitApplyDetailsActions actions;


    public QuitApplyRecordVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final OrderRefundRecordListResponse.ResultBean.DataBean dataBean, int position, QuitApplyRecordAdapter.QuitApplyDetailsActions actions) {
        bind(dataBean, position);
        this.actions = actions;
    }

    @Override
    public void bind(final OrderRefundRecordListResponse.ResultBean.DataBean dataBean, int position) {
        //服务编号
        serviceNum.setText("服务编号："+dataBean.service_number);
        //拒绝原因
        refundReason.setText(dataBean.result_explain);
        //套餐标签
        if (TextUtils.equals("1", dataBean.quit_class_type) || TextUtils.equals("2", dataBean.quit_class_type)) {
            packageTip.setVisibility(View.VISIBLE);
        } else {
            packageTip.setVisibility(View.GONE);
        }
        //取消申请
        boolean allowType  = "6".equals(dataBean.type);
        ViewUtils.setVisible(canceApply, allowType);

        //服务状态
        switch (dataBean.quit_status == null ? "" : dataBean.quit_status) {
            case "1":
                serviceStatus.setText("已退班");
                serviceStatus.setTextColor(Color.parseColor("#50C65F"));
                break;
            case "2":
                serviceStatus.setText("退班中");
                serviceStatus.setTextColor(Color.parseColor("#F99630"));
                break;
            case "3":
                serviceStatus.setText("退班失败");
                serviceStatus.setTextColor(Color.parseColor("#F84848"));
                break;
            case "4":
                serviceStatus.setText("已取消");
                serviceStatus.setTextColor(Color.parseColor("#999999"));
                break;
            // An unknown or missing status clears the text so a recycled row does not keep the
            // prior row's status; the text colour is left unchanged.
            default:
                serviceStatus.setText("");
                break;
        }
        // On M and below, the first bind creates the adapter and later binds refresh it in place;
        // on newer versions a fresh adapter is built and set each time.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            if (quitApplyItemAdapter == null) {
                quitApplyItemAdapter = new QuitApplyRecordItemAdapter(dataBean.sub_goods);
                orders.setAdapter(quitApplyItemAdapter);
            } else {
                quitApplyItemAdapter.refresh(dataBean.sub_goods);
            }
        } else {
            quitApplyItemAdapter = new QuitApplyRecordItemAdapter(dataBean.sub_goods);
            orders.setAdapter(quitApplyItemAdapter);
        }
        //取消申请
        canceApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.cancelApply(dataBean.service_number);
            }
        });
        rlApplyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.toApplyDetails(dataBean.service_number);
            }
        });
    }


}
