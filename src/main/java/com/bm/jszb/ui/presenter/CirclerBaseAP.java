/*
 * Empty interface with no methods; it serves only as a shared type.
 */
package com.bm.jszb.ui.presenter;

public interface CirclerBaseAP {

}
