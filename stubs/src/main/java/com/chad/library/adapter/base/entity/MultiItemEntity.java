// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): an
// item that says which row type shows it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
