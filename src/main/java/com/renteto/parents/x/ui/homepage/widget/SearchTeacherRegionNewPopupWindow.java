/*
 * A teacher-list version of the two-column region picker. The left list holds regions, and the
 * right list shows entries from regions.data only after a region other than the first row is
 * tapped. fillRegionsList, called from showAsDropDown, builds the adapters lazily. refresh and
 * refreshCampus swap data and set the clear flag that decides whether the next show resets both
 * columns. Tapping the first left row reports no distance and closes the window, while tapping
 * another left row reports the region and keeps the window open for a right-column pick.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.Level0TeacherRegionsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.Level1TeacherRegionsAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

/**
 * 教师详情（列表）地区选择窗口
 */
public class SearchTeacherRegionNewPopupWindow extends BasePopupWindow {
    /**
     * True after refresh receives a different result object. fillRegionsList does not reset it, so
     * each later show resets both columns until refresh or refreshCampus clears it.
     */
    private boolean clear = false;
    private ListView level0Regions;
    private Level0TeacherRegionsAdapter level0RegionsAdapter;
    private ListView level1Regions;
    private Level1TeacherRegionsAdapter level1RegionsAdapter;
    private SearchRegionResponse.Result regions;
    private RegionChangedCallback callback;

    public SearchTeacherRegionNewPopupWindow(Activity baseActivity, SearchRegionResponse.Result regions,
                                             RegionChangedCallback callback) {
        super(baseActivity);
        this.regions = regions;
        this.callback = callback;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_region;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {

        // Integer math: a 1000-pixel screen gives 1000 * 2 = 2000, then / 3 = 666.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected void onViewCreated(View contentView) {
        level0Regions = (ListView) contentView.findViewById(R.id.level0Region);
        level1Regions = (ListView) contentView.findViewById(R.id.level1Region);

        //地区列表选定
        level0Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                level0RegionsAdapter.refresh(position);
                // Unlike SearchRegionPopupWindow, the region is read at the tapped position
                // itself, with no offset. Row 0 sends onTeacherDistanceChanged(null) and closes
                // the window. Other rows fill the right column and report the region without
                // closing.
                if (position != 0) {
                    displayLevel1Regions(position);
                    if (callback != null) {
                        callback.onTeacherRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position));
                    }
                } else {
                    if (callback != null) {
                        callback.onTeacherDistanceChanged(null);
                    }
                    dismiss();
                }
            }
        });


        level1Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap in this column closes the window first, then reports the pick.
                dismiss();
                //第一个为全部 有两种区分
                if (position == 0) {
                    if (callback != null) {
                        // Row 0 reports a campus only when its item exists and has a campus_id;
                        // otherwise it reports onTeacherDistanceChanged(null).
                        if (parent.getAdapter().getItem(position) != null
                                && !TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position)).campus_id)) {
                            callback.onTeacherCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position));
                        } else {
                            callback.onTeacherDistanceChanged(null);
                        }
                    }
                } else {
                    if (callback != null) {
                        // Other rows use the item at position - 1, so row 4 reads item 3. Its
                        // campus_id decides between a distance and a campus.
                        if (TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1)).campus_id)) {
                            //distance
                            callback.onTeacherDistanceChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        } else {
                            // campus
                            callback.onTeacherCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });
    }

    public void displayLevel1Regions(int position) {
        // The first call creates an empty adapter, whatever the position. Later calls for row 0
        // empty the column and turn the include-all row off. Any other row shows regions.data with
        // the include-all row on, so the column only has content after a region is picked.
        if (level1RegionsAdapter == null) {
            level1RegionsAdapter = new Level1TeacherRegionsAdapter(null);
            level1Regions.setAdapter(level1RegionsAdapter);
        } else {
            if (position == 0) {
                //全地区
                level1RegionsAdapter.setIncludeAllItemEnable(false);
                level1RegionsAdapter.refresh(null);
            } else {
                level1RegionsAdapter.setIncludeAllItemEnable(true);
                //第一级地区
                level1RegionsAdapter.refresh(regions != null ? regions.data : null);
            }
        }
    }

    @SuppressWarnings("unused")
    public void refresh(SearchRegionResponse.Result regions) {
        // Compares by reference. The new data is drawn only when the next showAsDropDown calls
        // fillRegionsList.
        if (this.regions != regions) {
            this.regions = regions;
            clear = true;
        } else {
            clear = false;
        }
    }

    /**
     * 更新校区数据
     */
    public void refreshCampus(SearchRegionResponse.Result regions) {
        // Copies the given result's data into the current result and clears the reset flag either
        // way, so the next show keeps the user's selection. this.regions must not be null.
        if (this.regions.data != regions) {
            this.regions.data = regions.data;
            clear = false;
        } else {
            clear = false;
        }
    }

    private void fillRegionsList() {
        // The first show builds the region list and an empty right column.
        if (level0RegionsAdapter == null) {
            level0RegionsAdapter = new Level0TeacherRegionsAdapter(regions != null ? regions.region : null);
            level0Regions.setAdapter(level0RegionsAdapter);
            //默认显示全部的
            displayLevel1Regions(0);
        } else {

            // After a new result, this reloads the regions, selects row 0, scrolls to the top and
            // empties the right column. Otherwise, when data is present and the left list has at
            // most one row, it only reloads the region list.
            if (clear) {
                level0RegionsAdapter.refresh(regions != null ? regions.region : null);
                level0RegionsAdapter.refresh(0);
                level0Regions.setSelection(0);
                displayLevel1Regions(0);
            } else if (regions != null && level0RegionsAdapter.getCount() <= 1) {
                level0RegionsAdapter.refresh(regions.region);
            }
        }

    }

    public void showAsDropDown(View anchor) {
        // The adapters must exist before the base show, and onViewCreated must already have found
        // both list views.
        fillRegionsList();
        super.showAsDropDown(anchor);
    }

    public interface RegionChangedCallback {

        void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance distance);

        void onTeacherCampusChanged(SearchRegionResponse.Result.Distance campus);

        void onTeacherRegionsChanged(SearchRegionResponse.Result.Region regions);
    }
}
