/*
 * Configures the update helper library to check for a new app version. It sets up a POST of a form
 * with type 25 to Site.Update, shown in the custom_update_dialog layout. It also installs a parser
 * that reads the JSON reply with Gson into UpResponse and copies the first listed version into an
 * Update. QTCApplication calls initPost from onCreate, so the helper is set up once the
 * application starts. A reply that is refused or lists no version gives null instead of an Update.
 */
package com.zenrirel.taocheng.basis.newapp;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.newapp.bean.UpResponse;
import com.zenrirel.taocheng.basis.newapp.bean.UpdateBean;
import com.dou361.update.ParseData;
import com.dou361.update.UpdateHelper;
import com.dou361.update.bean.Update;
import com.dou361.update.type.RequestType;
import com.google.gson.Gson;

import java.util.TreeMap;

public class UpdateConfig {
    /**
     * 检查更新接口
     */
    private static String checkUrl = Site.Update;
    // 在线更新接口
    private static String onlineUrl = Site.Update;
    private static String json_result = "{\"code\":0,\"data\":{\"download_url\":\"http://wap.apk.anzhi.com/data3/apk/201512/20/55089e385f6e9f350e6455f995ca3452_26503500.apk\",\"force\":false,\"update_content\":\"测试更新接口\",\"v_code\":\"10\",\"v_name\":\"v1.0.0.16070810\",\"v_sha1\":\"7db76e18ac92bb29ff0ef012abfe178a78477534\",\"v_size\":12365909}}";

    public static void initPost(Context contexts) {
        LogUtils.e("执行");
        // TreeMap keeps posted parameters sorted by key; here it holds only the type.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", "25");
        // The helper is initialised with the context before getInstance is configured with the
        // request settings.
        UpdateHelper.init(contexts);
        UpdateHelper.getInstance()
                .setMethod(RequestType.post)
                .setCheckUrl(checkUrl, treeMap)
                .setClearCustomLayoutSetting()
                .setDialogLayout(R.layout.custom_update_dialog)
                .setCheckJsonParser(new ParseData() {
                    @Override
                    public Update parse(String httpResult) {
                        LogUtils.e(httpResult);
                        Gson gson = new Gson();
                        // Gson fills UpResponse by matching reply keys to its exact field names,
                        // such as Results and Allcalist.
                        UpResponse  upResponse=gson.fromJson(httpResult, UpResponse.class);
                        // A refused check, or one without versions, carries no update.
                        if (!upResponse.isResults() || upResponse.getAllcalist() == null
                                || upResponse.getAllcalist().getList() == null || upResponse.getAllcalist().getList().isEmpty()) {
                            // Null rather than an empty Update when Results is false or the list
                            // is missing or empty.
                            return null;
                        }
                        // Only the first entry is used; any further versions in the list are
                        // ignored.
                        UpdateBean updateBean=upResponse.getAllcalist().getList().get(0);
                        LogUtils.e(updateBean);
                        // Every field of the Update is copied straight from that bean, without
                        // conversion or checks.
                        Update update = new Update();
                        //此apk包的下载地址
                        update.setUpdateUrl(updateBean.getDownload_url());
                        //此apk包的版本号
                        update.setVersionCode(updateBean.getV_code());
                        //此apk包的大小
                        update.setApkSize(updateBean.getV_size());
                        //此apk包的版本名称
                        update.setVersionName(updateBean.getV_name());
                        //此apk包的更新内容
                        update.setUpdateContent(updateBean.getUpdate_content());
                        //是否强制更新
                        update.setForce(updateBean.isForce());
                        LogUtils.e(update);
                        return update;
                    }
                });
    }
}
