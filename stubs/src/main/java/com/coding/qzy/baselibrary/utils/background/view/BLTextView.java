// Stand-in for the maker's base library (com.coding.qzy.baselibrary): a TextView whose background
// the library builds from layout attributes; here it is a plain TextView (the layout's own
// background applies).
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
