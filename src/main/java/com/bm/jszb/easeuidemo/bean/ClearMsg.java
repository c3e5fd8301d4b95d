/*
 * Carries one public String, isShowNick, with no constructor logic or accessors; it stays null
 * until assigned directly.
 */
package com.bm.jszb.easeuidemo.bean;

public class ClearMsg {
    public String isShowNick ;
}
