/*
 * Groups a title and a title image string over a list of InfoHotelfaFilitiesOne entries, making
 * the middle level of the nesting that SearchGrogItem holds as a list.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

import java.util.List;

public class InfoHotelfaFilitiesTwo extends SearchGrogBean {

    private String Title;
    private String TitleImg;
    /**
     * The setter keeps the given list object itself with no copy, so later changes by the caller
     * show here; it stays null until set.
     */
    private List<InfoHotelfaFilitiesOne> infoHotelfaFilitiesOne;

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitleImg(String TitleImg) {
        this.TitleImg = TitleImg;
    }

    public String getTitleImg() {
        return TitleImg;
    }

    public void setInfoHotelfaFilitiesOne(List<InfoHotelfaFilitiesOne> infoHotelfaFilitiesOne) {
        this.infoHotelfaFilitiesOne = infoHotelfaFilitiesOne;
    }

    public List<InfoHotelfaFilitiesOne> getInfoHotelfaFilitiesOne() {
        return infoHotelfaFilitiesOne;
    }

}
