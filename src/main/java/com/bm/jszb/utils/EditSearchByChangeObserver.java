/*
 * Connects an EditText to search callbacks. The first createObserver debounces typing: each change
 * cancels the pending search and schedules a new one DELAY_MILLIS later on the main thread. The
 * keyboard's search key cancels any pending search, hides the keyboard and searches at once. The
 * second variant filters a list on every change, with no delay. mPending is a single shared slot,
 * so two fields wired to one instance would cancel each other's pending searches.
 */
package com.bm.jszb.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;

/**
 * 搜索框随输入搜索：输入停顿DELAY_MILLIS后把内容（去掉首尾空格）交给回调；
 * 软键盘的搜索键立即搜索并收起键盘
 */
public class EditSearchByChangeObserver {
    /**
     * Typing "abc" quickly fires one search, 500 ms after the last key.
     */
    static final long DELAY_MILLIS = 500;

    /**
     * A main-looper handler, so the callback always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPending;

    public void createObserver(final EditText editText, final OnSearchIconClickListener listener, final BaseActivity activity) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                if (mPending != null) {
                    mHandler.removeCallbacks(mPending);
                }
                mPending = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the callback, so mPending is null whenever no search is
                        // waiting.
                        mPending = null;
                        // Reads the field's text at fire time, not the Editable captured when the
                        // change happened.
                        listener.onSearchIconClick(editText.getText().toString().trim());
                    }
                };
                mHandler.postDelayed(mPending, DELAY_MILLIS);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and keep their default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Cancelling here prevents a second, delayed search with the same text.
                if (mPending != null) {
                    mHandler.removeCallbacks(mPending);
                    mPending = null;
                }
                if (activity != null) {
                    activity.hideWindowSoft();
                }
                listener.onSearchIconClick(editText.getText().toString().trim());
                return true;
            }
        });
    }

    /**
     * 输入内容变化时用filter过滤列表
     */
    public void createObserver(EditText editText, final Filter filter) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Filter.filter works asynchronously and drops earlier requests that have not run
                // yet, so fast typing does not queue every keystroke.
                filter.filter(s.toString().trim());
            }
        });
    }

    /**
     * Empty before- and on-change methods, so the watchers above only override afterTextChanged.
     */
    private abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
