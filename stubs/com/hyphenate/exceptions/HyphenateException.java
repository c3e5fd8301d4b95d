// Stand-in for com.hyphenate.exceptions.HyphenateException: an error of the in-memory chat client.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public HyphenateException(String message) {
        this(com.hyphenate.EMError.GENERAL_ERROR, message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
