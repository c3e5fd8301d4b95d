/*
 * Shared presenter logic for identity-verification screens: initData loads the stored verification
 * info after a token check, and buttonClick submits the form through the subclass's
 * onCommitBtnClick, first asking for confirmation when the user is already verified.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.connectp2v.IBaseAuthACB;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseAuthAP extends BasePresenter<IBaseAuthACB>{

    /**
     * Does nothing when the view reports no network. Choosing cancel in the dialog drops the
     * submission.
     */
    public void buttonClick(final Map<String, String> map) {
        if (mView.checkEnableNetWork()) {
            if (mView.isAlreadyAuth()) {
                new ToastAlertDialog.Builder().title("是否放弃当前身份，重新认证").onTextViewClickListener(new OnToastAlertDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        onCommitBtnClick(map);
                    }
                }).builder(mContext).show();
            } else {
                onCommitBtnClick(map);
            }
        }

    }

    public void initData() {
        // mContext must be a BaseActivity for this cast. The request runs only inside
        // onCheckSuccess, using the token it supplies, with getInitType choosing which info is
        // fetched.
        new CheckTokenUtil((BaseActivity) mContext) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getAuthInfo(mView.getInitType(), token).enqueue(
                        new NetCallBack<BaseBean<AuthBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<AuthBean>> call, Response<BaseBean<AuthBean>> response, BaseBean<AuthBean> bean) {
                                mView.initDataSuccess(bean.getData());
                            }
                        }.setLoadingDialog(new ProcessDialog(mContext))
                );
            }
        };
    }

    /**
     * Subclasses do the actual submit and receive the map unchanged.
     */
    public abstract void onCommitBtnClick(Map<String, String> map);
}
