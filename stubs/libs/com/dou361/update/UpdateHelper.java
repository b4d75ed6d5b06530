// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: asks the check URL for the newest version, compares it
// with the installed versionCode and offers a newer one in a dialog built from the app's layout
// (ids of com.dou361.update.R). Downloading and installing an apk is a device's job: the
// dialog's update button only closes the dialog and logs the download URL.
package com.dou361.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dou361.update.bean.Update;
import com.dou361.update.listener.UpdateListener;
import com.dou361.update.type.RequestType;
import com.dou361.update.type.UpdateType;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateHelper {
    private static final String TAG = "UpdateHelper";
    private static final int ERROR_NETWORK = -1;
    private static final int ERROR_PARSE = -2;

    private static UpdateHelper instance;
    private static Context appContext;

    private final OkHttpClient client = new OkHttpClient();
    private RequestType method = RequestType.get;
    private String checkUrl;
    private TreeMap<String, Object> checkParams = new TreeMap<>();
    private int dialogLayout;
    private ParseData parser;
    private UpdateType updateType = UpdateType.checkupdate;
    private UpdateListener listener;

    public static void init(Context context) {
        appContext = context;
    }

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    public UpdateHelper setMethod(RequestType method) {
        this.method = method;
        return this;
    }

    public UpdateHelper setCheckUrl(String url, TreeMap<String, Object> params) {
        checkUrl = url;
        checkParams = params != null ? params : new TreeMap<String, Object>();
        return this;
    }

    /** Forgets the dialog layout given before; set one again with setDialogLayout. */
    public UpdateHelper setClearCustomLayoutSetting() {
        dialogLayout = 0;
        return this;
    }

    /** The layout of the update dialog; it holds the views jjdxm_update_content, _id_ok and _id_cancel. */
    public UpdateHelper setDialogLayout(int layoutId) {
        dialogLayout = layoutId;
        return this;
    }

    public UpdateHelper setCheckJsonParser(ParseData parser) {
        this.parser = parser;
        return this;
    }

    public UpdateHelper setUpdateType(UpdateType type) {
        updateType = type;
        return this;
    }

    public UpdateHelper setUpdateListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sends the check params to the check URL in the background and reports on the main thread:
     * a dialog for a newer version, else noUpdate, or onCheckError when the check fails.
     */
    public void check(final Activity activity) {
        // Unlike the library, which falls back to its own built-in dialog when no custom layout is
        // set, this stub has no default layout and throws here, so calling
        // setClearCustomLayoutSetting without a later setDialogLayout makes check fail.
        if (checkUrl == null || parser == null || dialogLayout == 0) {
            throw new IllegalStateException("UpdateHelper needs a check URL, a parser and a dialog layout");
        }
        final UpdateListener target = listener;
        final int layout = dialogLayout;
        final ParseData parseData = parser;
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.parse(checkUrl);
        if (url == null) {
            reportError(main, target, ERROR_NETWORK, "bad check URL: " + checkUrl);
            return;
        }
        Request.Builder request = new Request.Builder();
        if (method == RequestType.post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : checkParams.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> entry : checkParams.entrySet()) {
                query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            request.url(query.build());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reportError(main, target, ERROR_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        reportError(main, target, response.code(), "HTTP " + response.code());
                        return;
                    }
                    final Update update = parseData.parse(response.body().string());
                    if (update == null) {
                        reportError(main, target, ERROR_PARSE, "no update in the answer");
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (update.getVersionCode() > installedVersionCode(activity)) {
                                showDialog(activity, layout, update, target);
                            } else if (target != null) {
                                target.noUpdate();
                            }
                        }
                    });
                } catch (IOException e) {
                    reportError(main, target, ERROR_NETWORK, String.valueOf(e.getMessage()));
                } catch (RuntimeException e) {
                    reportError(main, target, ERROR_PARSE, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void reportError(Handler main, final UpdateListener target, final int code,
                                    final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onCheckError(code, message);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void showDialog(Activity activity, int layout, final Update update,
                                   final UpdateListener target) {
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.jjdxm_update_content)).setText(update.getUpdateContent());
        dialog.findViewById(R.id.jjdxm_update_id_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.i(TAG, "download of " + update.getUpdateUrl() + " is left to the device");
            }
        });
        View cancel = dialog.findViewById(R.id.jjdxm_update_id_cancel);
        if (update.isForce()) {
            cancel.setVisibility(View.GONE);
            dialog.setCancelable(false);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (target != null) {
                        target.onUserCancel();
                    }
                }
            });
            // The back key closes the dialog the same way.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (target != null) {
                        target.onUserCancel();
                    }
                }
            });
        }
        dialog.show();
    }
}
