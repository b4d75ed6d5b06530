/*
 * Wraps a list of HotelcostInfoList rows under the common CostdetailBean type; the list reference
 * is stored unchanged and is null until set.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class HotelCostInfoLists extends CostdetailBean{
    private List<HotelcostInfoList> hotelcostInfoList;

    public void setHotelcostInfoList(List<HotelcostInfoList> hotelcostInfoList) {
        this.hotelcostInfoList = hotelcostInfoList;
    }

    public List<HotelcostInfoList> getHotelcostInfoList() {
        return hotelcostInfoList;
    }

}
