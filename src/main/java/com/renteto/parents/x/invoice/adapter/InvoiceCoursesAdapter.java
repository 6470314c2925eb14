/*
 * Shows invoice courses in a RecyclerView and keeps a selected flag for each row, so the caller
 * can toggle one row, select or clear all rows, and read back the chosen courses. Selection is
 * stored apart from the course objects, in a SparseArray keyed by adapter position.
 * onBindViewHolder reads that flag and passes it to InvoiceCourseVH, and every method that changes
 * selection notifies the adapter so rows rebind. A row tap is only reported to the callback and
 * does not toggle the row, so tap-to-select needs the callback to call switchSelectedStatus.
 * refresh drops all selection before new data is loaded.
 */
package com.renteto.parents.x.invoice.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.holder.InvoiceCourseVH;

import java.util.ArrayList;
import java.util.List;

public class InvoiceCoursesAdapter extends SimpleRVAdapter<InvoiceCoursesResponse.Result.InvoiceCourse, InvoiceCourseVH> {
    private OnItemClickCallback onItemClickCallback;
    /**
     * Keyed by adapter position. Every read uses get(position, false), so a missing key and a
     * stored false behave the same.
     */
    private SparseArray<Boolean> selectedArr = new SparseArray<>();

    public InvoiceCoursesAdapter(List<InvoiceCoursesResponse.Result.InvoiceCourse> teacherCourses) {
        super(teacherCourses);
        // Runs after super() has stored the list, so getItemCount already reflects the passed
        // courses.
        putSelectedStatusInOrder();
    }

    /**
     * Stores false for each position that is not already true and leaves selected positions as
     * they are. In the constructor the array starts empty, so every position gets false. An empty
     * list writes nothing.
     */
    private void putSelectedStatusInOrder() {
        int itemCount = getItemCount();
        if (itemCount > 0) {
            for (int position = 0; position < itemCount; position++) {
                if (!selectedArr.get(position, false)) {
                    selectedArr.put(position, false);
                }
            }
        }
    }

    @Override
    protected InvoiceCourseVH onCreateViewHolder(LayoutInflater layoutInflater, int type) {
        // Inflated with a null root, so the row's XML layout params are dropped; InvoiceCourseVH
        // sets its own.
        View itemView = layoutInflater.inflate(R.layout.widget_invoice_course, null);
        return new InvoiceCourseVH(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceCourseVH holder, final int position) {
        boolean isSelected = selectedArr.get(position, false);
        holder.bind(getItem(position), position, isSelected);
        // A new listener replaces the old one on each bind. It reports the position captured at
        // bind time, while the item is looked up again when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(getItem(position), position);
                }
            }
        });
    }

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    /**
     * Flips the flag for one position. For example, position 3 goes from false to true, and
     * notifyItemChanged then rebinds only that row so its selector icon updates.
     */
    public void switchSelectedStatus(int positionInAdapter) {
        boolean now = selectedArr.get(positionInAdapter, false);
        selectedArr.put(positionInAdapter, !now);
        notifyItemChanged(positionInAdapter);
    }

    public void selectAllSelectedStatus() {
        switchAllStatus(true);
    }

    public void clearAllSelectedStatus() {
        switchAllStatus(false);
    }

    /**
     * Writes the same flag for positions 0 to itemCount-1, then rebinds every row. An empty list
     * skips both the writes and the notify.
     */
    private void switchAllStatus(boolean selected) {
        int itemCount = getItemCount();
        if (itemCount > 0) {
            for (int position = 0; position < itemCount; position++) {
                selectedArr.put(position, selected);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Walks positions in ascending order, so the result keeps list order. For example, flags
     * {0:true, 1:false, 2:true} return items 0 and 2. A new list is built on each call.
     */
    public ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> getSelectedItems() {
        int itemCount = getItemCount();
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = new ArrayList<>();
        for (int position = 0; position < itemCount; position++) {
            boolean isSelected = selectedArr.get(position, false);
            if (isSelected) {
                selectedItems.add(getItem(position));
            }
        }
        return selectedItems;
    }

    /**
     * Returns false at the first unselected position. An empty list never enters the loop and so
     * returns true.
     */
    public boolean isAllSelected() {
        int itemCount = getItemCount();
        for (int position = 0; position < itemCount; position++) {
            boolean isSelected = selectedArr.get(position, false);
            if (!isSelected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refresh(List<InvoiceCoursesResponse.Result.InvoiceCourse> teacherCourses) {
        // Clears selection before loading new data, so flags for old positions do not carry over
        // to whatever item lands at the same index. After the clear, every row reads as unselected
        // through the false default.
        selectedArr.clear();
        super.refresh(teacherCourses);
    }
}
