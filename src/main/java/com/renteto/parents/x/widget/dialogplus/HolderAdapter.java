/*
 * Holder whose content comes from a BaseAdapter and which reports item clicks to an
 * OnHolderListener.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.widget.BaseAdapter;

public interface HolderAdapter extends Holder {

    void setAdapter(BaseAdapter adapter);

    void setOnItemClickListener(OnHolderListener listener);

}
