/*
 * Outcomes of a page turn or chapter load: edge reached, load failed, or success.
 */
package com.bm.jszb.read.enums;

public enum BookStatus {

    NO_PRE_PAGE,

    NO_NEXT_PAGE,

    PRE_CHAPTER_LOAD_FAILURE,

    NEXT_CHAPTER_LOAD_FAILURE,

    LOAD_SUCCESS,
}
