/*
 * Checked exception for server errors; both constructors put a fixed server-error prefix before
 * any given message.
 */
package com.bm.jszb.exception;

/**
 * # 秀健身服务器异常
 */

public class ShowServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ShowServiceException() {
        super("秀健身服务器异常");
    }

    public ShowServiceException(String message) {
        super("秀健身服务器异常：" + message);
    }
}
