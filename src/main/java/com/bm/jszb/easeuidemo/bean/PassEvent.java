/*
 * Wraps one String, fixed at construction and exposed only through getPass.
 */
package com.bm.jszb.easeuidemo.bean;

//转发验证码
public class PassEvent {
    String pass;

    public PassEvent(String pass) {
        this.pass = pass;
    }

    public String getPass() {
        return pass;
    }
}
