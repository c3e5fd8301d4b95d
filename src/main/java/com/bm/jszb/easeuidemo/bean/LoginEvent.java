/*
 * Has no fields, so instances differ only by their type.
 */
package com.bm.jszb.easeuidemo.bean;

//登录成功 ，通知加载数据
public class LoginEvent {
    public LoginEvent() {
    }
}
