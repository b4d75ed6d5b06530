/*
 * Pairs a flight's info entries with its cabin price entries; both lists are null until set from
 * outside.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details;

import java.util.List;

/**
 * 航班详情：航班信息（More）和各舱位价格（All）
 */
public class AirDetailsItem {
    private List<More> More;
    private List<All> All;

    public List<More> getMore() {
        return More;
    }

    public List<All> getAll() {
        return All;
    }
}
