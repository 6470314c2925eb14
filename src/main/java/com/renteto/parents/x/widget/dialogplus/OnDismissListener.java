/*
 * Callback told which DialogPlus instance was dismissed.
 */
package com.renteto.parents.x.widget.dialogplus;

public interface OnDismissListener {

    void onDismiss(DialogPlus dialogPlus);
}
