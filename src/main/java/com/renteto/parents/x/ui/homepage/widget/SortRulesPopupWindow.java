/*
 * Shows a full-width drop-down list of sort rules, each a two-string array whose second entry is
 * the row label, and reports the tapped rule's first and second entries to a registered callback.
 * The list adapter is built lazily on the first showAsDropDown, from the array last passed to the
 * constructor or to refreshSortRules. Later refreshes push the new array into that adapter. A tap
 * dismisses the window before the callback runs.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Arrays;

public class SortRulesPopupWindow extends BasePopupWindow {
    private OnSortRuleCallback sortRuleCallback;
    public ListView sortRules;
    /**
     * Rules as pairs: index 0 goes to sortBy as the key, and index 1 is both the row label and the
     * name, so every row needs at least two entries.
     */
    private String[][] sortRulesSrc;

    public SortRulesPopupWindow(Activity activity, String[][] sortRulesSrc) {
        super(activity);
        this.sortRulesSrc = sortRulesSrc;
    }

    @Override protected int getWindowLayoutId() {
        return R.layout.popupwindow_sort_rules;
    }

    @Override protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override protected void onViewCreated(View contentView) {
        sortRules = (ListView) contentView.findViewById(R.id.sortRules);
        sortRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // With no callback set, the tap is ignored and the window stays open; otherwise the
            // window closes first, then a row {"price", "Price"}, for example, calls
            // sortBy("price", "Price").
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (sortRuleCallback != null) {
                    dismiss();
                    String[] sortRule = ((SortRulesAdapter) sortRules.getAdapter()).getItem(position);
                    sortRuleCallback.sortBy(sortRule[0], sortRule[1]);
                }
            }
        });
    }
    public void refreshSortRules(String[][] sortRulesSrc) {
        // This is an identity check only, so passing the same array instance again, even after
        // changing its contents, does not refresh the list.
        if (this.sortRulesSrc == sortRulesSrc) return;
        this.sortRulesSrc = sortRulesSrc;
        // Before the first show no adapter exists, so only the array is stored; showAsDropDown
        // picks it up when it creates the adapter.
        if (sortRules.getAdapter() == null) return;
        ((SortRulesAdapter) sortRules.getAdapter()).refresh(Arrays.asList(sortRulesSrc));
    }

    @Override public void showAsDropDown(View anchor) {
        if (sortRules.getAdapter() == null) {
            sortRules.setAdapter(new SortRulesAdapter(sortRulesSrc));
        }
        super.showAsDropDown(anchor);
    }

    public void setSortRuleCallback(OnSortRuleCallback sortRuleCallback) {
        this.sortRuleCallback = sortRuleCallback;
    }
    public interface OnSortRuleCallback {
        void sortBy(String sortKey, String sortName);
    }

    private static class SortRulesAdapter extends SimpleAdapter<String[], VH> {

        public SortRulesAdapter(String[][] sortRules) {
            super(Arrays.asList(sortRules));
        }

        @Override protected VH createViewHolder(LayoutInflater inflater, int viewType) {
            return new VH(inflater.inflate(R.layout.widget_sort_rule, null));
        }

        @Override protected void onBindViewHolder(VH holder, int position) {
            holder.bind(getItem(position), position);
        }
    }

    private static class VH extends SimpleViewHolder<String[]> {
        private TextView name;

        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override public void bind(String[] data, int position) {
            name.setText(data[1]);
        }
    }
}
