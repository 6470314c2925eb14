/*
 * Static helpers for the invoice screens: the parent id the requests send, an email check, a
 * confirm dialog before an invoice goes out, and the full content height of a list or grid.
 * getAbsListViewHeight measures every item through the adapter, so its cost grows with the item
 * count.
 */
package com.renteto.parents.x.invoice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;

import java.util.regex.Pattern;

/**
 * Helpers shared by the invoice screens.
 */
public class InternalUtils {

    /**
     * The local part allows letters, digits and ._%+-, then @, a domain, a dot and a final part of
     * at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * The parent id the invoice requests send.
     */
    public static String parenIdBridge() {
        return RenteToParent.getParentId();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Asks to confirm before an invoice goes out: cancel closes the dialog, sure calls delegate.
     */
    public static void displayInvoiceTipDialog(Activity activity, SimpleTipDialog.SimpleRightClickDelegate delegate,
                                               String tipMsg) {
        new SimpleTipDialog.Builder()
                .attach(activity)
                .tipMsg(tipMsg)
                .leftButtonText(activity.getString(R.string.dialog_button_cancel))
                .rightButtonText(activity.getString(R.string.text_button_sure))
                .delegate(delegate)
                .create()
                .show();
    }

    /**
     * The height that shows every row of the list: rows of numColumns items, each row as high as
     * its highest item, verticalSpacing between rows.
     */
    public static int getAbsListViewHeight(AbsListView listView, int numColumns, int verticalSpacing) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no items the result is 0, with no padding added.
        if (adapter == null || adapter.getCount() == 0) {
            return 0;
        }
        // Clamped to at least 1, so a zero or negative column count never divides by zero.
        int columns = Math.max(1, numColumns);
        // Before layout the width is 0 and items are measured UNSPECIFIED; otherwise each item may
        // take at most one column's width.
        int width = listView.getWidth() > 0 ? listView.getWidth() / columns : 0;
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        int rowHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a fresh view for each item.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            // A row ends at its last column or at the last item. For example, with 5 items in 2
            // columns, rows end at i = 1, 3 and 4, so total adds three row maxima.
            if (i % columns == columns - 1 || i == count - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        // Rounds up: (5 + 2 - 1) / 2 = 3 rows, so the vertical spacing is added twice.
        int rows = (count + columns - 1) / columns;
        return total + verticalSpacing * (rows - 1) + listView.getPaddingTop() + listView.getPaddingBottom();
    }
}
