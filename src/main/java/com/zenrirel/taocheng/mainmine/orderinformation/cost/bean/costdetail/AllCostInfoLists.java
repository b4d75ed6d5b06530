/*
 * Wraps a list of AllcostInfoList rows under the common CostdetailBean type; the list is null
 * until set and is kept by reference.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class AllCostInfoLists extends CostdetailBean{
    private List<AllcostInfoList> allcostInfoList;

    public void setAllcostInfoList(List<AllcostInfoList> allcostInfoList) {
        this.allcostInfoList = allcostInfoList;
    }

    public List<AllcostInfoList> getAllcostInfoList() {
        return allcostInfoList;
    }

}
