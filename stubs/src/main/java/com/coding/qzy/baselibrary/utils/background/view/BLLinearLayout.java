// Stand-in for the maker's base library (com.coding.qzy.baselibrary): a LinearLayout whose background
// the library builds from layout attributes; here it is a plain LinearLayout (the layout's own
// background applies).
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
