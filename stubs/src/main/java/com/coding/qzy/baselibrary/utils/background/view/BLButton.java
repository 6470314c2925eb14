// Stand-in for the maker's base library (com.coding.qzy.baselibrary): a Button whose background
// the library builds from layout attributes; here it is a plain Button (the layout's own
// background applies).
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BLButton extends Button {

    public BLButton(Context context) {
        super(context);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
