/*
 * Shows a list of items in a popup anchored below a view, with each row labelled by the item's
 * toString. A tap on a row passes the item and its position to the listener and closes the popup.
 * The first showAsDropDown call sets a fresh adapter and posts a runnable that runs after the list
 * is laid out; it measures the list and sets the popup's height and width before showing it. The
 * isDisplayed flag lets later calls skip that setup and show directly.
 */
package com.renteto.parents.x.invoice.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

/**
 * Set at the end of the posted runnable in putLayoutInOrder; until then showAsDropDown keeps
 * routing through the setup path.
 */
public class SpinnerLikePopupWindow<T> extends BasePopupWindow {
    private boolean isDisplayed = false;
    private ListView spinnerLists;
    private int displayWidth;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private List<T> datas;

    public interface OnSpinnerItemSelectedListener<T> {
        void onItemSelected(T t, int position);
    }

    public SpinnerLikePopupWindow(Activity context, List<T> datas, int width) {
        super(context);
        this.datas = datas;
        this.displayWidth = width;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener onSpinnerItemSelectedListener) {
        this.onSpinnerItemSelectedListener = onSpinnerItemSelectedListener;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_spinner_like;
    }

    @Override
    protected int getWindowWidth() {
        // The sizes returned here are replaced by the setHeight and setWidth calls in
        // putLayoutInOrder before the popup is shown.
        return 0;
    }

    @Override
    protected int getWindowHeight() {
        return 0;
    }

    @Override
    protected void onViewCreated(View view) {
        spinnerLists = (ListView) view.findViewById(R.id.spinnerLists);
        spinnerLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                Object t = adapter.getItem(position);
                // A tap with no listener set does nothing, and the popup stays open.
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(t, position);
                    dismiss();
                }
            }
        });
    }


    @Override
    public void showAsDropDown(View anchor) {
        if (!isDisplayed) {
            putLayoutInOrder(anchor);
        }else{
            super.showAsDropDown(anchor);
        }

    }

    // The list is measured after layout; the popup is capped at half the screen height
    private void putLayoutInOrder(final View anchor) {
        // A new adapter is built over the same datas list on each pass.
        SpinnerLikeAdapter adapter = new SpinnerLikeAdapter(datas);
        spinnerLists.setAdapter(adapter);
        spinnerLists.post(new Runnable() {
            @Override
            public void run() {
                int height = InternalUtils.getAbsListViewHeight(spinnerLists, 1, 0);
                int screenHeight=Utils.getHeight(baseActivity)/2;
                // For example, with 900 px of content on a 1600 px screen the cap is 800, so the
                // height is 800; with 500 px of content it is 500.
                int showHeight=screenHeight>height?height:screenHeight;
                setHeight(showHeight);
                setWidth(displayWidth);
                showAsDropDown(anchor);
                isDisplayed = true;
            }
        });
    }

    /**
     * Rows come from widget_spinner_item and are inflated with no parent.
     */
    public static class SpinnerLikeAdapter<T> extends SimpleAdapter<T, SpinnerLikeItemVH<T>> {

        public SpinnerLikeAdapter(List<T> dataList) {
            super(dataList);
        }

        @Override
        protected SpinnerLikeItemVH<T> createViewHolder(LayoutInflater mInflater, int viewType) {
            return new SpinnerLikeItemVH<>(mInflater.inflate(R.layout.widget_spinner_item,null));
        }

        @Override
        protected void onBindViewHolder(SpinnerLikeItemVH<T> simpleViewHolder, int position) {
            simpleViewHolder.bind(getItem(position), position);
        }
    }

    public static class SpinnerLikeItemVH<T> extends SimpleViewHolder<T> {
        private TextView itemName;

        public SpinnerLikeItemVH(View view) {
            super(view);
            itemName = (TextView) viewBy(R.id.spinnerItemName);
        }


        @Override
        public void bind(T t, int position) {
            // The item's own toString decides the label shown in each row.
            itemName.setText(t.toString());
        }
    }
}
