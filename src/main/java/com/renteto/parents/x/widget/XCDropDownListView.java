/*
 * Acts like a spinner: the row shows the current text and an arrow, and a tap opens a PopupWindow
 * list below it. The popup and its adapter are created once, on the first tap after setItemsData
 * has supplied a list. The adapter stores that list in mData, which onItemClick also reads to find
 * the chosen name. Choosing an item updates the text, closes the popup and reports the position
 * and name to the listener. The arrow turns 180 degrees when the list opens and turns back when it
 * closes.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class XCDropDownListView extends LinearLayout implements AdapterView.OnItemClickListener {

    private TextView editText;
    private ImageView anchor;
    private PopupWindow popupWindow = null;
    /**
     * Set by the adapter's constructor to the list the popup was built from. onItemClick indexes
     * into it, so it only has a value once the popup exists.
     */
    private List<String> mData;
    /**
     * Read only when the popup is first created, so replacing it later does not change an existing
     * popup's list.
     */
    private List<String> dataList;

    public interface OnSpinnerItemClickListener {
        void onSpinnerItemClicked(int position, String name);
    }

    private OnSpinnerItemClickListener mSpannerItemListener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCDropDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dropdownlist_view, this, true);
        editText = (TextView) findViewById(R.id.text);
        anchor = (ImageView) findViewById(R.id.anchor);

        // The whole view is the click target, not just the arrow.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
    }

    private void showPopWindow() {
        // The popup is created lazily and then reused. With no data yet, it stays null and the
        // next tap tries again.
        if (popupWindow ==null) {
            //初始化顶一个popwindow弹窗
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dropdownlist_popupwindow, null, false);
            ListView listView = (ListView) contentView.findViewById(R.id.listView);
            if (dataList != null) {
                XCDropDownListAdapter adapter = new XCDropDownListAdapter(dataList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
                popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // A background drawable, together with outside-touchable and focusable, lets a tap
                // outside the popup or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Turns the arrow back whenever the popup closes, including closes caused
                        // by a tap outside it.
                        ObjectAnimator.ofFloat(anchor, "rotationX", 0.0F).setDuration(300).start();
                    }
                });
            }
        }
        // 数据未设置时没有弹窗可显示
        if (popupWindow == null) {
            return;
        }
        // Flips the arrow around its horizontal axis over 300 ms to show that the list is open.
        ObjectAnimator.ofFloat(anchor, "rotationX", 180.0F).setDuration(300).start();
        // The popup is anchored to this whole view, so the list appears directly below it.
        popupWindow.showAsDropDown(this);
    }

    //关闭popupWindow
    private void closePopWindow() {
        // Only reached from onItemClick, when the popup exists.
        popupWindow.dismiss();
    }

    /**
     * Only has an effect if called before the first tap, because the popup and adapter keep the
     * list they were built with.
     */
    public void setItemsData(List<String> data) {
        this.dataList = data;
    }


    public void setItemsText(String text) {
        editText.setText(text);
    }


    public void setSpinnerItemListener(OnSpinnerItemClickListener l) {
        mSpannerItemListener = l;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the name from the list the adapter shows, so the position matches the tapped row.
        String name = mData.get(position);
        editText.setText(name);
        // Dismissing here also fires the dismiss listener, so the arrow turns back before the
        // listener is told.
        closePopWindow();
        //监听
        if (mSpannerItemListener != null) {
            mSpannerItemListener.onSpinnerItemClicked(position,name);
        }
    }


    class XCDropDownListAdapter extends BaseAdapter {
        public XCDropDownListAdapter(List<String> data) {
            // Stores the list in the outer view's mData rather than in a field of its own, which
            // is what lets onItemClick read it.
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed, not the string at that position.
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListItemView listItemView = null;

            // Inflates a row only when no recycled view is supplied. Recycled rows carry their
            // holder in the tag.
            if (view == null) {
                // 获取list_item布局文件的视图
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_list_item, null);

                listItemView = new ListItemView();
                // 获取控件对象
                listItemView.tv = (TextView) view.findViewById(R.id.tv);
                listItemView.divider = view.findViewById(R.id.divider);
                // 设置控件集到convertView
                view.setTag(listItemView);
            } else {
                listItemView = (ListItemView) view.getTag();
            }

            // 设置文字和分割线
            listItemView.tv.setText(mData.get(position).toString());
            // Hides the divider on the last row only. With three items, rows 0 and 1 show it and
            // row 2 does not.
            if (position == getCount() - 1) {
                listItemView.divider.setVisibility(View.GONE);
            } else {
                listItemView.divider.setVisibility(View.VISIBLE);
            }

            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    private static class ListItemView {
        TextView tv;
        View divider;
    }
}
