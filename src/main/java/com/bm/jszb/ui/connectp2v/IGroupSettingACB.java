/*
 * View contract for group settings that also acts as OnGroupUsersExtendFunctionClickListener and
 * receives loaded group info and the users passed back after a deletion.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.listeners.OnGroupUsersExtendFunctionClickListener;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;

public interface IGroupSettingACB extends IBaseConnectP2V, OnGroupUsersExtendFunctionClickListener {

    void getGroupInfoSuccess(GroupInfoBean bean);

    void onDeleteGroupUserSuccess(ArrayList<GroupUserBean> beans);
}
