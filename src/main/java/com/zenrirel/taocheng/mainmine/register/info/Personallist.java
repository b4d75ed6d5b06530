package com.zenrirel.taocheng.mainmine.register.info;

/**
 * MyDateList 的列表元素（个人资料项）；项目中没有读取它的字段
 */
public class Personallist {
}
