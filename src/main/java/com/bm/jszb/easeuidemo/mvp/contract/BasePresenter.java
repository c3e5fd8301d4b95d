package com.bm.jszb.easeuidemo.mvp.contract;

/**
 * Description:  Interface Basepresenter
 */

public interface BasePresenter {
}
