/*
 * Empty Serializable base class with a fixed serialVersionUID.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
