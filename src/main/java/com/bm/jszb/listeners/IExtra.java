/*
 * Declares a chained key-value builder where each putExtra returns the IExtra, so calls can be
 * strung together.
 */
package com.bm.jszb.listeners;

import java.util.Map;

/**
 * Project: com.bm.jszb.listeners
 * Description: 扩展
 */
public interface IExtra {
    /**
     * Interface fields are implicitly public static final, so this is one shared null constant,
     * not per-instance storage.
     */
    static Map<String ,Object> mMap = null;
    IExtra putExtra(String key,int value);
    IExtra putExtra(String key,double value);
    IExtra putExtra(String key,float value);
    IExtra putExtra(String key,boolean value);
    IExtra putExtra(String key,String value);
    IExtra putExtra(String key,byte[] value);
    IExtra putExtra(String key);

}
