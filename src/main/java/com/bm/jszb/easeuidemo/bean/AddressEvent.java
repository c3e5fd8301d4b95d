/*
 * Wraps one AddressBean fixed at construction; there is no setter, only getBean.
 */
package com.bm.jszb.easeuidemo.bean;

public class AddressEvent {
    AddressBean bean;

    public AddressEvent(AddressBean bean) {
        this.bean=bean;
    }

    public AddressBean getBean() {
        return bean;
    }
}
