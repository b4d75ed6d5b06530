/*
 * Holds the response's row list; IndentActivity reads getMydingdanarray and copies its rows into
 * the list the adapter shows.
 */
package com.zenrirel.taocheng.mainmine.indent.indentbean;

import java.util.List;

public class AllcalistBean{
    public List<MydingdanarrayBean> mydingdanarray;

    public List<MydingdanarrayBean> getMydingdanarray() {
        return mydingdanarray;
    }

    public void setMydingdanarray(List<MydingdanarrayBean> mydingdanarray) {
        this.mydingdanarray = mydingdanarray;
    }

    @Override
    public String toString() {
        return "AllcalistBean{" +
                "mydingdanarray=" + mydingdanarray +
                '}';
    }
}
