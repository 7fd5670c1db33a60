/*
 * Keeps one process-wide stack of open activities so they can be finished together. Both the
 * instance and the stack are static, and getInstance is the only place the stack is created, so it
 * must run before any other method.
 */
package com.allelia.my.webcloudmark;

import android.app.Activity;

import java.util.Stack;

/**
 * 当前的Activity栈管理
 */
public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activityStack == null) {
            activityStack = new Stack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Walks the size taken at the start, finishing and removing the head on each pass. It then
     * clears whatever is left, such as null entries that were skipped.
     */
    public void finishAll() {
        int index = 0;
        int count = activityStack.size();
        while (index < count) {
            // removeActivity takes each one out of the stack, so the next one is always first.
            if (activityStack.get(0) != null) {
                removeActivity(activityStack.get(0));
            }
            index++;
        }
        activityStack.clear();
    }

    /**
     * 安全地关闭所有activity
     */
    public void finishAllSafely() {
        try {
            finishAll();
        } catch (Exception e) {
        }
    }
}
