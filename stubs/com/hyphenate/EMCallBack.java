// Stand-in for com.hyphenate.EMCallBack: the result callback of the in-memory chat client.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
