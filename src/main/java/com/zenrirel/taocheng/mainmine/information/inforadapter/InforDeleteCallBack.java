/*
 * Lets the screen that owns a list decide how a row deletion is confirmed and carried out.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

/**
 * 常用信息列表的删除回调：position 是被点删除的行
 */
public interface InforDeleteCallBack {
    void delete(int position);
}
