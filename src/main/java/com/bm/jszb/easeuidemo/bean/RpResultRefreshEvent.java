/*
 * Exposes one public RedPackageDetailBean field, null until a caller assigns it.
 */
package com.bm.jszb.easeuidemo.bean;

import com.bm.jszb.bean.RedPackageDetailBean;

public class RpResultRefreshEvent {

    public RedPackageDetailBean bean;
}
