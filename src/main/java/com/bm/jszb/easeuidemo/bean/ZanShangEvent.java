/*
 * Wraps one public String amount, set by the constructor and still writable directly.
 */
package com.bm.jszb.easeuidemo.bean;

public class ZanShangEvent {

    public ZanShangEvent(String amount) {
        this.amount = amount;
    }

    public String amount;
}
