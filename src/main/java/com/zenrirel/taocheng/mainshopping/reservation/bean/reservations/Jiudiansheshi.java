package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 * 酒店设施
 */

public class Jiudiansheshi {
}
