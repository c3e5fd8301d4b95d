package com.bm.jszb.listeners;

import com.bm.jszb.bean.GroupUserBean;

/**
 * Add and remove each pass one GroupUserBean; implementers handle both.
 */
public interface OnGroupUserChoiceListener {

    /**
     * 添加用户监听
     *
     * @param bean 用户对象
     */
    void onAddGroupUser(GroupUserBean bean);

    /** 删除用户监听
     *
     * @param bean 用户对象
     */
    void onRemoveGroupUser(GroupUserBean bean);

}
