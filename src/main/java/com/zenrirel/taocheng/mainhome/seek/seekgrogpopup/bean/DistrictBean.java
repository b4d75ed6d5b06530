/*
 * Selectable option with a title, a checked flag and an optional nested list of child options,
 * used by the filter adapters for their rows.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

import java.io.Serializable;
import java.util.List;

public class DistrictBean implements Serializable {
    /**
     * Package-private and false by default; the adapters read it through isChecked to pick each
     * row's style.
     */
    boolean isChecked;
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DistrictBean(){}

    private String title;
    /**
     * Null unless set; serializing this bean needs the assigned list to be serializable.
     */
    private List<DistrictBean> list;

    public DistrictBean(String title) {
        this.title = title;
    }

    public DistrictBean(String title, List<DistrictBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DistrictBean> getList() {
        return list;
    }

    public void setList(List<DistrictBean> list) {
        this.list = list;
    }
}
