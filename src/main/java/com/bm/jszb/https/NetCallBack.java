/*
 * Retrofit callback that turns each response into one outcome. HTTP 200 bodies are dispatched on
 * their code field to onSuccess, an error toast, session teardown, list-empty handling or subclass
 * hooks. Non-200 statuses and any exception thrown during handling go to onFailure. An optional
 * loading dialog is shown when attached and dismissed in onFinish, and an optional pull-to-refresh
 * view is finished according to the result. onFinish runs after the switch for handled codes, or
 * through onFailure on the paths that leave early or throw.
 */
package com.bm.jszb.https;

import android.app.Dialog;
import android.support.annotation.NonNull;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.easeuidemo.Constant;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUtil;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.exception.ShowServiceException;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.utils.ActivityManager;
import com.hyphenate.chat.EMClient;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调处理
 * <br>
 * 按服务端返回的code分发结果，成功时回调onSuccess，
 * 未单独处理的code交给otherResultCodeHandle(int, String)
 */
public abstract class NetCallBack<T extends BaseBean> implements Callback<T> {
    private Dialog mLoadingDialog;

    /**
     * Shows the dialog at once if it is not already showing; a null dialog leaves any earlier one
     * in place. Returns this for chaining.
     */
    public NetCallBack<T> setLoadingDialog(Dialog dialog) {
        if (dialog != null) {
            mLoadingDialog = dialog;
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
        return this;
    }

    /**
     * Optional refresh view, finished on the success, empty-list and error paths; null means no
     * refresh handling.
     */
    protected PullToRefreshBase mRefreshView02;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try{
            int code = response.code();
            if (code == 200) {
                T bean = response.body();
                // A null body makes getCode throw here, and the catch sends that to onFailure.
                int resultCode = bean.getCode();
                switch (resultCode) {
                    case 0://成功
                        if (mRefreshView02 != null) {
                            mRefreshView02.finishBySuccess();
                            mRefreshView02.loadByNet(true,false);
                        }
                        // If onSuccess throws, the onFinish call after the switch is skipped and
                        // the catch's onFailure runs onFinish instead.
                        onSuccess(call, response, bean);
                        break;
                    case 1://服务端校验错误
                        onSystemFailure(bean,new Exception("服务端返回校验错误：" + bean.getResult()));
                        break;
                    case 9801://token失效
                    case 9802://token失效
                        // Both codes clear the stored user, log out of chat and end any refresh
                        // with an error.
                        tokenLose(call, bean);
                        break;
                    case 9803://token丢失
                        tokenLose(call, bean);
                        // Besides the shared token handling, removes the last entry of the
                        // activity stack, so the stack must hold at least one entry here.
                        ActivityManager.getInstance().getActivityStack().remove(ActivityManager.getInstance().getActivityStack().size() - 1);
                        break;
                    case 9804://服务器异常
                        // This goes through onFailure, which runs onFinish, so the one after the
                        // switch is skipped.
                        onFailure(call, new ShowServiceException(bean.getResult()));
                        return;
                    case 9901://列表查询不到数据
                        listEmpty();
                        break;
                    case 109://token超时
                        // tokenOverdue does nothing unless a subclass overrides it.
                        tokenOverdue(call, bean);
                        break;
                    default:
                        // Any unlisted code is passed with its result text to the subclass hook,
                        // which is empty by default.
                        otherResultCodeHandle(resultCode, bean.getResult());
                        break;
                }
            } else {
                // Non-200 statuses never reach the code switch; they fail with the HTTP reason
                // phrase as the message and return so onFinish is not run a second time.
                KLog.e("===" + "服务端校验错误，错误码：" + code + "  错误信息：\n" + response.message());
                onFailure(call, new ShowServiceException(response.message()));
                return;
            }
            onFinish(call);
        } catch (Exception e) {
            // Exceptions from the dispatch, including those thrown by subclass hooks, end up in
            // onFailure.
            onFailure(call,e);
        }
    }

    /**
     * In order: a toast, then the stored user is wiped by saving an empty UserBean, chat is logged
     * out, and the refresh ends with an error.
     */
    protected void tokenLose(final Call<T> call, final T bean) {
        ToastUtils.show("身份验证失效");
        clearUserInfo();
        logout();
        finishRefreshByError();
    }

    private void clearUserInfo(){
        SharedPreferencesUtils.setUserInfo(new UserBean());
    }

    /**
     * Ends the chat session, clears unread messages and records the user as logged out in
     * preferences.
     */
    private void logout(){
        // 退出聊天
        EMClient.getInstance().logout(true);
        // 清除未读消息
        CommonUtils.clearUnReadMsg();
        SharedPreferencesUtil.putBoolean(Constant.isLogin, false);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Only timeouts and connection failures get a toast; other throwables, such as
        // ShowServiceException, are only logged. onFinish always runs here, which is how the
        // early-returning paths in onResponse still dismiss the dialog.
        KLog.e("===" + t.getMessage());
        if (t instanceof SocketTimeoutException) {
            ToastUtils.show("网络连接超时");
        } else if (t instanceof ConnectException) {
            ToastUtils.show("网络连接失败");
        }
        onFinish(call);
    }

    //未单独处理的返回码
    protected void otherResultCodeHandle(int resultCode, String result) {

    }

    //成功执行
    abstract protected void onSuccess(Call<T> call, Response<T> response,T bean) ;

    //列表为空
    protected void listEmpty() {
        if (mRefreshView02 != null) {
            mRefreshView02.finishByListEmpty();
        }
    }

    /**
     * Empty by default, so code 109 has no effect unless a subclass overrides this.
     */
    protected void tokenOverdue(final Call<T> call,final T bean){
    }

    /**
     * Reads the bean's result text for the toast, so bean must not be null. onFinish is not called
     * here because onResponse calls it after the switch.
     */
    public void onSystemFailure(T bean, Throwable t){
        ToastUtils.show(bean.getResult());
        KLog.e("===" + t.getMessage());
        finishRefreshByError();
    }

    /**
     * Returns this for chaining; subclass constructors attach the refresh view through it.
     */
    protected NetCallBack<T> setPullToRefresh(PullToRefreshBase refresh) {
        mRefreshView02 = refresh;
        return this;
    }

    //结束刷新
    private void finishRefreshByError(){
        if (mRefreshView02 != null) {
            mRefreshView02.finishByError();
        }
    }

    //网络请求完毕（onSuccess，onFailure与本地异常都会触发）
    protected void onFinish(@NonNull Call<T> call) {
        // Subclasses that override this must call super for the dialog to close.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
