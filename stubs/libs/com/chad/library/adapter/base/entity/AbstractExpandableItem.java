/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), a library that no package
 * registry serves. Written from this project's callers only.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent row whose sub items BaseQuickAdapter.expand(position) inserts after it and
 * collapse(position) takes out again.
 */
public abstract class AbstractExpandableItem<T> {

    private boolean mExpanded = false;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
