package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

/**
 * 费用明细bean
 */
public class CostdetailBean {

}
