/*
 * Shows a drop-down list of teachers with a letter index beside it, so the user can jump by letter
 * and pick one teacher or all teachers. The list adapter and its header row are created on the
 * first showAsDropDown, so refreshSortRules needs the window to have been shown once. Letter jumps
 * read the static position table and section names of SearchTeacherWindowAdapter. They flash the
 * letter in a separate overlay window, which a Handler hides after 1.5 seconds. Picks go to
 * OnSelectTeacherCallback.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeacherWindowAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.LetterListView;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchTeacherPopupWindow extends BasePopupWindow {

    /**
     * Teacher rows shown in the list. Click positions index into it with a one-row offset for the
     * header.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> listCitys;
    ListView lvlist;
    LetterListView ltlvlist;
    Handler handler;
    OverlayRunnable overlayRunnable;
    SearchTeacherWindowAdapter adapter;
    TextView overlay;
    private TextView tvAllTeacher;

    public void setOnSelectTeacherCallback(OnSelectTeacherCallback onSelectTeacherCallback) {
        this.onSelectTeacherCallback = onSelectTeacherCallback;
    }

    OnSelectTeacherCallback onSelectTeacherCallback;

    public SearchTeacherPopupWindow(Activity baseActivity, List<GoodsTeacherListResponse.ResultBean.DataBean> listCitys) {
        super(baseActivity);
        this.listCitys = listCitys;

    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_list;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void refreshSortRules(List<GoodsTeacherListResponse.ResultBean.DataBean> rules) {
        this.listCitys = rules;
        // Precondition: the window has been shown once, because adapter is only created in
        // showAsDropDown.
        adapter.refresh(rules);
    }

    /**
     * 相对某个控件的位置（正左下方），无偏移
     */
    @Override
    public void showAsDropDown(View anchor) {
        // True only on the first show. The header is added before setAdapter, which older platform
        // versions require, and it takes list position 0.
        if (lvlist.getAdapter() == null) {
            View headView = View.inflate(ParentApplication.getContext(), R.layout.search_teacher_head, null);
            lvlist.addHeaderView(headView);
            adapter = new SearchTeacherWindowAdapter(listCitys);
            lvlist.setAdapter(adapter);
        }

        super.showAsDropDown(anchor);

    }

    @Override
    protected void onViewCreated(View contentView) {
        lvlist = (ListView) contentView.findViewById(R.id.lvlist);
        ltlvlist = (LetterListView) contentView.findViewById(R.id.ltlvlist);

        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        ltlvlist.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                try {
                    // Letters with no entry in the table are ignored. Otherwise the list scrolls
                    // to the stored position, and the overlay shows sections[position] until
                    // OverlayRunnable hides it 1500 ms later. Any exception thrown here is
                    // swallowed.
                    if (SearchTeacherWindowAdapter.hmAlpha.get(s) != null) {
                        int position = SearchTeacherWindowAdapter.hmAlpha.get(s);
                        lvlist.setSelection(position);
                        overlay.setText(SearchTeacherWindowAdapter.sections[position]);
                        overlay.setVisibility(View.VISIBLE);
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception e) {
                }
            }
        });
        lvlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (onSelectTeacherCallback != null) {
                    // Position 0 is the header and means all teachers, and position n maps to
                    // listCitys entry n - 1. With no callback set, the tap is ignored and the
                    // window stays open.
                    if (position == 0) {
                        onSelectTeacherCallback.onAllTeacherSelect();
                    } else {
                        onSelectTeacherCallback.onTeacherSelect(listCitys.get(position - 1).teacher_id,
                                listCitys.get(position - 1).teacher_name);
                    }
                    dismiss();
                }
            }
        });
        initOverlay();

    }


    private void initOverlay() {
        // The overlay is its own non-touchable, non-focusable window added straight to the
        // activity's window manager, so it floats over the list without taking touches. It starts
        // invisible.
        overlay = (TextView) LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        baseActivity.getWindowManager().addView(overlay, lp);
    }


    /**
     * Hides the overlay. It is posted with a delay after each letter touch.
     */
    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }

    }

    public interface OnSelectTeacherCallback {
        void onTeacherSelect(String teacher_id, String teacher_name);

        void onAllTeacherSelect();
    }


}
