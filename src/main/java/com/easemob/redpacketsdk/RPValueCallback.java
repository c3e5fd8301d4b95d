package com.easemob.redpacketsdk;

/**
 * Result of a red-packet call: the value, or an error code and its message.
 */
public interface RPValueCallback<T> {
    void onSuccess(T t);

    void onError(String code, String message);
}
