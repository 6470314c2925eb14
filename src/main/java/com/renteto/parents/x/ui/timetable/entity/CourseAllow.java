/*
 * Sets a course detail's controls for a course that is recruiting. The enroll button is always
 * enabled. The cart button is disabled once the course is in the cart, and the merchant flag
 * decides whether the whole item is enabled.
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

public class CourseAllow extends CourseItem {

    @Override
    public void doShare(ImageView mIvMy_status, TextView sign_up_text, TextView add_to_car_text, RelativeLayout tvAddShopCar, RelativeLayout tvSubscribe, RelativeLayout item_all, String merchant, String subs, String car) {
        mIvMy_status.setImageResource(R.mipmap.ic_lesson_recruiting);

        // Comparing the literal first treats null like any value other than "1", so the item is
        // disabled.
        if ("1".equals(merchant)) {
            ViewUtils.setEnabled(item_all, true, allowSubscribe, disAllowSubscribe);
        } else {
            ViewUtils.setEnabled(item_all, false, allowSubscribe, disAllowSubscribe);
        }

        // With car "1", the label says the course is already in the cart and the button is
        // disabled so it cannot be added twice; any other value, null included, enables it.
        if ("1".equals(car)) {
            add_to_car_text.setText("已加入购物车");
            ViewUtils.setEnabled(tvAddShopCar, false, allowAddCarColor, disAllowAddCarColor);
        } else {
            add_to_car_text.setText("加入购物车");
            ViewUtils.setEnabled(tvAddShopCar, true, allowAddCarColor, disAllowAddCarColor);
        }
        sign_up_text.setText("立即报名");
        // This call passes resolved int colors, the theme color and the parsed disabled gray,
        // instead of the hex strings used by the other calls.
        ViewUtils.setEnabled(tvSubscribe, true, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
    }
}
