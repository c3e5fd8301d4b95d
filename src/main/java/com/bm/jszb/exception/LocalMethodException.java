/*
 * Checked exception for local method call errors; both constructors put a fixed prefix before the
 * message.
 */
package com.bm.jszb.exception;

/**
 * # 本地方法异常
 */

public class LocalMethodException extends Exception {

    private static final long serialVersionUID = 1L;

    public LocalMethodException() {
        super("本地方法调用异常，请查询调用是否合理");
    }

    public LocalMethodException(String message) {
        super("本地方法调用异常：" + message);
    }
}
