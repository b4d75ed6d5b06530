/*
 * Tracks activities in one static stack and finishes them by recency, by instance or by class.
 * Entries enter only through addActivity and leave only through the finish methods. Each finish
 * call both removes the entry and finishes the activity.
 */
package com.zenrirel.taocheng.basis;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * The single instance is created on the first call.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 结束最后压入的 Activity */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the activity added most recently.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // finish() is skipped for an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 结束该类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        // The loop iterates over a copy because finishActivity(Activity) removes entries from the
        // stack, which would otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Only an exact class match counts; subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
