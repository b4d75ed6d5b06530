/*
 * Parses each response body with Gson into the type given as the subclass's type argument. Replies
 * that use the shared UserAppResponse wrapper with Results false are turned into an
 * IllegalStateException, so OkGo routes them to onError. Every error is logged before being passed
 * on.
 */
package com.zenrirel.taocheng.CallBack;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回的 JSON 解析为泛型参数的类型。Results 为 false 时以 IllegalStateException(Reason) 交给 onError。
 */
public abstract class StringCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // T is read from the generic superclass, so this only works from a concrete, usually
        // anonymous, subclass with a real type argument. For example, new
        // DialogCallback<UserAppResponse<X>>(activity){...} yields UserAppResponse<X>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body().string();
        // The body has already been read fully into a string, so the response can be closed before
        // parsing.
        response.close();
        T data = new Gson().fromJson(body, type);
        // Only the shared wrapper type is checked. Any other T is returned exactly as Gson parsed
        // it.
        if (data instanceof UserAppResponse && !((UserAppResponse) data).isResults()) {
            throw new IllegalStateException(((UserAppResponse) data).getReason());
        }
        return data;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        LogUtils.e(e);
    }
}
