/*
 * Empty common base type that lets every info class be stored or passed as one type.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

public class OrderItemBean {
}
