package com.zenrirel.taocheng.tool.mymenologys.calendar.bean;

import java.util.List;

/** The price calendar (Site.Calendar): its months, each with its days. */
public class Data {
    private List<Moondata> moondata;

    public List<Moondata> getMoondata() {
        return moondata;
    }
}
