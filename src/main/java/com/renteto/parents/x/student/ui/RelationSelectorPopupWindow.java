/*
 * Shows a popup list of relations built by RelationFactory, lets the user tap one, and reports the
 * choice to a delegate when the ok view is clicked. The constructor fixes the initial selection,
 * onViewCreated wires the list and ok handlers, and showAtLocation attaches the adapter and dims
 * the activity before showing. The dismiss listener set in otherAttrs restores the activity's
 * brightness.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.RelationsAdapter;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.widget.BasePopupWindow;

public class RelationSelectorPopupWindow extends BasePopupWindow {
    ListView relations;
    TextView ok;
    private RelationsAdapter relationsAdapter;
    private RelationSelectedDelegate relationSelectedDelegate;
    private Relation selectedRelation;

    public RelationSelectorPopupWindow(Activity activity, RelationSelectedDelegate relationSelectedDelegate, Relation selectedRelation) {
        super(activity);
        this.relationSelectedDelegate = relationSelectedDelegate;
        // A null selection falls back to a relation with code 1, so the initial highlight and the
        // value delivered on ok start from a concrete relation.
        this.selectedRelation = selectedRelation == null ? new Relation("妈妈", 1) : selectedRelation;
    }

    @Override
    protected int getWindowWidth() {
        return Utils.getWidth(baseActivity) / 2;
    }

    @Override
    protected int getWindowHeight() {
        // Derived from the width with integer arithmetic: on a 1080-pixel-wide screen the width is
        // 540 and the height is 540 * 3 / 2 = 810.
        return getWindowWidth() * 3 / 2;
    }

    @Override
    protected void onViewCreated(View view) {
        relations = (ListView) view.findViewById(R.id.relations);
        ok = (TextView) view.findViewById(R.id.ok);
        relations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is read back from the adapter and stored, and the adapter gets
                // the position so it can redraw the highlight; nothing is reported until ok.
                selectedRelation = (Relation) parent.getAdapter().getItem(position);
                relationsAdapter.setSelectedRelation(position);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relationSelectedDelegate != null) {
                    relationSelectedDelegate.onRelationSelected(selectedRelation);
                }
                dismiss();
            }
        });
    }


    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is built once, on the first show, from the selection held at that moment;
        // later shows reuse it, so the last tapped item stays highlighted. The list view is read
        // here, so the view must already exist.
        if (relationsAdapter == null) {
            relationsAdapter = new RelationsAdapter(RelationFactory.createRelations(), selectedRelation);
        }
        if (relations.getAdapter() == null) {
            relations.setAdapter(relationsAdapter);
        }
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_relation_selector;
    }

    public interface RelationSelectedDelegate {
        void onRelationSelected(Relation relation);
    }
}
