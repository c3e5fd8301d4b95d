package com.bm.jszb.easeuidemo.bean;

/**
 * The settings that SharedPreferencesJSDD keeps as JSON; nothing reads a field of it yet.
 */
public class JSDDSettingInfo {
}
