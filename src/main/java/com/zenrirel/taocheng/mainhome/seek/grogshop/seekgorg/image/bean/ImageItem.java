package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean;

/**
 * Declared as a field type of GrogImageActivity only; the pages are HotelinfoImgList items.
 */
public class ImageItem {
}
