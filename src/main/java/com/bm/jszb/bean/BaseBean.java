package com.bm.jszb.bean;

/**
 * The backend's answer: code (0 success, others as NetCallBack dispatches them), result (the
 * message) and data (the payload).
 */
public class BaseBean<T> {
    private int code;
    private String result;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
