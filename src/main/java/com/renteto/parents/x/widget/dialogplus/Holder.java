/*
 * Contract for a dialog content holder: builds its view from an inflater and parent, holds header
 * and footer views, and takes background and key-listener settings.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Holder {

    View getView(LayoutInflater inflater, ViewGroup parent);

    View getHeader();

    void addHeader(View header);

    View getFooter();

    void addFooter(View footer);

    View getInflatedView();

    void setBackgroundResource(int backgroundResource);

    void setOnKeyListener(View.OnKeyListener onKeyListener);
}
