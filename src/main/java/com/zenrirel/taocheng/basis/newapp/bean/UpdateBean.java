/*
 * One version entry of the update check reply. Gson fills each field from the JSON key of the same
 * name, so the names must not change. The getters only return the stored values.
 */
package com.zenrirel.taocheng.basis.newapp.bean;

/**
 * 一个版本的更新信息
 */
public class UpdateBean {
    private String download_url;
    private int v_code;
    private long v_size;
    private String v_name;
    private String update_content;
    private boolean force;

    public String getDownload_url() {
        return download_url;
    }

    public int getV_code() {
        return v_code;
    }

    public long getV_size() {
        return v_size;
    }

    public String getV_name() {
        return v_name;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public boolean isForce() {
        return force;
    }
}
