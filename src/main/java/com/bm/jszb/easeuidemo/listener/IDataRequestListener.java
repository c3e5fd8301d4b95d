/*
 * Single callback that the model classes call with a parsed server response once a request
 * succeeds.
 */
package com.bm.jszb.easeuidemo.listener;

public interface IDataRequestListener {

    public void loadSuccess(Object object);

}
