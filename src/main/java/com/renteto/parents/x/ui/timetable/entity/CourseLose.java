/*
 * Sets a course detail's controls for the lost state. The status image changes, and the cart
 * button, the enroll button and the whole item are all disabled with default labels, whatever the
 * three flags are.
 */
package com.renteto.parents.x.ui.timetable.entity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.ParentApplication;

public class CourseLose extends CourseItem {

    @Override
    public void doShare(ImageView mIvMy_status, TextView sign_up_text, TextView add_to_car_text, RelativeLayout tvAddShopCar, RelativeLayout tvSubscribe, RelativeLayout item_all, String merchant, String subs, String car) {
        mIvMy_status.setImageResource(R.mipmap.ic_lesson_status_lose);

        sign_up_text.setText("立即报名");
        add_to_car_text.setText("加入购物车");
        ViewUtils.setEnabled(tvAddShopCar, false, allowAddCarColor, disAllowAddCarColor);
        ViewUtils.setEnabled(tvSubscribe, false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));

        // Unlike the recruiting, started and full states, the merchant flag is not checked here,
        // so the item is disabled even when merchant is "1".
        ViewUtils.setEnabled(item_all, false, allowSubscribe, disAllowSubscribe);
    }
}
