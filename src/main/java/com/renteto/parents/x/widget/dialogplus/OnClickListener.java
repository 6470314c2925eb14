/*
 * Click callback that passes both the DialogPlus and the clicked view.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;

public interface OnClickListener {

    void onClick(DialogPlus dialog, View view);
}
