/*
 * Empty base type shared by AirItem, Getairhotel and Jijiajiutaocanarray.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class AirItemBean {
}
