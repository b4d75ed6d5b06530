/*
 * Binds a list of Record items to rows built from the layout resource given to the constructor,
 * with BaseQuickAdapter handling view holders.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeekTwoAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    public SeekTwoAdapter(int layoutResId, List<Record> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Record item) {
}
}
