/*
 * A row of three value strings, Ordersknock, Ordersoriginalprice and Settlementprice, each paired
 * with a BT field; AllCostInfoLists gathers these rows, and the accessors neither check nor
 * compute anything.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

public class AllcostInfoList extends CostdetailBean{

    /**
     * Fields keep their leading capital letter, and the accessors repeat it, for example
     * getOrdersknock and getOrdersknockBT.
     */
    private String Ordersknock;
    private String OrdersknockBT;
    private String Ordersoriginalprice;
    private String OrdersoriginalpriceBT;
    /**
     * Settlementprice is held as text alongside the other values; nothing here computes it from
     * the other two, so any relation between them must be kept by whoever sets them.
     */
    private String Settlementprice;
    private String SettlementpriceBT;

    public void setOrdersknockBT(String OrdersknockBT) {
        this.OrdersknockBT = OrdersknockBT;
    }

    public String getOrdersknockBT() {
        return OrdersknockBT;
    }

    public void setOrdersoriginalpriceBT(String OrdersoriginalpriceBT) {
        this.OrdersoriginalpriceBT = OrdersoriginalpriceBT;
    }

    public String getOrdersoriginalpriceBT() {
        return OrdersoriginalpriceBT;
    }

    public void setSettlementpriceBT(String SettlementpriceBT) {
        this.SettlementpriceBT = SettlementpriceBT;
    }

    public String getSettlementpriceBT() {
        return SettlementpriceBT;
    }

    public void setSettlementprice(String Settlementprice) {
        this.Settlementprice = Settlementprice;
    }

    public String getSettlementprice() {
        return Settlementprice;
    }

    public void setOrdersknock(String Ordersknock) {
        this.Ordersknock = Ordersknock;
    }

    public String getOrdersknock() {
        return Ordersknock;
    }

    public void setOrdersoriginalprice(String Ordersoriginalprice) {
        this.Ordersoriginalprice = Ordersoriginalprice;
    }

    public String getOrdersoriginalprice() {
        return Ordersoriginalprice;
    }

}
