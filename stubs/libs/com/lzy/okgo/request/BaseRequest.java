// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), which no package registry serves.
// Written from this project's callers: the request chain they build before execute().
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Request;

public abstract class BaseRequest {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    protected long cacheTime;
    protected CacheMode cacheMode;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Requests with a tag can be cancelled with OkGo.getInstance().cancelTag(tag). */
    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(HttpParams params) {
        this.params.putAll(params);
        return this;
    }

    public BaseRequest params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    /** Accepted; every request goes to the network. */
    public BaseRequest cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** Accepted; every request goes to the network. */
    public BaseRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    protected abstract Request buildRequest();

    /** Calls onBefore on this thread, then sends the request in the background. */
    public <T> void execute(AbsCallback<T> callback) {
        callback.onBefore(this);
        OkGo.getInstance().enqueue(buildRequest(), callback);
    }
}
