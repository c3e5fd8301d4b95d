/*
 * Drives the screen that shares a ShareToAPPBean, read from the launching intent. It can go
 * directly to one chosen contact, to a newly created group of chosen contacts, or to an existing
 * group picked on another screen. bindHeaderAndFooter must run before initData and the choice
 * methods, because they use the header holder and footer view it creates. Selected users are kept
 * in HeaderHolder.list, which backs the header strip's adapter; contact toggles, the fans picker
 * result and the strip's delete button all change it. createGroup turns that selection into a
 * share, and each share path ends in a ShareToChatDialog that reports success to the view.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.SelectPersonAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CreateGroupBean;
import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.OwnerGroupsBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ShareToChatDialog;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IShareCreateGroupACB;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.HorizontalItemDecoration;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.GroupUtil;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShareCreateGroupPresenter extends BasePresenter<IShareCreateGroupACB> {

    /**
     * Null until bindHeaderAndFooter runs.
     */
    private HeaderHolder mHolder;
    private View mFooterView;

    /**
     * Share payload passed to every dialog this presenter opens; it is null until initIntent has
     * run.
     */
    private ShareToAPPBean bean;


    public void initIntent(Intent intent){
        bean = intent.getParcelableExtra("SHARE_BEAN");
    }

    public void initData() {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // With no token nothing is loaded, the search watcher is never attached, and the
            // footer keeps its current visibility.
            RestClient.api().getContactList(token).enqueue(new NetCallBack<BaseBean<List<EaseUser>>>() {
                @Override
                protected void onSuccess(Call<BaseBean<List<EaseUser>>> call, Response<BaseBean<List<EaseUser>>> response, BaseBean<List<EaseUser>> bean) {
                    List<EaseUser> list = bean.getData();
                    // Sorting happens before the list reaches both the view and the
                    // ContactObserverManager cache, so both see the same order.
                    ContactObserverManager.sort(list);
                    mView.loadContactSuccess(list);
                    // The footer is only hidden here when contacts exist; an empty result leaves
                    // it as it was.
                    if(!ListUtil.isEmpty(list)){
                        mFooterView.setVisibility(View.GONE);
                    }
                    ContactObserverManager.getInstance().setmContact(list);

                    // The watcher is attached only after a successful load, so typing earlier
                    // forwards nothing. Each successful initData call adds another watcher.
                    mHolder.mSearchET.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mView.onInputChangeEnd(s);
                        }
                    });
                }
            }.setLoadingDialog(new ProcessDialog(mContext)));
        }
    }

    public void resetFooterShowStatue(boolean isEmpty){
        if(isEmpty){
            mFooterView.setVisibility(View.VISIBLE);
        }else{
            mFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the footer's ll_parent child is stored, so visibility changes leave the rest of
     * footerView alone. The header fields must be bound before init, which uses mChoiceRV.
     */
    public void bindHeaderAndFooter(View mHeaderView, View footerView, ListView mListView) {
        mFooterView = footerView.findViewById(R.id.ll_parent);
        mHolder = new HeaderHolder();
        ButterKnife.bind(mHolder, mHeaderView);
        mHolder.init();
        mListView.addHeaderView(mHeaderView);
        mListView.addFooterView(footerView);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
    }

    /**
     * After either change, the view gets the new selection count so it can enable or disable the
     * title's right button.
     */
    public void onContactChoiceChange(EaseUser user, boolean isAdd) {
        if (isAdd) {
            addUser(user);
        } else {
            removeUser(user);
        }
        mView.setTitleRightEnable(getChoiceCount());
    }


    /**
     * remove drops the first element equal to user, so this depends on EaseUser equality.
     */
    private void removeUser(EaseUser user) {
        mHolder.list.remove(user);
        mHolder.mAdapter.notifyDataSetChanged();
    }

    private void addUser(EaseUser user) {
        mHolder.list.add(user);
        mHolder.mAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter was given list in HeaderHolder.init, so this count tracks the selected users.
     */
    public int getChoiceCount() {
        return mHolder.mAdapter.getItemCount();
    }

    /**
     * Last selection returned by the fans picker; it is sent back to the picker as the
     * already-chosen set. It is null before the first picker result.
     */
    private ArrayList<FriendRelationBean> fans;

    /**
     * An inner class, so its callbacks reach the presenter's mView, mContext and fans directly.
     */
    public class HeaderHolder {
        @BindView(R.id.et_search)
        EditText mSearchET;
        @BindView(R.id.recyclerView)
        RecyclerView mChoiceRV;

        SelectPersonAdapter mAdapter = new SelectPersonAdapter();
        ArrayList<EaseUser> list = new ArrayList<>();

        public void init() {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mChoiceRV.setLayoutManager(manager);
            mChoiceRV.setAdapter(mAdapter);
            mChoiceRV.addItemDecoration(new HorizontalItemDecoration(19));
            mAdapter.setmData(list);
            // A delete on the strip is reported to the view. It also removes the matching entry
            // from fans, using a FriendRelationBean that carries only the user's username as id as
            // the key for remove.
            mAdapter.setOnDeleteItemListener(new SelectPersonAdapter.OnDeleteItemListener() {
                @Override
                public void onDeleteItemClick(EaseUser bean) {
                    mView.onDeleteUser(bean);
                    if(!ListUtil.isEmpty(fans)){
                        FriendRelationBean relation = new FriendRelationBean();
                        relation.setId(bean.getUsername());
                        fans.remove(relation);
                    }
                }
            });
        }

        @OnClick({R.id.tv_m_fans, R.id.tv_choice_group})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_m_fans:
                    // fans may still be null here if the picker has not returned yet.
                    mView.onChoiceFansClick(REQUEST_TO_FANS,getAlreadyChoiceBean());
                    break;
                case R.id.tv_choice_group:
                    mView.onChoiceGroupClick(REQUEST_TO_GROUP);
                    break;
            }
        }
    }


    private static final int REQUEST_TO_FANS = 100;
    private static final int REQUEST_TO_GROUP = 101;

    private ArrayList<FriendRelationBean> getAlreadyChoiceBean() {
        return fans;
    }

    /**
     * Only RESULT_OK results for the two request codes are handled; cancelled pickers leave the
     * selection unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==REQUEST_TO_FANS){
                onChoiceFansResultSuccess(data);
            }else if(requestCode==REQUEST_TO_GROUP){
                onChoiceGroupSuccess(data);
            }
        }
    }


    /**
     * Example: fans holds A and B, and the picker returns B and C. A is removed from the strip, C
     * is added with its nickname as mark name plus its avatar and id, and B is left untouched.
     * fans then becomes [B, C].
     */
    private void onChoiceFansResultSuccess(Intent data) {
        ArrayList<FriendRelationBean> list = data.getParcelableArrayListExtra("NEW_CHOICE_FANS");
        if(!ListUtil.isEmpty(fans)){//移除已取消选择的对象
            for (FriendRelationBean fan : fans) {
                if(!list.contains(fan)){
                    mHolder.list.remove(new EaseUser(fan.getId()));
                }
            }
        }
        if(!ListUtil.isEmpty(list)){
            for (FriendRelationBean bean :list) {
                EaseUser user = new EaseUser(bean.getId());
                // Users already on the strip, for example chosen from the contact list, are not
                // added twice.
                if(!mHolder.list.contains(user)){
                    user.setMarkName(bean.getNickName());
                    user.setAvatar(bean.getHeadImg());
                    user.setId(bean.getId());
                    mHolder.list.add(user);
                }
            }
        }

        fans = list;
        mHolder.mAdapter.notifyDataSetChanged();
        mView.setTitleRightEnable(getChoiceCount());
    }

    /**
     * For an existing group, the dialog title info comes from the local chat conversation with
     * that group id.
     */
    private void onChoiceGroupSuccess(Intent data) {//分享到群组
        OwnerGroupsBean bean = data.getParcelableExtra("CHOICE_GROUP");
        showSendDialogByGroup(bean.getGroupId(), DemoHelper.getInstance().getBaseInfoByConversation(EMClient.getInstance().chatManager().getConversation(bean.getGroupId())));
    }

    /**
     * With no selected users nothing happens. With one, the share goes to that user's chat with
     * its avatar and nickname as the title. With two or more, a group is created on the server
     * first.
     */
    public void createGroup(BaseActivity activity) {
        final List<EaseUser> list = mHolder.list;
        if (!ListUtil.isEmpty(list)) {
            if(list.size()<2){
                if(list.size()==1){//一人，发给此人
                    EaseUser user = list.get(0);
                    EMConversationBaseInfoBean infoBean = new EMConversationBaseInfoBean();
                    infoBean.setChatType(ShareToChatDialog.ChatType.CHAT);
                    infoBean.setPath(user.getAvatar());
                    infoBean.setName(user.getNickName());
                    sendByUser(infoBean,user.getId());
                }
            }else{
                new CheckTokenUtil(activity) {
                    @Override
                    public void onCheckSuccess(String token, BaseActivity activity) {
                        String[] groupIds = new String[list.size()];
                        String[] groupNames = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            groupIds[i] = list.get(i).getId();
                            groupNames[i] = list.get(i).getMarkName();
                        }
                        // Example: own nickname Me and members marked X and Y give the name
                        // "Me、X,Y" and the ids "idX,idY". The size argument is list.size() + 1,
                        // here 3, counting the current user with the chosen ones.
                        final String groupName = SharedPreferencesUtils.getUserInfo().getNickName() + "、" + StringUtils.join(groupNames, ",");
                        String groupUsers = StringUtils.join(groupIds, ",");
                        RestClient.api().createGroup(groupUsers, groupName, token, list.size() + 1).enqueue(new NetCallBack<BaseBean<CreateGroupBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<CreateGroupBean>> call, Response<BaseBean<CreateGroupBean>> response, BaseBean<CreateGroupBean> bean) {
                                CreateGroupBean netBean = bean.getData();
                                // The name and image are written to GroupUtil and the group DB
                                // before the dialog opens, so the new group shows them without
                                // another lookup.
                                GroupUtil.setGroupName(netBean.getGroupid(),groupName);//设置一下群组名字
                                GroupUtil.setGroupUrlCache(netBean.getGroupid(),netBean.getGroupImg());//设置一下群组头像
                                GroupDBCacheUtil.saveGroupInfo(GroupInfoBean.Factory.createByGroupBasicInfo(netBean.getGroupid(),groupName,netBean.getGroupImg()));

                                EMConversationBaseInfoBean infoBean = new EMConversationBaseInfoBean();
                                infoBean.setPath(netBean.getGroupImg());
                                infoBean.setChatType(ShareToChatDialog.ChatType.GROUP);
                                infoBean.setName(groupName);
                                showSendDialogByGroup(netBean.getGroupid(), infoBean);
                            }
                        }.setLoadingDialog(new ProcessDialog(mContext)));
                    }
                };
            }
        }
    }

    /**
     * The three click hooks all return true; only a completed send is reported back, through
     * shareSuccess.
     */
    private void showSendDialogByGroup(String conversationId, EMConversationBaseInfoBean infoBean) {
        ShareToChatDialog mDialog = new ShareToChatDialog.Builder(mContext).shareBean(bean).titleBean(infoBean).conversationId(conversationId).callBack(new ShareToChatDialog.OnShareViewClickListener() {
            @Override
            public boolean onConfirmClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onContentItemClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onUserHeaderClick() {
                return true;
            }

            @Override
            public void onSendMessageSuccess() {
                mView.shareSuccess();
            }
        }).builder();
        mDialog.show();

    }

    private void sendByUser(EMConversationBaseInfoBean bean, String conversationId){
        // The parameter bean shadows the field, so this.bean is needed to pass the share payload
        // rather than the title info.
        ShareToChatDialog mDialog = new ShareToChatDialog.Builder(mContext).shareBean(this.bean).titleBean(bean).conversationId(conversationId).callBack(new ShareToChatDialog.OnShareViewClickListener() {
            @Override
            public boolean onConfirmClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onContentItemClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onUserHeaderClick() {
                return true;
            }

            @Override
            public void onSendMessageSuccess() {
                mView.shareSuccess();
            }
        }).builder();
        mDialog.show();
    }

}
