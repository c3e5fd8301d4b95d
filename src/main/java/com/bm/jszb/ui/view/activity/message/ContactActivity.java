/*
 * Shows the user's contact list with a search box. What a tap does depends on the FUNCTION_TYPE
 * extra: it either returns the contact as a card to the caller or opens a chat with them.
 * onBindView fetches the contacts with the stored token, sorts them, fills the list, shares them
 * through ContactObserverManager and only then connects the search box to the list adapter's
 * filter. The right title button opens GroupsChatActivity and is hidden in every mode but contact
 * mode.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：通讯录页面
 * 用法：type         功能
 * 1            名片
 * 2            聊天
 */
public class ContactActivity extends BaseActivity {

    public static final String FUNCTION_TYPE = "FUNCTION_TYPE"; // 功能类型的键名

    public static final int FUNCTION_CARD = 1; // 功能：发送名片
    public static final int FUNCTION_CONTACT = 2; // 功能：联系好友

    @BindView(R.id.contact_list)
    EaseContactList mContactListView;

    @BindView(R.id.et_search)
    EditText mSearchET;

    /**
     * Stays 0 when the extra is missing; with 0 or any other unknown value a tap on a contact does
     * nothing.
     */
    private int type = 0; // 跳转活动的识别

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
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
        type = getIntent().getIntExtra(FUNCTION_TYPE, 0);
        final String token = getToken();
        // Without a token no request is made, the list stays empty and the search box is never
        // wired to a filter.
        if (!TextUtils.isEmpty(token))
            RestClient.api().
                    getContactList(token).
                    enqueue(new NetCallBack<BaseBean<List<EaseUser>>>() {
                        @Override
                        protected void onSuccess(Call<BaseBean<List<EaseUser>>> call, Response<BaseBean<List<EaseUser>>> response, BaseBean<List<EaseUser>> object) {
                            List<EaseUser> list = object.getData();
                            // Sorting first gives the list view and the shared copy in
                            // ContactObserverManager the same order; both receive this same list
                            // instance.
                            ContactObserverManager.sort(list);
                            mContactListView.init(list);
                            ContactObserverManager.getInstance().setmContact(list);
                            EditSearchByChangeObserver searchByChangeObserver = new EditSearchByChangeObserver();
                            searchByChangeObserver.createObserver(mSearchET, mContactListView.getAdapter().getFilter());
                        }
                    }.setLoadingDialog(new ProcessDialog(this)));
        mContactListView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from the cast or the click handling is only printed, so a bad item
                // click leaves the page as it is.
                try {
                    onItemClickAlready((EaseUser) mContactListView.getAdapter().getItem(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!isShowRightView()) mTitleBarView.getmRightTV().setVisibility(View.GONE);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        startActivity(new Intent(this, GroupsChatActivity.class));
    }

    private void onItemClickAlready(EaseUser item) {
        switch (type) {
            case FUNCTION_CARD:
                // 名片
                Intent intent = new Intent();
                // The caller reads the card back under the keys url, name and id; name carries the
                // contact's mark name.
                intent.putExtra("url", item.getAvatar());
                intent.putExtra("name", item.getMarkName());
                intent.putExtra("id", item.getId());
                setResult(RESULT_OK, intent);
                back();
                break;
            case FUNCTION_CONTACT:
                // 聊天
                JumpActivityUtil.JumpToChatActivityByChat(this, item.getId(), true);
                break;
        }
    }

    private boolean isShowRightView() {
        return type == FUNCTION_CONTACT;
    }

}
