/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), a library that no package
 * registry serves. Written from this project's callers only.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Base of the click listeners that the project adds with RecyclerView.addOnItemTouchListener.
 * Taps reach it through the rows' own click listeners: BaseQuickAdapter gives each row a click
 * listener, BaseViewHolder.addOnClickListener(id) gives the child view one, and both hand the tap
 * to every SimpleClickListener added to the row's RecyclerView. Touch events themselves are left
 * to the rows.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    /** A tap on a row; position is the row's adapter position. */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /** A tap on a child view whose id the row registered with BaseViewHolder.addOnClickListener. */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
