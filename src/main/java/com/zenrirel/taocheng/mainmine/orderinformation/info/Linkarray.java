/*
 * Holds two string values for one entry in a Linksmsg list. Both start as null and are returned
 * exactly as set.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

public class Linkarray extends OrderItemBean {

    private String linktel;
    private String linkname;

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getLinktel() {
        return linktel;
    }


    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkname() {
        return linkname;
    }
}
