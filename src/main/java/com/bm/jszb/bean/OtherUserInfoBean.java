/*
 * Empty subclass of Bean that adds no fields or behaviour.
 */
package com.bm.jszb.bean;

public class OtherUserInfoBean extends Bean {
}
