/*
 * Adds nothing to BaseBean, so it has exactly what BaseBean declares.
 */
package com.bm.jszb.easeuidemo.bean;

import com.calronix.aaronlibrary.bean.BaseBean;

public class TestBean extends BaseBean {
}
