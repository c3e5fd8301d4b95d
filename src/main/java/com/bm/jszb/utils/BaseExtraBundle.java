/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.bm.jszb.utils;

public class BaseExtraBundle {
}
