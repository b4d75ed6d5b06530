/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), a library that no package
 * registry serves. Written from this project's callers only.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes the page view, UpdateUI binds the item at position to it.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
