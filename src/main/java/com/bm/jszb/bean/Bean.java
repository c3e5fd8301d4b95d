/*
 * Gives subclasses a toString that serializes the instance's fields to JSON with a new Gson.
 */
package com.bm.jszb.bean;

import com.google.gson.Gson;

/**
 * Model类的父类，实现了toString方法
 *
 */
public class Bean {

    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }

}
