/*
 * Declares an empty class with no fields or methods.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean;

public class GrogDetailsHanderItem {}
