/*
 * Shows one relation row: bind sets the name, and setSelectedStatus keeps the checked text and the
 * check box in step.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class RelationViewHolder extends SimpleViewHolder<Relation> {
    @Bind(R.id.relationName)
    CheckedTextView relationName;
    @Bind(R.id.relationChecker)
    CheckBox relationChecker;

    public RelationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Relation item, int position) {
        relationName.setText(item.getName());
    }

    /**
     * Both views take the same value, so the row never shows the text checked while the box is
     * not, or the reverse.
     */
    public void setSelectedStatus(boolean selected) {
        relationName.setChecked(selected);
        relationChecker.setChecked(selected);
    }
}
