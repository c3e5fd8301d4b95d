package com.bm.jszb.bean.showcircle;

/**
 * An item of a circle page that CircleContractACB.View receives page by page.
 */
public class CircleItem {
}
