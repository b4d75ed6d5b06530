/*
 * Entry for a sectioned list: the (boolean, String) constructor makes a header row and the
 * PopupItem constructor makes a content row.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PopupTitle extends SectionEntity<PopupItem> {
    /**
     * secbiati and zj are filled only through their setters, because neither constructor sets
     * them.
     */
    private String secbiati;
    private  String zj;

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getSecbiati() {
        return secbiati;
    }

    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }

    public PopupTitle(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PopupTitle(PopupItem popupItem) {
        super(popupItem);
    }
}
