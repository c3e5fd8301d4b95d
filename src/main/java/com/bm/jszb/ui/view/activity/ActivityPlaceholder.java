/*
 * Declares an empty public class with no fields or methods.
 */
package com.bm.jszb.ui.view.activity;

public class ActivityPlaceholder {
}
