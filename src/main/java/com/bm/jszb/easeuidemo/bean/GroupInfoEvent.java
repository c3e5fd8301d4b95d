/*
 * Carries one group id string, which can be replaced after construction through setGroup_id.
 */
package com.bm.jszb.easeuidemo.bean;

//刷新群聊信息
public class GroupInfoEvent {
    String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public GroupInfoEvent(String group_id) {

        this.group_id = group_id;
    }
}
