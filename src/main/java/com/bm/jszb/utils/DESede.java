/*
 * Declares an empty public class with no fields or methods.
 */
package com.bm.jszb.utils;

public class DESede {
}
