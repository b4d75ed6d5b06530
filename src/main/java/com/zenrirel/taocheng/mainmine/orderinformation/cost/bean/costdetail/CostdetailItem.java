/*
 * Bundles one hotel, one air and one combined list wrapper; the three slots are independent, and
 * each stays null until set.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

public class CostdetailItem extends CostdetailBean {

    /**
     * Like every type in this package, this class and its three parts extend the empty
     * CostdetailBean, so one CostdetailBean reference can hold any of them.
     */
    private HotelCostInfoLists hotelCostInfoLists;
    private AirCostInfoLists airCostInfoLists;
    private AllCostInfoLists allCostInfoLists;

    public void setHotelCostInfoLists(HotelCostInfoLists hotelCostInfoLists) {
        this.hotelCostInfoLists = hotelCostInfoLists;
    }

    public HotelCostInfoLists getHotelCostInfoLists() {
        return hotelCostInfoLists;
    }

    public void setAirCostInfoLists(AirCostInfoLists airCostInfoLists) {
        this.airCostInfoLists = airCostInfoLists;
    }

    public AirCostInfoLists getAirCostInfoLists() {
        return airCostInfoLists;
    }

    public void setAllCostInfoLists(AllCostInfoLists allCostInfoLists) {
        this.allCostInfoLists = allCostInfoLists;
    }

    public AllCostInfoLists getAllCostInfoLists() {
        return allCostInfoLists;
    }




}
