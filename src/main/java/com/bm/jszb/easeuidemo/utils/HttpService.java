/*
 * Opens a user's profile page through JumpActivityUtil, using the locally stored login token.
 */
package com.bm.jszb.easeuidemo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class HttpService {

    private static LoadingDialog loadingDialog;


    /**
     * 跳转到个人中心
     *
     * @param mContext            上下文
     * @param toUserId            要去的人的id
     * @param iBaseConnectP2V     页面回调接口
     */
    public static void jumpToUserData(Context mContext, final String toUserId,
                                      final IBaseConnectP2V iBaseConnectP2V) {

        String token = App.getInstance().getToken();//获取本地的token
        // With no stored token nothing happens and iBaseConnectP2V is not called, so callers get
        // no signal that the jump was skipped.
        if (!TextUtils.isEmpty(token)) {
            JumpActivityUtil.JumpToUserCenter(mContext, toUserId, token, iBaseConnectP2V);
        }
    }
}
