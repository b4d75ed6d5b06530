// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), which no package registry serves.
// Written from this project's callers: only the members they call. Requests are real form
// POSTs through okhttp3; callbacks come back on the Android main thread. Cache modes are
// accepted but every request goes to the network.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;
    private static Application context;

    private final List<Call> liveCalls = new ArrayList<>();
    private OkHttpClient client;
    private PersistentCookieStore cookieStore;
    private volatile int retryCount;
    private long connectTimeout = 60000L;
    private long readTimeout = 60000L;
    private long writeTimeout = 60000L;
    /**
     * Stored only: nothing here reads cacheMode or cacheTime, so no response is ever cached or
     * read back, whereas OkGo itself caches by this mode and time.
     */
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private Logger logger;
    private Level logLevel;
    private boolean logException;

    public static void init(Application app) {
        context = app;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and its outcome through java.util.logging under the given tag. */
    public synchronized OkGo debug(String tag, Level level, boolean isLogException) {
        // Its interceptor logs only the method, the URL and the status code, whereas OkGo's own
        // debug logging also prints headers and bodies.
        logger = Logger.getLogger(tag);
        logLevel = level;
        logException = isLogException;
        client = null;
        return this;
    }

    public synchronized OkGo setCookieStore(PersistentCookieStore store) {
        cookieStore = store;
        client = null;
        return this;
    }

    /** How many times a request that failed on the network is sent again. */
    public OkGo setRetryCount(int count) {
        retryCount = Math.max(0, count);
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        readTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        writeTimeout = millis;
        client = null;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    /** Cancels every pending request carrying this tag; a cancelled request delivers nothing. */
    public void cancelTag(Object tag) {
        synchronized (liveCalls) {
            for (Call call : liveCalls) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (cookieStore != null) {
                builder.cookieJar(cookieStore);
            }
            if (logger != null) {
                final Logger log = logger;
                final Level level = logLevel;
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        log.log(level, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        log.log(level, "<-- " + response.code() + " " + request.url());
                        return response;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Sends a built request for BaseRequest.execute: retries network failures, converts the
     * response on okhttp's thread and delivers the outcome on the main thread.
     */
    public <T> void enqueue(Request request, final AbsCallback<T> callback) {
        Call first = getOkHttpClient().newCall(request);
        synchronized (liveCalls) {
            liveCalls.add(first);
        }
        first.enqueue(new Callback() {
            private int attempts;

            @Override
            public void onFailure(Call call, IOException e) {
                if (attempts < retryCount) {
                    synchronized (liveCalls) {
                        if (!call.isCanceled()) {
                            attempts++;
                            Call next = call.clone();
                            liveCalls.remove(call);
                            liveCalls.add(next);
                            next.enqueue(this);
                            return;
                        }
                    }
                }
                deliverError(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(call, response, e, callback);
                    return;
                } finally {
                    response.close();
                }
                deliverSuccess(call, response, result, callback);
            }
        });
    }

    private <T> void deliverSuccess(final Call call, final Response response, final T result,
                                    final AbsCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finish(call)) {
                    callback.onSuccess(result, call, response);
                    callback.onAfter(result, null);
                }
            }
        });
    }

    private <T> void deliverError(final Call call, final Response response, final Exception e,
                                  final AbsCallback<T> callback) {
        if (logger != null && logException && !call.isCanceled()) {
            logger.log(logLevel, "request failed: " + call.request().url(), e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finish(call)) {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                }
            }
        });
    }

    /** Forgets the call; false when it was cancelled and so must deliver nothing. */
    private boolean finish(Call call) {
        synchronized (liveCalls) {
            liveCalls.remove(call);
            return !call.isCanceled();
        }
    }
}
