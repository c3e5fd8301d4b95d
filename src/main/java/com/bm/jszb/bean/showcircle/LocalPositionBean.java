/*
 * Wraps an address string; toString returns it unchanged, so string conversion shows just the
 * address.
 */
package com.bm.jszb.bean.showcircle;

public class LocalPositionBean {

    public LocalPositionBean(String address) {
        this.address = address;
    }

    public String address;

    @Override
    public String toString() {
        return address;
    }
}
