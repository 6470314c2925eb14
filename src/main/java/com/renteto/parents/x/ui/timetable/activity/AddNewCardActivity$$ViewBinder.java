/*
 * Connects the twelve form fields of AddNewCardActivity to the views of a layout through
 * ButterKnife. bind looks each view up by resource id in source and casts it to the field's type,
 * and unbind sets the same twelve fields back to null so the activity stops holding its views.
 * Both methods list the same fields, so a new @Bind field in the activity needs a lookup pair in
 * bind and a null assignment in unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SecondsView;
import com.coding.qzy.baselibrary.utils.background.view.BLTextView;

/**
 * Generic over T so the one binder also serves any subclass of AddNewCardActivity.
 */
public class AddNewCardActivity$$ViewBinder<T extends AddNewCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; the quoted text passed with each id names the field in the
        // failure message when the view is not found.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // converts to the field's declared type, so a layout whose view has a different class
        // fails here.
        view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
        target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
        view = finder.findRequiredView(source, R.id.card_phone, "field 'card_phone'");
        target.card_phone = finder.castView(view, R.id.card_phone, "field 'card_phone'");
        view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
        target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
        view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
        target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
        view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
        view = finder.findRequiredView(source, R.id.card_id, "field 'card_id'");
        target.card_id = finder.castView(view, R.id.card_id, "field 'card_id'");
        view = finder.findRequiredView(source, R.id.card_kind, "field 'card_kind'");
        target.card_kind = finder.castView(view, R.id.card_kind, "field 'card_kind'");
        view = finder.findRequiredView(source, R.id.card_name, "field 'card_name'");
        target.card_name = finder.castView(view, R.id.card_name, "field 'card_name'");
        view = finder.findRequiredView(source, R.id.card_last, "field 'card_last'");
        target.card_last = finder.castView(view, R.id.card_last, "field 'card_last'");
        view = finder.findRequiredView(source, R.id.card_validity, "field 'card_validity'");
        target.card_validity = finder.castView(view, R.id.card_validity, "field 'card_validity'");
        // These two LinearLayout rows are the ones the activity hides or shows depending on the
        // chosen card type.
        view = finder.findRequiredView(source, R.id.view_card_last, "field 'view_card_last'");
        target.view_card_last = finder.castView(view, R.id.view_card_last, "field 'view_card_last'");
        view = finder.findRequiredView(source, R.id.view_card_validity, "field 'view_card_validity'");
        target.view_card_validity = finder.castView(view, R.id.view_card_validity, "field 'view_card_validity'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so views are not kept reachable after
        // unbinding.
        target.cardNum = null;
        target.card_phone = null;
        target.verifyCode = null;
        target.verifyCodeSender = null;
        target.tvCommit = null;
        target.card_id = null;
        target.card_kind = null;
        target.card_name = null;
        target.card_last = null;
        target.card_validity = null;
        target.view_card_last = null;
        target.view_card_validity = null;
    }
}
