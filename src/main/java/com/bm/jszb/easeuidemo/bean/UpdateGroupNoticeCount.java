/*
 * Holds one public int counter that starts at zero and is assigned directly.
 */
package com.bm.jszb.easeuidemo.bean;

public class UpdateGroupNoticeCount {
    public int count = 0;
}
