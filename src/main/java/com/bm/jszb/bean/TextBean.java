/*
 * Empty class with no fields, methods or supertype, distinct from Text.
 */
package com.bm.jszb.bean;

public class TextBean {
}
