/*
 * Describes one cell of the hotel introduction list for a BaseRecyclerViewAdapterHelper multi-type
 * adapter. Type and span are given only in the constructor and have no setters, so they never
 * change after construction. Title, image name, facility image and name start null and are filled
 * through setters as the cell needs them.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.introduce;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the hotel introduction grid: its item type picks the layout, its span the width in
 * the 6-column grid.
 */
public class HotelDetailsTtem implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private String title;
    private String imgname;
    private String facilitiesimg;
    private String name;

    public HotelDetailsTtem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Span is a column count; for example, a span of 3 lets two cells share one 6-column row.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public String getFacilitiesimg() {
        return facilitiesimg;
    }

    public void setFacilitiesimg(String facilitiesimg) {
        this.facilitiesimg = facilitiesimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
