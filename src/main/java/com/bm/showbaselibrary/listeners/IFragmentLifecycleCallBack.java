package com.bm.showbaselibrary.listeners;

/**
 * @类   描   述：Fragment Lifecycle
 */
public interface IFragmentLifecycleCallBack {
    /**
     * Fragment-only callback, kept separate because Activity has no onDestroyView.
     */
    void onDestroyView();
}
