package com.zenrirel.taocheng.tool.soorre;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists that show all their rows: with a wrap_content height the list
 * measures every row (the support library's auto-measure, on by default).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
