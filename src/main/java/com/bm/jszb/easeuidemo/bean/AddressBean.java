package com.bm.jszb.easeuidemo.bean;

/**
 * A place carried by AddressEvent; nothing reads a field of it yet.
 */
public class AddressBean {
}
