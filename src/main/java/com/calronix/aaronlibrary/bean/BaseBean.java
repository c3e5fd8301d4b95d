package com.calronix.aaronlibrary.bean;

/**
 * The second backend's answer: result (0 or more succeeded, below 0 failed) and msg, the text to
 * show. Answers with a payload extend it.
 */
public class BaseBean {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
