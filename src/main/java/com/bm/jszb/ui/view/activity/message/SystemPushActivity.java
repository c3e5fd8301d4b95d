/*
 * Shows the signed-in user's system push messages from the local database and marks the unread
 * ones as read. onBindView takes the user from SharedPreferences and loads that user's messages
 * through SystemPushDao into the adapter. setMsgRead then flips the flag on each message marked 2,
 * saves only those changed beans, and clears the push counter on the main screen.
 */
package com.bm.jszb.ui.view.activity.message;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.SystemPushAdapter;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.db.SystemPushDao;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.List;

public class SystemPushActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_push;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        SystemPushAdapter mAdapter = new SystemPushAdapter();
        mListView.setAdapter(mAdapter);
        UserBean bean = SharedPreferencesUtils.getUserInfo();
        // With no stored user, the list stays empty and nothing is marked read and no counter is
        // cleared.
        if(bean!=null){
            int id = bean.getId();
            List<SystemPushBean> list = SystemPushDao.getSystemPushBeanById(id);
            // The adapter gets the list before setMsgRead changes the flags on those same bean
            // objects.
            mAdapter.setData(list);
            setMsgRead(list);
        }
    }

    private void setMsgRead(List<SystemPushBean> list){
        List<SystemPushBean> mChoice = new ArrayList<>();
        // flag 2 messages are switched to 1 and saved back
        for(SystemPushBean bean:list){
            if(bean.getIsRead()==2){
                bean.setIsRead(1);
                mChoice.add(bean);
            }
        }
        // Only the changed beans are saved; when none changed, an empty list is passed.
        SystemPushDao.saveSystemPushs(mChoice);
        MainActivity activity = MainActivity.getInstance();
        // The counter is cleared whenever a MainActivity instance exists, even if no message
        // changed in this call.
        if(activity!=null){
            activity.clearSystemPushCount();
        }
    }
}
