/*
 * Fetches one page of group records for the signed-in user, or hands off to the subclass's toLogin
 * when no token is stored. Subclasses must implement toLogin, and the server reply goes unchanged
 * to the caller's callback.
 */
package com.bm.jszb.ui.module;

import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.moduleIml.HotGroupModuleIml;

import java.util.List;

import retrofit2.Call;

public abstract class HotGroupModule implements HotGroupModuleIml {

    @Override
    public void getGroupListByPaging(int page, final int pageNum, final NetCallBack<BaseBean<List<GroupBean>>> callBack) {
        String mToken = App.getInstance().getToken();

        // With a null or empty token no request is sent, so the callback passed in is not called
        // from here.
        if(TextUtils.isEmpty(mToken)){
            toLogin();
        }
        else{
            // pageNum is passed ahead of page in this call; keep that order if either signature
            // changes.
            Call<BaseBean<List<GroupBean>>> call = RestClient.api().getRecordGroup(mToken, pageNum, page);
            call.enqueue(callBack);
        }

    }

    protected abstract void toLogin();
}
