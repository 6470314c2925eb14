// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): an
// item with child items that can be shown below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 for the top. */
    int getLevel();
}
