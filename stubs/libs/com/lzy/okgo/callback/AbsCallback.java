// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), which no package registry serves.
// Written from this project's callers: convertSuccess runs on okhttp's thread, the other
// methods on the main thread (onBefore on the caller's thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A network failure, an HTTP error status or an exception of convertSuccess. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Called last, with the result after onSuccess, or with null and the error after onError. */
    public void onAfter(T t, Exception e) {
    }
}
