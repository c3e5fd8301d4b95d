/*
 * Lifecycle events shared by activities and fragments, so that listeners can mirror them.
 */
package com.bm.showbaselibrary.listeners;

import android.content.Intent;

/**
 * @类   描   述：Activity Fragment LifecycleCallBack
 */
public interface ICommonLifecycleCallBack {
    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
