package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * The price range and stars chosen in HotelSearchPopup: price "0" and star "0," mean any, describe
 * is the label shown for the choice ("不限" for none).
 */
public class HotelSerchBaen {
    private String prcie;
    private String star;
    private String describe;

    public HotelSerchBaen(String prcie, String star, String describe) {
        this.prcie = prcie;
        this.star = star;
        this.describe = describe;
    }

    public String getPrcie() {
        return prcie;
    }

    public String getStar() {
        return star;
    }

    public String getDescribe() {
        return describe;
    }
}
