/*
 * Shows one refundable order in the withdrawal list with its package name, a note with an icon
 * that calls the service phone, a withdraw button, and a nested list of sub-orders through
 * QuitApplyItemAdapter. When is_quit_class is 1, the button is enabled and the note is hidden;
 * otherwise the button is disabled and the note is shown. On a withdraw tap, the sub-order ids are
 * gathered into a list and passed with the order id and type to the callbacks that the
 * three-argument bind stores after binding.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyAdapter;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyItemAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class QuitApplyVH extends SimpleViewHolder<OrderRefundListResponse.ResultBean.DataBean> {
    @Bind(R.id.packageName)
    TextView packageName;
    @Bind(R.id.quitApply)
    TextView quitApply;
    @Bind(R.id.noteText)
    TextView noteText;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.orders)
    FixedListView orders;

    private QuitApplyItemAdapter quitApplyItemAdapter;
    private QuitApplyAdapter.QuitApplyActions actions;
    /**
     * One list serves each holder. It is cleared and refilled on every tap and passed by reference
     * to actions.quitApply, so a receiver that keeps it will see it change on the next tap.
     */
    private List<String> orderIds = new ArrayList<>();




    public QuitApplyVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final OrderRefundListResponse.ResultBean.DataBean dataBean, int position, QuitApplyAdapter.QuitApplyActions actions) {
        bind(dataBean, position);
        this.actions = actions;
    }

    @Override
    public void bind(final OrderRefundListResponse.ResultBean.DataBean dataBean, int position) {
        final String reason = dataBean.reason;
        // Only the value 1 counts as allowed; 0 or any other value disables withdrawal.
        final boolean is_quit_class = (dataBean.is_quit_class==1)?true:false;

        // For order_type "1" or "2" the order_type_name label is shown; otherwise it is hidden
        // with GONE.
        if (TextUtils.equals("1",dataBean.order_type) || TextUtils.equals("2",dataBean.order_type))
        {
            packageName.setText(dataBean.order_type_name);
            packageName.setVisibility(View.VISIBLE);
        }else
        {
            packageName.setVisibility(View.GONE);
        }
        // These two calls keep the states exclusive: the note is visible exactly when the button
        // is disabled.
        ViewUtils.setVisible(noteText,!is_quit_class);
        ViewUtils.setEnabled(quitApply,is_quit_class);

        if (!TextUtils.isEmpty(reason)){
            // For example, reason "abc" gives "abc " of 4 chars. The ImageSpan covers chars 0 to 4
            // of the copy, so the view shows "abc " as plain text followed by the icon drawn in
            // place of the appended copy.
            String noteStr = reason + " ";
            Bitmap bitmap = BitmapFactory.decodeResource(ParentApplication.getContext().getResources(), R.mipmap.note_icon);
            ImageSpan imgSpan = new ImageSpan(ParentApplication.getContext(),bitmap);
            SpannableString spanString = new SpannableString(noteStr);
            spanString.setSpan(imgSpan, 0, noteStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteText.setText(noteStr);
            noteText.append(spanString);
        }else
        {
            // An empty or null reason clears the note so a recycled row does not keep an old one.
            noteText.setText("");
        }


        //申请退班
        quitApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared first so repeated taps do not pile up ids from earlier taps.
                orderIds.clear();
                for (OrderRefundListResponse.ResultBean.DataBean.SubOrderBean subOrderBean:dataBean.sub_order)
                {
                    orderIds.add(subOrderBean.sub_order_id);
                }
                actions.quitApply(dataBean.order_id,orderIds,dataBean.order_type);

            }
        });


        //拨打电话
        noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.callServicePhone();
            }
        });

        // The adapter is reused and refreshed on M and below and rebuilt on every bind above M.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            if (quitApplyItemAdapter == null) {
                quitApplyItemAdapter = new QuitApplyItemAdapter( dataBean.sub_order);
                orders.setAdapter(quitApplyItemAdapter);
            } else {
                quitApplyItemAdapter.refresh(dataBean.sub_order);
            }
        } else {
            quitApplyItemAdapter = new QuitApplyItemAdapter(dataBean.sub_order);
            orders.setAdapter(quitApplyItemAdapter);
        }

    }


}
