/*
 * Reading view contract that adds nothing to IBaseReadACB.
 */
package com.bm.jszb.ui.connectp2v;

public interface IReadACB extends IBaseReadACB {


}
