package com.renteto.parents.x.widget.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * DialogPlus content that shows the adapter's rows in a list, with the header above and the
 * footer below; a tap on a row goes to the holder listener.
 */
public class ListHolder implements HolderAdapter, AdapterView.OnItemClickListener {
    private ListView listView;
    private BaseAdapter adapter;
    private OnHolderListener listener;
    private View header;
    private View footer;
    private int backgroundResource;
    private View.OnKeyListener keyListener;

    @Override
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(OnHolderListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        listView = new ListView(inflater.getContext());
        if (backgroundResource != 0) {
            listView.setBackgroundResource(backgroundResource);
        }
        if (header != null) {
            listView.addHeaderView(header, null, false);
        }
        if (footer != null) {
            listView.addFooterView(footer, null, false);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        if (keyListener != null) {
            listView.setOnKeyListener(keyListener);
        }
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        int row = position - listView.getHeaderViewsCount();
        Object item = row >= 0 && row < adapter.getCount() ? adapter.getItem(row) : null;
        listener.onItemClick(item, view, row);
    }

    @Override
    public View getHeader() {
        return header;
    }

    @Override
    public void addHeader(View header) {
        this.header = header;
    }

    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public void addFooter(View footer) {
        this.footer = footer;
    }

    @Override
    public View getInflatedView() {
        return listView;
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }
}
