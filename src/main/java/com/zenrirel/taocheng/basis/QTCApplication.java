/*
 * Application subclass that, as the process starts, keeps the application context in a static
 * field, sets up the update checker and configures the shared OkGo HTTP client. It also holds the
 * two city strings that screens read when building requests.
 */
package com.zenrirel.taocheng.basis;

import android.app.Application;
import android.content.Context;

import com.zenrirel.taocheng.basis.newapp.UpdateConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpParams;

import java.util.logging.Level;

public class QTCApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null if it is called before the application has been
     * created.
     */
    private static Context context;
    /**
     * Starts empty; loadHotels sends CityTwo while this is still empty.
     */
    private  String City="";

    /**
     * Fallback city, used whenever City is the empty string.
     */
    private  String CityTwo="北京";
    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityTwo() {
        return CityTwo;
    }

    public void setCityTwo(String cityTwo) {
        CityTwo = cityTwo;
    }

    private HttpParams Params;
        @Override
        public void onCreate() {
            context=getApplicationContext();
            UpdateConfig.initPost( this);
            // A failure while setting up OkGo is only printed, so startup goes on even if the
            // client settings below were not applied.
            try {
                // The timeouts of 60000L are 60 seconds each for connect, read and write.
                // FIRST_CACHE_THEN_REQUEST is the default for every request unless the request
                // sets its own mode, as loadHotels does with NO_CACHE.
                OkGo.init(this);
                // 打开该调试开关，控制台会使用 红色error 级别打印log，并不是错误，是为了显眼
                // 最后的true表示是否打印okgo的内部异常
                OkGo.getInstance().debug("OkGo", Level.SEVERE, true)
                        .setCookieStore(new PersistentCookieStore())
                        .setRetryCount(3)
                        .setConnectTimeout(60000L)
                        .setReadTimeOut(60000L)
                        .setWriteTimeOut(60000L)
                        .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                        .setCacheTime(-1L);
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        public static Context getContext(){
            return context;
    }
}
