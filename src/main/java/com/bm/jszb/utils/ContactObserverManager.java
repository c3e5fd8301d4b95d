/*
 * Keeps one cached contact list and a list of observers, loads contacts from the server through
 * RestClient and pushes them to listeners. getInstance must run first, since it also creates the
 * static observer list the other methods use. addContactObserver either hands over the cache at
 * once or starts a load guarded by the static flag, while initData refreshes regardless of the
 * flag. Both loads end in setmContact, which sorts, saves to SharedPreferencesEaseUser and
 * UserDao, then caches. contain, remove and add edit the cache by EaseUser equality on a user id.
 */
package com.bm.jszb.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.easeuidemo.db.UserDao;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesEaseUser;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.Users;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @package name:com.bm.jszb.utils
 * @class describe:联系人观察者监听
 */

public final class ContactObserverManager {

    /**
     * Created only inside getInstance, so it is null until that first call.
     */
    private static List<ContactObserverListener> mObservedList;
    //单例
    private static ContactObserverManager mInstance;
    private List<EaseUser> mContact;
    private static final int FLAG_ALREADY = 1;
    private static final int FLAG_LOADING = 2;
    /**
     * Holds FLAG_LOADING while a request runs and FLAG_ALREADY after onFinish; only
     * addContactObserver checks it, so initData can start a second request.
     */
    private static int flag = FLAG_ALREADY;

    /**
     * 获得单例对象
     */
    public static ContactObserverManager getInstance() {
        if (mInstance == null) {
            synchronized (ContactObserverManager.class) {
                if (mInstance == null) {
                    mInstance = new ContactObserverManager();
                    mObservedList = new ArrayList<>();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加观察者
     *
     * @param mListener 需要添加的观察者
     */
    public void addContactObserver(ContactObserverListener mListener) {
        if (mListener != null) {
            mObservedList.add(mListener);
            // There are three outcomes: no cache and no load running starts a request; a cache is
            // delivered at once via onGetContact; no cache during a load leaves the new listener
            // to get onUpdateContact when that load succeeds.
            if (mContact == null && flag == FLAG_ALREADY) {
                final String token = App.getInstance().getToken();
                if (TextUtils.isEmpty(token)) {
                    // The listener stays registered and the flag stays FLAG_ALREADY, so a later
                    // call can retry.
                    mListener.onError("token为空");
                    return;
                }

                flag = FLAG_LOADING;
                RestClient.api().getContactList(token).enqueue(new NetCallBack<BaseBean<List<EaseUser>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<EaseUser>>> call, Response<BaseBean<List<EaseUser>>> response, BaseBean<List<EaseUser>> bean) {
                        List<EaseUser> list = bean.getData();
                        if (list != null && list.size() != 0) {
                            // Every registered observer, not only the new one, gets the sorted
                            // list.
                            sort(list);
                            ContactObserverManager.this.mContact = list;
                            for (ContactObserverListener listener : mObservedList) {
                                listener.onUpdateContact(list);
                            }
                            setmContact(list);
                        } else {
                            // Only the listener that triggered the load hears of an empty result;
                            // the cache stays null, so the next addContactObserver retries.
                            mListener.onError("服务端返回数据为空");
                        }
                        KLog.i("===联系人：" + list);
                    }

                    @Override
                    protected void onFinish(@NonNull Call<BaseBean<List<EaseUser>>> call) {
                        super.onFinish(call);
                        flag = FLAG_ALREADY;
                    }
                });
            } else if (mContact != null) {
                mListener.onGetContact(mContact);
            }
        }
    }

    public void initData() {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        flag = FLAG_LOADING;
        RestClient.api().getContactList(token).enqueue(new NetCallBack<BaseBean<List<EaseUser>>>() {
            @Override
            protected void onSuccess(Call<BaseBean<List<EaseUser>>> call, Response<BaseBean<List<EaseUser>>> response, BaseBean<List<EaseUser>> bean) {
                List<EaseUser> list = bean.getData();
                // A null list changes nothing; an empty one still replaces the cache and both
                // stored copies, without notifying observers.
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    for (ContactObserverListener listener : mObservedList) {
                        // Observers get the unsorted list object, which setmContact sorts in place
                        // right after.
                        listener.onUpdateContact(list);
                    }
                }
                setmContact(list);
            }

            @Override
            protected void onFinish(@NonNull Call<BaseBean<List<EaseUser>>> call) {
                super.onFinish(call);
                flag = FLAG_ALREADY;
            }
        });
    }

    /**
     * 对数据进行排序
     *
     * @param mList 集合
     */
    public static void sort(List<EaseUser> mList) {
        Collections.sort(mList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                int result = -1;
                try {
                    // Example: "B" against "#" gives -1, so B comes first; "A" against "B"
                    // compares the letters; two users under "A" are ordered by nickname.
                    if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                        result = (lhs.getNickName().compareTo(rhs.getNickName()));
                    } else {
                        if ("#".equals(lhs.getInitialLetter())) {
                            result = 1;
                        } else if ("#".equals(rhs.getInitialLetter())) {
                            result = -1;
                        } else {
                            result = (lhs.getInitialLetter().compareTo(rhs.getInitialLetter()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    /**
     * 设置用户列表
     *
     * @param mContact 集合
     */
    public void setmContact(List<EaseUser> mContact) {
        // Sorting comes first so both stores get the sorted order; the field is assigned last.
        sort(mContact);
        Users users = new Users();
        users.setUsers(mContact);
        SharedPreferencesEaseUser.getInstance().setEaseUser(users);
        UserDao dao = new UserDao();
        dao.saveContactList(mContact);
        this.mContact = mContact;
    }

    /**
     * 移除观察者
     *
     * @param listener 待移除的观察者
     */
    public void detachObserverable(ContactObserverListener listener) {
        mObservedList.remove(listener);
    }

    /**
     * Observers receive null, then the cached list is emptied in place. The stored copies stay,
     * and since mContact is not null, a later addContactObserver gets an empty onGetContact
     * instead of a reload.
     */
    public void clear() {
        if (mContact != null) {
            if (mObservedList != null && mObservedList.size() > 0) {
                for (ContactObserverListener listener : mObservedList) {
                    listener.onUpdateContact(null);
                }
            }
            mContact.clear();
        }
    }


    /**
     * 观察者监听
     */
    public interface ContactObserverListener {
        /**
         * 获得联系人
         *
         * @param list 集合
         */
        void onGetContact(List<EaseUser> list);

        /**
         * 更新联系人
         *
         * @param mList 集合
         */
        void onUpdateContact(List<EaseUser> mList);

        /**
         * Called only from addContactObserver, for an empty token or empty server data, and only
         * on the listener being added.
         */
        void onError(String errorMsg);
    }

    public void contactStatusChange(int userId, boolean isFollow, String nickName) {
    }

    /**
     * 验证联系人列表是否包含
     */
    public boolean contain(String userid) {
        // Membership comes from List.contains, that is EaseUser.equals against a new instance
        // built from the id alone.
        if (mContact == null) {
            return false;
        } else {
            EaseUser user = new EaseUser(userid);
            if (mContact.contains(user)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 移除联系人列表
     */

    public void remove(String userid) {
        if (!contain(userid)) {
            return;
        }
        EaseUser user = new EaseUser(userid);

        mContact.remove(user);
    }


    /**
     * 添加好友
     */

    public void add(String userid, String markName) {
        if (mContact == null) {
            return;
        }
        EaseUser user = new EaseUser(userid);

        // A known id reuses the stored instance so its other fields survive; an unknown id adds a
        // bare EaseUser with just the id and mark name.
        if (contain(userid)) {
            int indexOf = mContact.indexOf(user);
            user = mContact.get(indexOf);
        }
        user.setMarkName(markName);

        // Removing and then appending moves the entry to the end, so the list leaves sort order.
        mContact.remove(user);
        mContact.add(user);
    }

}
