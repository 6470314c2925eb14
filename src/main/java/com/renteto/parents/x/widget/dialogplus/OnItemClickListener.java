/*
 * Item-click callback that also passes the DialogPlus the item belongs to.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
