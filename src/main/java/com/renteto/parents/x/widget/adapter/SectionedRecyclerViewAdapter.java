/*
 * Flattens sections into a single adapter list: each section takes a header row, its items and an
 * optional footer row. Subclasses supply the counts, holders and binding for each section.
 * getItemCount and locate walk the sections with the same size formula, so the two must stay in
 * step, and every type lookup and bind rescans from section 0.
 */
package com.renteto.parents.x.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter of sections: each section is a header, its items and, if the subclass
 * wants one, a footer. Positions are mapped to (section, position in section) for the subclass.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These negative view types are passed unchanged to the subclass's create methods.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    /**
     * {section, index in section}; index -1 is the header, items from 0, the footer after them.
     */
    private int[] locate(int position) {
        // Example: section 0 has 2 items and a footer (size 4), and section 1 has 1 item and no
        // footer (size 2). Position 0 gives {0,-1}, 3 gives {0,2}, 4 gives {1,-1} and 5 gives
        // {1,0}.
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
            if (position < start + size) {
                // Subtracting 1 skips the header, so the section's first item gets index 0.
                return new int[]{s, position - start - 1};
            }
            start += size;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            return TYPE_SECTION_HEADER;
        }
        // An index at or past the item count can only be the footer, for example {0,2} in a
        // section of 2 items.
        if (at[1] >= getItemCountForSection(at[0])) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isSectionHeaderPosition(int position) {
        return getItemViewType(position) == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        return getItemViewType(position) == TYPE_SECTION_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // at[1] reaches onBindItemViewHolder as the item's index within its section, while headers
        // and footers get only the section.
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_SECTION_HEADER) {
            // The casts are unchecked, so each holder must be the one the matching create method
            // returned for this view type.
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (type == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
