/*
 * Binds each HomeSeekItem to one cell of the home entry grid: the name goes into
 * item_home_card_name, and the icon URL goes through LocalImageHolderView.show, which loads it
 * with Glide or falls back to the cs_negative drawable when empty.
 */
package com.zenrirel.taocheng.mainhome.homeadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeSeekItem;

import java.util.List;

/** The entry grid of the home page: icon and name of each entry. */
public class HomeSeekAdapter extends BaseQuickAdapter<HomeSeekItem, BaseViewHolder> {

    public HomeSeekAdapter(int layoutResId, List<HomeSeekItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeSeekItem item) {
        baseViewHolder.setText(R.id.item_home_card_name, item.getName());
        LocalImageHolderView.show((ImageView) baseViewHolder.getView(R.id.item_home_card_img), item.getImageurl());
    }
}
