/*
 * Shows one saved search condition as a row; bind only sets its text. The delete view is public
 * and gets no listener here, so whoever creates the holder attaches the delete action.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class SearchHistoryVH extends SimpleViewHolder<SearchHistory> {
    private TextView condition;
    public View delete;

    public SearchHistoryVH(View itemView) {
        super(itemView);
        condition = (TextView) itemView.findViewById(R.id.condition);
        delete = itemView.findViewById(R.id.delete);
    }

    @Override public void bind(SearchHistory item, int position) {
        condition.setText(item.getCondition());
    }

}
