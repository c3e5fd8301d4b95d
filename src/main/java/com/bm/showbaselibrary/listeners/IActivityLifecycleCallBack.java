/*
 * Extra activity lifecycle hook for restart.
 */
package com.bm.showbaselibrary.listeners;

public interface IActivityLifecycleCallBack {
    void onRestart();
}
