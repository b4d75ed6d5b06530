/*
 * Empty common supertype that lets SearchGrogItem keep any search bean in one field.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

public class SearchGrogBean {
}
