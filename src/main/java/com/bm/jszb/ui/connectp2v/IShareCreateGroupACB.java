/*
 * View contract for sharing to a newly assembled group. It loads contacts, reacts to finished
 * input edits, enables the title's right action, handles fan and group pickers by request type,
 * removes users and reports share success.
 */
package com.bm.jszb.ui.connectp2v;

import android.text.Editable;

import com.bm.jszb.bean.FriendRelationBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public interface IShareCreateGroupACB extends IBaseConnectP2V{
    void loadContactSuccess(List<EaseUser> datas);

    void onInputChangeEnd(Editable s);

    void setTitleRightEnable(int which);

    void onChoiceFansClick(int requestType, ArrayList<FriendRelationBean> fans);

    void onDeleteUser(EaseUser data);

    void onChoiceGroupClick(int requestType);

    void shareSuccess();
}
