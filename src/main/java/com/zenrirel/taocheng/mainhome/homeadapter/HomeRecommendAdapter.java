/*
 * Shows recommended packages with two layouts, chosen by each item's type: 0 and 1 map to the two
 * layouts registered in the constructor. Under a StaggeredGridLayoutManager, an item whose span
 * size is above 1 is stretched across the full row. Every item then gets name, city, date range,
 * price and image set.
 */
package com.zenrirel.taocheng.mainhome.homeadapter;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeRecommendItem;

import java.util.List;

/**
 * The recommended packages of the home page: the first as a large card across both columns
 * (item type 0), the others as small cards (item type 1).
 */
public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeRecommendItem, BaseViewHolder> {

    public HomeRecommendAdapter(List<HomeRecommendItem> data) {
        super(data);
        // Every item must report type 0 or 1, since no layout is registered for any other type.
        addItemType(0, R.layout.item_home_recommend_one);
        addItemType(1, R.layout.item_home_recommend_two);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeRecommendItem item) {
        // Full span is set to true or false on every bind, because a recycled view may previously
        // have held a full-width item.
        ViewGroup.LayoutParams lp = baseViewHolder.itemView.getLayoutParams();
        // Only a StaggeredGridLayoutManager supplies these params; with other managers the span is
        // left alone. A span size of 2 takes the whole row, and 1 keeps a single column.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(item.getSpanSize() > 1);
        }
        baseViewHolder.setText(R.id.item_home_recommend_name, item.getPackageName());
        baseViewHolder.setText(R.id.item_home_recommend_city, item.getMergeCity());
        // The two times are joined by 至, giving "checkTime至outTime".
        baseViewHolder.setText(R.id.item_home_recommend_time, item.getCheckTime() + "至" + item.getOutTime());
        // For example, a total price of 2999 is shown as ¥2999.
        baseViewHolder.setText(R.id.item_home_recommend_price, "¥" + item.getTotalPrice());
        LocalImageHolderView.show((ImageView) baseViewHolder.getView(R.id.item_home_recommend_img), item.getImg());
    }
}
