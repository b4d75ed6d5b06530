/*
 * Declares an empty class with no fields or methods.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.adapter;

public class GrogDetailsHanderAdapter  {}
