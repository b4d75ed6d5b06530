/*
 * Draws a mixed list of SearchGrogItem entries, using one of two layouts chosen by item type.
 * Title entries show a text and a rounded, center-cropped Glide image. Item entries show a name
 * and report taps on one child view. Each entry's bean must be the class its type expects, because
 * convert casts it without checking.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.InfoHotelfaFilitiesOne;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.InfoHotelfaFilitiesTwo;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchGrogItem;
import com.zenrirel.taocheng.tool.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchGrogAdapter extends BaseMultiItemQuickAdapter<SearchGrogItem,BaseViewHolder> {

    /**
     * Maps SearchGrogItem's two type constants to their row layouts; the base class picks a layout
     * by each entry's getItemType value.
     */
    public SearchGrogAdapter(List<SearchGrogItem> data) {
        super(data);
        // 1: item row, 0: title row
        addItemType(SearchGrogItem.GROG_SEARCH_ITEM,R.layout.search_grog_item_items);
        addItemType(SearchGrogItem.GROG_SEARCH_TITLR,R.layout.search_grog_item_title);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchGrogItem searchGrogItem) {
        switch (baseViewHolder.getItemViewType()) {
            case SearchGrogItem.GROG_SEARCH_TITLR:
                // Throws ClassCastException if a title entry holds any other bean class.
                InfoHotelfaFilitiesTwo bean  = (InfoHotelfaFilitiesTwo) searchGrogItem.getSearchGrogBean();
                baseViewHolder.setText(R.id.search_item_title,bean.getTitle());

                Uri uri = Uri.parse(bean.getTitleImg());
                // Only the transformed image is kept on disk and the memory cache is skipped; the
                // placeholder shows while loading, and 4 is passed to GlideRoundTransform.
                Glide.with(mContext).load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.cs_negative)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .transform(new GlideRoundTransform(mContext, 4))
                        .into((ImageView) baseViewHolder.getView(R.id.search_item_title_image));
                break;
            case SearchGrogItem.GROG_SEARCH_ITEM:
                InfoHotelfaFilitiesOne bean2 = (InfoHotelfaFilitiesOne) searchGrogItem.getSearchGrogBean();
                baseViewHolder.setText(R.id.search_item_item,bean2.getName());
                // Registers this child view for the adapter's item-child-click callback, which
                // receives the view and the row position.
                baseViewHolder.addOnClickListener(R.id.search_item_items);
                break;
        }
    }
}
