/*
 * View contract for picking EaseUser entries: it reports a function type and offers actions to
 * create a group, add users, forward a message and choose members.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public interface IGroupUserPickACB extends IBaseConnectP2V{
    int getFunctionType();

    void onAddUsersSuccess(List<EaseUser> users);

    void createGroup();

    void addUserToGroup();

    void onSendToOtherMessage();

    void onDataRefresh(List<EaseUser> users);

    void onChoiceGroupUser();
}
