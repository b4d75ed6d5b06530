/*
 * Wraps a list of AircostInfoList rows under the shared CostdetailBean base; the list stays null
 * until set and is stored without copying.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class AirCostInfoLists extends CostdetailBean {

    private List<AircostInfoList> aircostInfoList;

    public void setAircostInfoList(List<AircostInfoList> aircostInfoList) {
        this.aircostInfoList = aircostInfoList;
    }

    public List<AircostInfoList> getAircostInfoList() {
        return aircostInfoList;
    }

}
