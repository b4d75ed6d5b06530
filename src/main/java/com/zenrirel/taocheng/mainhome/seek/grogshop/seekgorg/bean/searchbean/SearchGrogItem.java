/*
 * Wraps search data as one row of a multi-type list, where the item type returned through
 * MultiItemEntity picks the row's view type and getSpanSize exposes a span size. A row's data sits
 * either in a list of InfoHotelfaFilitiesTwo groups or in a single SearchGrogBean, each with its
 * own setter.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/****
 * 复杂bean 封装为 2次封装
 */
public class SearchGrogItem extends SearchGrogBean implements MultiItemEntity {
    /**
     * Title rows pair type 0 with span 4 and item rows pair type 1 with span 1; the constructor
     * takes any two ints and does not enforce these pairs.
     */
    public static final int GROG_SEARCH_TITLR = 0;
    public static final int GROG_SEARCH_TITLR_SZ = 4;
    public static final int GROG_SEARCH_ITEM = 1;
    public static final int GROG_SEARCH_ITEM_SZ = 1;
    private int itemType;
    private int spanSize;

    public SearchGrogItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    private List<InfoHotelfaFilitiesTwo> infoHotelfaFilitiesTwo;

    public void setInfoHotelfaFilitiesTwo(List<InfoHotelfaFilitiesTwo> infoHotelfaFilitiesTwo) {
        this.infoHotelfaFilitiesTwo = infoHotelfaFilitiesTwo;
    }

    public List<InfoHotelfaFilitiesTwo> getInfoHotelfaFilitiesTwo() {
        return infoHotelfaFilitiesTwo;
    }

    private SearchGrogBean searchGrogBean;

    public SearchGrogBean getSearchGrogBean() {
        return searchGrogBean;
    }

    public void setSearchGrogBean(SearchGrogBean searchGrogBean) {
        this.searchGrogBean = searchGrogBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Returns the value from the constructor or from setItemType, which the multi-item adapter of
     * the same library reads to choose the view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
