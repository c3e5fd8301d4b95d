/*
 * Decides what the back button does on the multi-page password screen: page 2 returns to page 1
 * and restores the first title, page 3 returns to page 2, and any other state is only logged.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.R;
import com.bm.jszb.ui.connectp2v.IUpdatePasswordACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.socks.library.KLog;

/**
* @describe 修改密码的逻辑封装
*/
public class UpdatePasswordAP extends BasePresenter<IUpdatePasswordACB>{

    /**
     * 返回按钮的逻辑封装
     */
    public void back(){
        if (mView.isPage02Show()){
            mView.setTitle(mContext.getResources().getString(R.string.title_update_password_title01));
            mView.showPage01();
        } else if ( mView.isPage03Show() ) {
            mView.showPage02ByBack();
        } else {
            KLog.e("===程序判断有误，请查看逻辑");
        }
    }

}
