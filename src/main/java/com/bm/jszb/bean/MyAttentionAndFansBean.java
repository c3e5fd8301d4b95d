/*
 * One entry in a follow or fans list, kept in public fields, with isFollow and roleType as int
 * codes.
 */
package com.bm.jszb.bean;

public class MyAttentionAndFansBean extends BaseBean{

    /**
     * id :
     * avatar :
     * markName :
     * isFollow : 0
     * signName :
     * roleType:
     */

    public String id;
    public String avatar;
    public String markName;
    public int isFollow;
    public String signName;
    public int roleType;
}
