package com.bm.jszb.listeners;

import com.bm.jszb.bean.GroupUserBean;

import java.util.ArrayList;

/**
 * 说明: 群组成员中”增加成员”和"删除成员"的功能
 */
public interface OnGroupUsersExtendFunctionClickListener {

    /**
     * 添加组员监听
     *
     * @param data 用户对象
     */
    void onAddUsersClick(ArrayList<GroupUserBean> data);

    /**
     * 删除组员监听
     *
     * @param data 用户对象
     */
    void onRemoveUsersClick(ArrayList<GroupUserBean> data);
}
