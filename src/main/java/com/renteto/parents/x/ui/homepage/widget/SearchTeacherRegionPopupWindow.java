/*
 * Shows a single-column drop-down of regions and reports the tapped one through Delegate.
 * Whichever of refresh or showAsDropDown runs first creates the adapter, and later refresh calls
 * swap its data in place. Both need onViewCreated to have found the list view first.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.TeacherRegionsAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class SearchTeacherRegionPopupWindow extends BasePopupWindow {
    private TeacherRegionsAdapter merchantRegionsAdapter;

    private ListView regions;
    private List<SearchRegionResponse.Result.Region> dataRegions;

    private Delegate delegate;

    public SearchTeacherRegionPopupWindow(Activity baseActivity, List<SearchRegionResponse.Result.Region> dataRegions, Delegate delegate) {
        super(baseActivity);
        this.dataRegions = dataRegions;
        this.delegate = delegate;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_merchant_search_region;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onViewCreated(View contentView) {
        regions = (ListView) contentView.findViewById(R.id.regions);
        regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The region is read before refresh(position) marks the row as selected. The
                // position has no header offset, so row 0 is item 0. With no delegate, the tap
                // only moves the selection and the window stays open.
                SearchRegionResponse.Result.Region region = merchantRegionsAdapter.getItem(position);
                merchantRegionsAdapter.refresh(position);
                if (delegate != null) {
                    delegate.onRegionSelector(region);
                    dismiss();
                }
            }
        });
    }

    /**
     * Stores the list so a later first show uses it too, then either creates the adapter or
     * reloads the existing one.
     */
    public void refresh(List<SearchRegionResponse.Result.Region> regions) {
        this.dataRegions = regions;
        if (merchantRegionsAdapter == null) {
            merchantRegionsAdapter = new TeacherRegionsAdapter(dataRegions);
            this.regions.setAdapter(merchantRegionsAdapter);
        } else {
            merchantRegionsAdapter.refresh(dataRegions);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Creates the adapter only if refresh has not already done so. An existing adapter keeps
        // its current data.
        if (merchantRegionsAdapter == null) {
            merchantRegionsAdapter = new TeacherRegionsAdapter(dataRegions);
            this.regions.setAdapter(merchantRegionsAdapter);
        }
        super.showAsDropDown(anchor);
    }

    public interface Delegate {
        void onRegionSelector(SearchRegionResponse.Result.Region region);
    }
}
