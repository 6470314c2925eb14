/*
 * Renders one purchased course summary: pay date, hour counters, a gift badge and a nested list of
 * class sessions. The constructor binds views and builds two gradient drawables once per holder,
 * so bind only picks between them. Each bind creates a fresh ArtCourseAdapter over the record's
 * class_list and passes it the current actions callback. The three-argument bind can replace that
 * callback before it delegates.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ArtCourseAdapter;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

public class ArtCourseVH extends SimpleViewHolder<MyArtCourseResponse.ResultBean.ArtCourseBean> {

    private static final String TAG = "ArtCourseVH";
    @Bind(R.id.tvPayDate)
    TextView tvPayDate;
    @Bind(R.id.tvGift)
    TextView tvGift;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.tvRemainedhours)
    TextView tvRemainedhours;
    @Bind(R.id.tvCarryhours)
    TextView tvCarryhours;
    @Bind(R.id.tvReadingHours)
    TextView tvReadingHours;
    @Bind(R.id.tvConsumeHours)
    TextView tvConsumeHours;
    /**
     * Rebuilt on every bind; the orders list holds the adapter for the current record.
     */
    private ArtCourseAdapter artCourseAdapter;
    /**
     * Passed down to each nested ArtCourseAdapter; it is not final because the three-argument bind
     * overwrites it.
     */
    private MyArtCourseAdapter.ArtCourseActions action;

    public ArtCourseVH(View itemView, MyArtCourseAdapter.ArtCourseActions action) {
        super(itemView);
        this.action = action;
        ButterKnife.bind(this,itemView);
        // The radii 20, 0, 20, 0 dp are converted to pixels through the application context, so
        // two of the four corners are rounded; this yellow gradient is used when is_receive is not
        // 1.
        giftUnDraw = new DrawableCreator.Builder().setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(),20.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),0.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),20.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),0.0F))
                .setGradientColor(Color.parseColor("#FFF26E"), Color.parseColor("#FFD025")).build();
        // Same shape in flat grey, used when is_receive is 1.
        giftDraw= new DrawableCreator.Builder().setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(),20.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),0.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),20.0F),
                DisplayUtil.dip2px(ParentApplication.getContext(),0.0F))
                .setGradientColor(Color.parseColor("#999999"), Color.parseColor("#999999")).build();
    }
    /**
     * Declared after the constructor but assigned inside it; as final fields they must be set
     * exactly once there.
     */
    private final Drawable giftUnDraw;
    private final Drawable giftDraw;
    @SuppressLint("ResourceAsColor")
    @Override
    public void bind(MyArtCourseResponse.ResultBean.ArtCourseBean obj, int position) {
        // is_receive equal to 1 gives the grey badge with white text; any other value, including
        // 0, gives the yellow badge with color_ca9300 text.
        if (1 == obj.is_receive){
            tvGift.setText("已领取礼品");
            // setBackground exists only from API 16, so older devices fall back to
            // setBackgroundDrawable; the text color is the same in both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvGift.setBackground(giftDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
            } else {
                tvGift.setBackgroundDrawable(giftDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
            }
        }else {
            tvGift.setText("未领取礼品");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvGift.setBackground(giftUnDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_ca9300));
            } else {
                tvGift.setBackgroundDrawable(giftUnDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_ca9300));
            }
        }
        tvPayDate.setText(obj.date);
        tvRemainedhours.setText("剩余课时："+obj.surplus_class_hour);
        // Each of the three counters fills one argument of its string resource, e.g.
        // turn_class_hour goes into the trun_count template.
        tvCarryhours.setText(ParentApplication.getContext().getString(R.string.trun_count,obj.turn_class_hour));
        tvReadingHours.setText(ParentApplication.getContext().getString(R.string.reading_hours,obj.enrolment_class_hour));
        tvConsumeHours.setText(ParentApplication.getContext().getString(R.string.consume_hours,obj.consume_class_hour));
        // A new adapter per bind keeps a recycled holder from showing the previous record's
        // sessions.
        artCourseAdapter = new ArtCourseAdapter(obj.class_list,action);
        orders.setAdapter(artCourseAdapter);
    }

    /**
     * Stores the new action before delegating, so the adapter created inside bind receives it.
     */
    public void bind(MyArtCourseResponse.ResultBean.ArtCourseBean obj, int position, MyArtCourseAdapter.ArtCourseActions action) {
        this.action = action;
        bind(obj, position);
    }
}
