/*
 * Empty subclass of the library BaseBean that adds no fields of its own.
 */
package com.bm.jszb.easeuidemo.bean;

public class CommonBean extends com.calronix.aaronlibrary.bean.BaseBean {

}
