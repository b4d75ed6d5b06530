/*
 * Gson target for the update check reply, whose List key holds the version entries.
 */
package com.zenrirel.taocheng.basis.newapp.bean;

/**
 * 检查更新返回的版本列表
 */
public class CheckResultRepository {
    /**
     * The type is fully qualified because the field, named after the JSON key, is itself called
     * List.
     */
    private java.util.List<UpdateBean> List;

    public java.util.List<UpdateBean> getList() {
        return List;
    }
}
