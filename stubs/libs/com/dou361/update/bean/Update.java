// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: the newest version the server offers.
package com.dou361.update.bean;

public class Update {
    private String updateUrl;
    private int versionCode;
    private long apkSize;
    private String versionName;
    private String updateContent;
    private boolean force;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @Override
    public String toString() {
        return "Update{versionCode=" + versionCode + ", versionName=" + versionName
                + ", apkSize=" + apkSize + ", force=" + force + ", updateUrl=" + updateUrl + "}";
    }
}
