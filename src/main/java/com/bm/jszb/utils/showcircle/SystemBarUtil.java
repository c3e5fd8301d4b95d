/*
 * An empty public class that declares no fields or methods.
 */
package com.bm.jszb.utils.showcircle;

public class SystemBarUtil {

}
