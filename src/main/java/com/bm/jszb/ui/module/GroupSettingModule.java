/*
 * Wraps the group-info request: getGroupInfo sends the token and group ID through the shared REST
 * API and hands the asynchronous reply straight to the caller's callback.
 */
package com.bm.jszb.ui.module;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;

public class GroupSettingModule {

    public void getGroupInfo(String token, String groupID, NetCallBack<BaseBean<GroupInfoBean>> callback){
        RestClient.api().getGroupInfo(token,groupID).enqueue(callback);
    }

    public void updateGroupInfo(){

    }

    public void toggleMessageTop(){

    }

    public void toggleMessageDisturb(){

    }

}
