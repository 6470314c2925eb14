/*
 * Drop-down popup that lists sort rules, each a string array of key then display name, and reports
 * the tapped rule through a callback. The rules array is held until the first showAsDropDown,
 * which builds the adapter lazily. refreshSortRules swaps the array and pushes it into the adapter
 * only once that adapter exists. onViewCreated finds the ListView and wires the click handler,
 * which dismisses the window before calling sortBy with the rule's key and name. Until
 * setSortRuleCallback has been given a callback, taps do nothing.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Arrays;

public class AllTeacherSearchPopupWindow extends BasePopupWindow {
    public ListView sortRules;
    /**
     * Each inner array needs at least two entries: index 0 is passed as the key and index 1 is
     * shown and passed as the name.
     */
    private String[][] sortRulesSrc;
    private SortRulesPopupWindow.OnSortRuleCallback sortRuleCallback;

    public AllTeacherSearchPopupWindow(Activity context, String[][] sortRules) {
        super(context);
        this.sortRulesSrc = sortRules;
    }

    public void refreshSortRules(String[][] sortRules) {
        // The same array reference counts as unchanged and is skipped; a different array with
        // equal contents still triggers a refresh.
        if (this.sortRulesSrc == sortRules) {
            return;
        }

        this.sortRulesSrc = sortRules;

        // Before the first showAsDropDown no adapter exists; storing the array is enough, because
        // the adapter is later built from sortRulesSrc.
        if (this.sortRules.getAdapter() == null) {
            return;
        }

        ((SortRulesAdapter) this.sortRules.getAdapter()).refresh(Arrays.asList(sortRules));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The adapter is created only once, from whatever array refreshSortRules last stored, so
        // later openings reuse it.
        if (sortRules.getAdapter() == null) {
            sortRules.setAdapter(new SortRulesAdapter(sortRulesSrc));
        }

        super.showAsDropDown(anchor);
    }

    public void setSortRuleCallback(SortRulesPopupWindow.OnSortRuleCallback sortRuleCallback) {
        this.sortRuleCallback = sortRuleCallback;
    }

    /**
     * Window spans the full width and sizes its height to the list rows.
     */
    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_sort_rules;
    }

    @Override
    protected void onViewCreated(View view) {
        sortRules = (ListView) view.findViewById(R.id.sortRules);
        sortRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a callback the tap is ignored and the popup stays open.
                if (sortRuleCallback != null) {
                    dismiss();
                    // Example: tapping row 1 of {{"a","A"},{"b","B"}} dismisses the popup and
                    // calls sortBy("b","B").
                    String[] sortRule = ((SortRulesAdapter) sortRules.getAdapter()).getItem(position);
                    sortRuleCallback.sortBy(sortRule[0], sortRule[1]);
                }
            }
        });
    }




    public interface OnSortRuleCallback {
        void sortBy(String sort_key, String sort_name);
    }

    /**
     * Adapter over the rule arrays; Arrays.asList wraps the given array, so rows read the array's
     * current entries.
     */
    private static class SortRulesAdapter extends SimpleAdapter<String[], VH> {
        public SortRulesAdapter(String[][] sortRules) {
            super(Arrays.asList(sortRules));

        }

        @Override
        protected VH createViewHolder(LayoutInflater inflater, int viewType) {
            // Inflated with a null parent, so the inflater does not apply the row root's layout
            // params from XML.
            return new VH(inflater.inflate(R.layout.widget_sort_rule, null));
        }

        @Override
        protected void onBindViewHolder(VH holder, int position) {
            holder.bind(getItem(position), position);
        }
    }

    private static class VH extends SimpleViewHolder<String[]> {
        private TextView name;

        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }


        @Override
        public void bind(String[] item, int position) {
            // Only the display name is shown; the key at index 0 stays hidden.
            name.setText(item[1]);
        }
    }

}
