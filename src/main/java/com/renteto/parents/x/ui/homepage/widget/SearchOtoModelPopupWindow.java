/*
 * Single-column picker of plain strings. refresh fills the adapter with the list it is given. The
 * outer tempPos marks the highlighted row and is shared by every bind. A click records the
 * position, dismisses the popup and reports the position and text to OnOtoCallback, and clearData
 * resets the highlight to the first row.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchOtoModelPopupWindow extends BasePopupWindow {

    public SearchOtoModelPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWindowHeight() {
        // Two thirds of Utils.getHeight, multiplied first; a height of 1920 gives 1280.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public RecyclerView otoModelRecycle;
    /**
     * Lives on the popup, not the adapter, so the highlight survives list refreshes until
     * clearData resets it.
     */
    private int tempPos = 0;
    OtoModelAdapter otoModelAdapter;

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_oto_model;
    }

    /**
     * Needs onViewCreated to have created otoModelAdapter. The given list is stored by reference,
     * and null keeps the previous list.
     */
    public void refresh(List<String> datas) {
        otoModelAdapter.refresh(datas);
    }

    /**
     * 目前只做一层选择
     */

    private OnOtoCallback mOtoCallback;

    public void setOtoCallback(OnOtoCallback otoCallback) {
        mOtoCallback = otoCallback;
    }

    /**
     * position is the row index in the current list, and oto is that row's text.
     */
    public interface OnOtoCallback {
        void otoModelPos(int position, String oto);
    }

    @Override
    protected void onViewCreated(View view) {
        otoModelRecycle = (RecyclerView) view.findViewById(R.id.otoModelRecycle);
        otoModelRecycle.setLayoutManager(new LinearLayoutManager(baseActivity));
        otoModelRecycle.setHasFixedSize(true);
        otoModelAdapter = new OtoModelAdapter(baseActivity);
        otoModelRecycle.setAdapter(otoModelAdapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Unlike the grade picker, this does not reload data, so content comes only from refresh
        // calls.
        super.showAsDropDown(anchor);

    }

    class OtoModelAdapter extends RecyclerView.Adapter<VH> implements IAdapterData<String> {
        List<String> otoModel = new ArrayList<>();
        Context mContext;

        public OtoModelAdapter(Context context) {
            mContext = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_oto_model, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            holder.oto = otoModel.get(position);
            holder.load(mContext);
            // Only the row at tempPos shows the oto_right marker and the theme color. All others
            // hide it and use the grey color.
            if (tempPos == position) {
                holder.oto_right.setVisibility(View.VISIBLE);
                holder.oto_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.themeColor));
            } else {
                holder.oto_right.setVisibility(View.GONE);
                holder.oto_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_666666));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No notify follows, so the new highlight appears on the next bind. Without a
                    // callback the position still changes but the popup stays open.
                    tempPos = position;
                    if (mOtoCallback != null) {
                        dismiss();
                        mOtoCallback.otoModelPos(position, holder.oto);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return otoModel.size();
        }


        @Override
        public void addData(List<String> data) {
            otoModel.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(String data) {
            otoModel.add(data);
            notifyDataSetChanged();
        }

        @Override
        public void refresh(List<String> data) {
            if (data != null) {
                otoModel = data;
            }
            notifyDataSetChanged();
        }

        @Override
        public void clean() {
            otoModel.clear();
        }

    }

    class VH extends MyViewHolder {

        @Bind(R.id.oto_title)
        TextView oto_title;


        @Bind(R.id.oto_right)
        View oto_right;

        String oto;

        public VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            // The context is ignored; only the stored string is shown.
            oto_title.setText(oto);
        }
    }


    /**
     * Does not notify the adapter, so row 0 is highlighted only when the rows are next bound.
     */
    public void clearData() {
        tempPos = 0;
    }
}
