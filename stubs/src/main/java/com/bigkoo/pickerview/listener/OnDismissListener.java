// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): told whenever a picker
// closes, after a pick as well as on cancel.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
