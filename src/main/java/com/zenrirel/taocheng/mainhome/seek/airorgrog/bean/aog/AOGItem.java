package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

import java.util.List;

/**
 * 机加查询结果: the package list, grouped; the list screen reads the first group.
 */
public class AOGItem {
    private List<GetairHotelList> GetairHotelList;

    public List<GetairHotelList> getGetairHotelList() {
        return GetairHotelList;
    }
}
