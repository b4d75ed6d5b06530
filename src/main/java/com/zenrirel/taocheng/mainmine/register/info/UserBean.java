/*
 * Holds a user's Name and ID with getters only; nothing here sets either field.
 */
package com.zenrirel.taocheng.mainmine.register.info;

/**
 * 登录返回的用户：Name 是账号（手机号），ID 是用户的 GUID
 */
public class UserBean {

    private String Name;
    private String ID;

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}
