// Stand-in for Umeng's UMessage: an arriving push message (its text).
package com.umeng.message.entity;

public class UMessage {
    public String text;
}
