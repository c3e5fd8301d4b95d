/*
 * Main-screen presenter. initContact registers a contact observer that only logs counts, and
 * returns it so the page can remove it later. initUpdateInfo and getADInfo run independently.
 * While the update dialog is showing, an arriving ad is held in mPendingAd and shown from
 * onUpdateDialogDismiss, so the two dialogs are not shown together. It also counts unread system
 * pushes in the local database and reads the chat unread count from EMClient.
 */
package com.bm.jszb.ui.presenter;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.AdvertisementBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.bean.UpdateAPPBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.db.SystemPushDao;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IMainACB;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.socks.library.KLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 主页面的逻辑封装：联系人监听、版本更新检查、广告、未读消息数
 */
public class MainAP extends BasePresenter<IMainACB> {

    /**
     * 版本更新接口的平台类型（安卓）
     */
    public static final int UPDATE_TYPE_ANDROID = 1;

    /**
     * 系统推送未读的标记（已读为1）
     */
    private static final int PUSH_UNREAD = 2;

    /**
     * 更新弹窗显示期间到达的广告，弹窗关闭后再显示
     */
    private AdvertisementBean mPendingAd;
    /**
     * Set to true only when initUpdateInfo shows the update dialog, and set back to false by
     * onUpdateDialogDismiss.
     */
    private boolean isUpdateDialogShowing;

    /**
     * 注册联系人观察者，登录后拉取联系人列表
     *
     * @return 注册的观察者，页面销毁时解除
     */
    public ContactObserverManager.ContactObserverListener initContact() {
        ContactObserverManager.ContactObserverListener listener = new ContactObserverManager.ContactObserverListener() {
            @Override
            public void onGetContact(List<EaseUser> list) {
                // A null list is logged as 0.
                KLog.i("===联系人：" + (list == null ? 0 : list.size()));
            }

            @Override
            public void onUpdateContact(List<EaseUser> mList) {
                KLog.i("===联系人更新：" + (mList == null ? 0 : mList.size()));
            }

            @Override
            public void onError(String errorMsg) {
                KLog.i("===联系人：" + errorMsg);
            }
        };
        ContactObserverManager.getInstance().addContactObserver(listener);
        return listener;
    }

    /**
     * 检查版本更新，有新版本时显示下载弹窗（1 可选更新，2 强制更新）
     */
    public void initUpdateInfo() {
        // The version code is 0 when the package lookup fails.
        RestClient.api().getUpdateInfo(getVersionCode(), UPDATE_TYPE_ANDROID).enqueue(new NetCallBack<BaseBean<UpdateAPPBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<UpdateAPPBean>> call, Response<BaseBean<UpdateAPPBean>> response, BaseBean<UpdateAPPBean> bean) {
                UpdateAPPBean data = bean.getData();
                // No data, or any status other than 1 or 2, means no dialog is shown and the flag
                // stays false.
                if (data != null && (data.getIsVersionStatus() == 1 || data.getIsVersionStatus() == 2)) {
                    isUpdateDialogShowing = true;
                    mView.showDownDialog(data);
                }
            }
        });
    }

    /**
     * 更新弹窗关闭后显示等待中的广告
     */
    public void onUpdateDialogDismiss() {
        isUpdateDialogShowing = false;
        if (mPendingAd != null) {
            // The field is cleared before the ad is shown, so a later dismiss cannot show the same
            // ad twice.
            AdvertisementBean ad = mPendingAd;
            mPendingAd = null;
            mView.showAdDialog(ad);
        }
    }

    /**
     * 获取首页广告，有广告图时显示广告弹窗
     */
    public void getADInfo() {
        RestClient.api().getAdInfo().enqueue(new NetCallBack<BaseBean<AdvertisementBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<AdvertisementBean>> call, Response<BaseBean<AdvertisementBean>> response, BaseBean<AdvertisementBean> bean) {
                AdvertisementBean ad = bean.getData();
                // An ad with no data or an empty aVos list is neither shown nor kept.
                if (ad == null || ListUtil.isEmpty(ad.aVos)) {
                    return;
                }
                // Which response arrives first decides the outcome. If the ad arrives before the
                // update response, it is shown at once. If it arrives after the update dialog has
                // opened, it waits for the dismiss.
                if (isUpdateDialogShowing) {
                    mPendingAd = ad;
                } else {
                    mView.showAdDialog(ad);
                }
            }
        });
    }

    /**
     * 当前用户未读的系统推送数量
     */
    public int getUnReadPushCount() {
        // With no token or no stored user the count is 0 and the database is not read.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            return 0;
        }
        UserBean user = SharedPreferencesUtils.getUserInfo();
        if (user == null) {
            return 0;
        }
        // Only entries whose isRead equals PUSH_UNREAD are counted; for example, isRead values 2,
        // 1, 2 give 2. A null list gives 0.
        List<SystemPushBean> list = SystemPushDao.getSystemPushBeanById(user.getId());
        int count = 0;
        if (list != null) {
            for (SystemPushBean bean : list) {
                if (bean.getIsRead() == PUSH_UNREAD) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 读取聊天未读消息数并交给页面显示
     */
    public void getUnread() {
        // Read synchronously from the chat client's local unread total.
        mView.updateUnReadMsgCount(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    private int getVersionCode() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            KLog.e("===" + e.getMessage());
            return 0;
        }
    }
}
