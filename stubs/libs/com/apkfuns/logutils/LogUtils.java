// Stand-in for the LogUtils logging library (com.apkfuns.logutils), which no package registry
// serves. Written from this project's callers: error-level logging to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /** Logs any value: null, a string, an array, or an object through its toString. */
    public static void e(Object object) {
        Log.e(TAG, toText(object));
    }

    /** Logs a format string filled with the arguments; a message that is no format is kept with them. */
    public static void e(String message, Object... args) {
        String text;
        try {
            text = String.format(message, args);
        } catch (IllegalFormatException | NullPointerException ex) {
            text = message + " " + Arrays.deepToString(args);
        }
        Log.e(TAG, text);
    }

    private static String toText(Object object) {
        if (object != null && object.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[]{object});
            return text.substring(1, text.length() - 1);
        }
        return String.valueOf(object);
    }
}
