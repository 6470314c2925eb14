/*
 * Shows a relation name in a row whose checked state lives in two views. bind sets only the text,
 * so a caller has to call setSelectedStatus after bind, or a recycled row keeps its previous
 * check.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

public class RelationViewHolder extends SimpleViewHolder<Relation> {

    CheckedTextView relationName;
    CheckBox relationChecker;

    public RelationViewHolder(View itemView) {
        super(itemView);
        relationName = (CheckedTextView) viewBy(R.id.relationName);
        relationChecker = (CheckBox) viewBy(R.id.relationChecker);
    }

    @Override
    public void bind(Relation relation, int position) {
        relationName.setText(relation.getName());
    }

    /**
     * Sets the CheckedTextView and the CheckBox together so both show the same state.
     */
    public void setSelectedStatus(boolean checked) {
        relationName.setChecked(checked);
        relationChecker.setChecked(checked);
    }
}
