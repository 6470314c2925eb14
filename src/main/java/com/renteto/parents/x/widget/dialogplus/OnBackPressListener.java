/*
 * Callback receiving the DialogPlus on which a back press happened.
 */
package com.renteto.parents.x.widget.dialogplus;

public interface OnBackPressListener {

    void onBackPressed(DialogPlus dialogPlus);
}
