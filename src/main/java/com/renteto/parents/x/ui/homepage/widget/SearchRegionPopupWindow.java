/*
 * Shows a two-column drop-down for picking a search area: the left list holds the top-level
 * regions, and the right list shows either the nearby entries or the entries from regions.data,
 * each of which counts as a distance or a campus. The constructor only stores the data. The list
 * views are looked up in onViewCreated, and fillRegionsList builds the adapters lazily when
 * showAsDropDown is called. refresh and refreshCampus swap data between shows and set the clear
 * flag, which fillRegionsList reads to decide whether to reset the selection. Picks are reported
 * through RegionChangedCallback, and both the click handlers and displayLevel1Regions branch on
 * SearchListActivity.currentSearchType.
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
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.Level0RegionsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.Level1RegionsAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

/**
 * 首页（搜索）地区选择窗口
 */
public class SearchRegionPopupWindow extends BasePopupWindow {
    /**
     * Set by refresh when a different result object arrives, and fillRegionsList then reloads the
     * left list and resets both columns to the first row. fillRegionsList never resets it, so
     * every show repeats that reset until refresh or refreshCampus sets it back to false.
     */
    private boolean clear = false;
    private ListView level0Regions;
    private Level0RegionsAdapter level0RegionsAdapter;
    private ListView level1Regions;
    private Level1RegionsAdapter level1RegionsAdapter;
    /**
     * Current data, which may be null; the null checks then hand null lists to the adapters.
     * refreshCampus dereferences it without a check.
     */
    private SearchRegionResponse.Result regions;
    private RegionChangedCallback callback;

    public SearchRegionPopupWindow(Activity baseActivity, SearchRegionResponse.Result regions,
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
        // The cast truncates: with a screen height of 1920 and a factor of 0.6, the window is 1152
        // pixels tall.
        return (int) (Utils.getHeight(baseActivity)
                * AppInitialize.initCategoriesPopupWindowHeight());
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
                // Marks the tapped row in the left adapter before the right column is reloaded for
                // it.
                level0RegionsAdapter.refresh(position);
                displayLevel1Regions(position);
                //点击非全部时回调选中的地区，搜索类型为2时同时关闭窗口
                if (position != 0) {
                    // Row 0 only reloads the right column. Any other row reports the adapter item
                    // at position - 1, so tapping row 3 passes item 2. With search type 2 the
                    // window also closes; otherwise it stays open for a pick in the second column.
                    if (SearchListActivity.currentSearchType == 2) {
                        if (callback != null) {
                            callback.onRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position - 1));
                        }
                        dismiss();
                    } else {
                        if (callback != null) {
                            callback.onRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });

        //校区列表选定
        level1Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap in this column closes the window before any callback runs.
                dismiss();
                //第一个为全部 有两种区分
                if (position == 0) {
                    if (callback != null) {
                        // Row 0 is checked against its own item. A non-null entry with a campus_id
                        // reports a campus, and anything else, including a null item, reports
                        // onDistanceChanged(null).
                        if (parent.getAdapter().getItem(position) != null
                                && !TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position)).campus_id)) {
                            callback.onCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position));
                        } else {
                            callback.onDistanceChanged(null);
                        }
                    }
                } else {
                    if (callback != null) {
                        // Other rows read the item at position - 1, so row 2 reads item 1. An
                        // empty campus_id makes it a distance choice, and a non-empty one makes it
                        // a campus choice.
                        if (TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1)).campus_id)) {
                            //distance
                            callback.onDistanceChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        } else {
                            // campus
                            callback.onCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call only creates the adapter with regions.nearby and ignores position. Later
     * calls choose the list: row 0 shows nearby with the include-all row, and any other row shows
     * regions.data, with the include-all row hidden only when currentSearchType is 2.
     */
    public void displayLevel1Regions(int position) {
        if (level1RegionsAdapter == null) {
            level1RegionsAdapter = new Level1RegionsAdapter(regions != null ? regions.nearby : null);
            level1Regions.setAdapter(level1RegionsAdapter);
        } else {
            if (position == 0) {
                //全地区
                level1RegionsAdapter.setIncludeAllItemEnable(true);
                level1RegionsAdapter.refresh(regions != null ? regions.nearby : null);
            } else {
                if (SearchListActivity.currentSearchType == 2)
                    level1RegionsAdapter.setIncludeAllItemEnable(false);
                else
                    level1RegionsAdapter.setIncludeAllItemEnable(true);
                //第一级地区
                level1RegionsAdapter.refresh(regions != null ? regions.data : null);
            }
        }
    }

    @SuppressWarnings("unused")
    public void refresh(SearchRegionResponse.Result regions) {
        // Compares by reference, so passing the same object again keeps the current selection on
        // the next show. The new data is only drawn when showAsDropDown runs fillRegionsList.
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
        // Copies the given result's data list into the current result and leaves the region list
        // alone. Both branches clear the reset flag, so the next show keeps the current selection.
        // this.regions must be non-null.
        if (this.regions.data != regions) {
            this.regions.data = regions.data;
            clear = false;
        } else {
            clear = false;
        }
    }


    private void fillRegionsList() {
        // The first show builds the left adapter and fills the right column with regions.nearby.
        if (level0RegionsAdapter == null) {
            level0RegionsAdapter = new Level0RegionsAdapter(regions != null ? regions.region : null);
            level0Regions.setAdapter(level0RegionsAdapter);
            //默认显示全部的
            displayLevel1Regions(0);
        } else {

            // Later shows reset everything after a new result. Otherwise, when data exists and the
            // left list holds at most one row, they only reload the region list and keep the
            // selection.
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
        // Must run before the base show so the adapters exist. It relies on onViewCreated having
        // already found both list views.
        fillRegionsList();
        super.showAsDropDown(anchor);
    }

    /**
     * onRegionsChanged fires for left-column picks. onDistanceChanged and onCampusChanged fire for
     * right-column picks, split by whether the entry carries a campus_id.
     */
    public interface RegionChangedCallback {
        void onRegionsChanged(SearchRegionResponse.Result.Region regions);

        void onDistanceChanged(SearchRegionResponse.Result.Distance distance);

        void onCampusChanged(SearchRegionResponse.Result.Distance campus);

    }
}
