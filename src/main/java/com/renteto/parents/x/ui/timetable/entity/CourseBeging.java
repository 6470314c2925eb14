/*
 * Sets a course detail's controls for a course that has already started. The subs flag decides the
 * enroll button: with "1" it becomes an enabled join-class button, otherwise a disabled enroll
 * button. The cart and merchant flags then set the cart button and the whole item.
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

public class CourseBeging extends CourseItem {

    @Override
    public void doShare(ImageView mIvMy_status, TextView sign_up_text, TextView add_to_car_text, RelativeLayout tvAddShopCar, RelativeLayout tvSubscribe, RelativeLayout item_all, String merchant, String subs, String car) {
        mIvMy_status.setImageResource(R.mipmap.ic_lesson_status_ing);

        // With subs "1", late joining is allowed, so the enroll button is enabled and shows the
        // join-class label.
        if ("1".equals(subs)) {
            sign_up_text.setText("插班");
            // The disabled color here is a literal equal to the default of disAllowSubscribe, so
            // changing that field does not affect this branch.
            ViewUtils.setEnabled(tvSubscribe, true, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor("#c1c1c1"));
            if ("1".equals(car)) {
                add_to_car_text.setText("已加入购物车");
                ViewUtils.setEnabled(tvAddShopCar, false, allowAddCarColor, disAllowAddCarColor);
            } else {
                add_to_car_text.setText("加入购物车");
                ViewUtils.setEnabled(tvAddShopCar, true, allowAddCarColor, disAllowAddCarColor);
            }
        } else {
            sign_up_text.setText("立即报名");
            ViewUtils.setEnabled(tvSubscribe, false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
            if ("1".equals(car)) {
                add_to_car_text.setText("已加入购物车");
                ViewUtils.setEnabled(tvAddShopCar, false, allowAddCarColor, disAllowAddCarColor);
            } else {
                add_to_car_text.setText("加入购物车");
                ViewUtils.setEnabled(tvAddShopCar, false, allowAddCarColor, disAllowAddCarColor);
            }

        }

        // The whole item is enabled only when merchant is exactly "1".
        if ("1".equals(merchant)) {
            ViewUtils.setEnabled(item_all, true, allowSubscribe, disAllowSubscribe);
        } else {
            ViewUtils.setEnabled(item_all, false, allowSubscribe, disAllowSubscribe);
        }
    }
}
