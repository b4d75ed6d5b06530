/*
 * Binds a sectioned popup list through BaseSectionQuickAdapter, with header rows and content rows
 * both held as PopupTitle entries. The base adapter picks, per entry, whether convertHead fills
 * the header layout from getSecbiati and getZj, or convert fills the item layout from the
 * PopupItem the entry wraps in its t field.
 */
package com.zenrirel.taocheng.mainshopping.reservation.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainshopping.reservation.bean.PopupItem;
import com.zenrirel.taocheng.mainshopping.reservation.bean.PopupTitle;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopupAdapter extends BaseSectionQuickAdapter<PopupTitle, BaseViewHolder> {

    public PopupAdapter(int layoutResId, int sectionHeadResId, List<PopupTitle> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, PopupTitle popupTitle) {
        baseViewHolder.setText(R.id.item_popup_title,popupTitle.getSecbiati());
        baseViewHolder.setText(R.id.item_popup_titles,popupTitle.getZj());
    }

    @Override
    protected void convert(BaseViewHolder holder, PopupTitle popupTitle) {
        PopupItem popupItem = popupTitle.t;
        holder.setText(R.id.item_popup_item,popupItem.getDabiaoti());
        holder.setText(R.id.item_popup_items,popupItem.getXiaobiaoti());
    }
}
