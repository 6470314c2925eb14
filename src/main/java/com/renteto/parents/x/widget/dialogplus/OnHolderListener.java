/*
 * Item-click callback from a holder, giving item, view and position but no dialog.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;

public interface OnHolderListener {
    void onItemClick(Object item, View view, int position);
}
