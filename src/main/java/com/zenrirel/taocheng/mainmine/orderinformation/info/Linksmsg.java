/*
 * Bundles one string value with a list of Linkarray entries, so that OrderItem can keep them in
 * its linksmsg field.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

import java.util.List;

public class Linksmsg extends OrderItemBean {

    private String jipiaoxinxi;
    private List<Linkarray> linkarray;

    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }

    public String getJipiaoxinxi() {
        return jipiaoxinxi;
    }

    /**
     * Keeps the list reference as passed, so it may be null or shared with the caller.
     */
    public void setLinkarray(List<Linkarray> linkarray) {
        this.linkarray = linkarray;
    }

    public List<Linkarray> getLinkarray() {
        return linkarray;
    }
}
