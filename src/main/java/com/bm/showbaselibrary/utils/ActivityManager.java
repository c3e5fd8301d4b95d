package com.bm.showbaselibrary.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Process-wide singleton keeping two stacks of activities: a general one and one for competition
 * screens. Screens register themselves on the matching stack so they can be finished as a group.
 * Nothing links the stacks, so systemGC leaves competitionStack untouched.
 */
public class ActivityManager {
    private Stack<Activity> activityStack;
    private Stack<Activity> competitionStack;
    private static ActivityManager mInstance;

    private ActivityManager() {
        activityStack = new Stack<>();
        competitionStack = new Stack<>();
    }

    public static ActivityManager getInstance() {
        //双重检查锁定
        if (mInstance == null) {
            // Locking only when the instance is missing keeps later calls free of synchronisation.
            synchronized (ActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityManager();
                }
            }
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void addCompetitionActivity(Activity activity) {
        competitionStack.add(activity);
    }

    public void removeCompetition(Activity activity) {
        competitionStack.remove(activity);
    }

    /**
     * 结束所有竞赛相关页面
     */
    public void removeCompetitionActivity() {
        // Popping finishes the most recently added competition screen first and leaves the stack
        // empty; null entries are skipped.
        while (!competitionStack.empty()) {
            Activity activity = competitionStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void systemGC() {
        // Iteration runs from the oldest activity up. Removing through the iterator avoids the
        // ConcurrentModificationException that removing from the stack directly would cause during
        // the loop.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * Callers get the live stack, not a copy, so any change they make alters what systemGC
     * finishes.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
