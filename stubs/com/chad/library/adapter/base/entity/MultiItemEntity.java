/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (2.x API, not served): an item that
 * names its own view type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
