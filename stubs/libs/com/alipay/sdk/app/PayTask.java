// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), which no package registry
// serves. Payment is a billing service and is not rebuilt: written from this project's caller
// (PayActivity), it answers every payment as not paid, resultStatus 6001 (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Returns the keys resultStatus, result and memo; never paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
