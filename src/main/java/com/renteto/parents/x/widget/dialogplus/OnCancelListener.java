/*
 * Callback told which DialogPlus instance was cancelled.
 */
package com.renteto.parents.x.widget.dialogplus;

public interface OnCancelListener {

    void onCancel(DialogPlus dialogPlus);
}
