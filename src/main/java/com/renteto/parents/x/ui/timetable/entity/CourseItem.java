/*
 * Base of the course state classes. Each subclass puts its own status image and enabled or
 * disabled states on the same set of views in doShare, using the shared hex color strings below.
 */
package com.renteto.parents.x.ui.timetable.entity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CourseItem {
  /**
   * Hex color strings for the enabled and disabled states; they are public and not final, so
   * changing them affects only that instance.
   */
  public String allowAddCarColor = "#f99630";
  public String disAllowAddCarColor = "#cccccf";

  public String allowSubscribe = "#ffffff";
  public String disAllowSubscribe = "#c1c1c1";

  /**
   * The flags count as set only when equal to "1"; each subclass decides which flags it reads.
   */
  public abstract void doShare(ImageView mIvMy_status, TextView sign_up_text, TextView add_to_car_text, RelativeLayout tvAddShopCar, RelativeLayout tvSubscribe, RelativeLayout item_all, String merchant, String subs, String car);
}
