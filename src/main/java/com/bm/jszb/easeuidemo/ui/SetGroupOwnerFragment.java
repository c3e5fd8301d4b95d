/*
 * Shows a group's members, minus those whose role is "2", as a list, and turns a tap on one into a
 * confirmed transfer of the group owner or an appointment of a vice owner. Member data comes from
 * the hosting SetGroupOwnerActivity, so the fragment only works inside that activity. The type
 * field picks the action: "1" transfers, any other value appoints a vice owner. After the server
 * accepts, the fragment sends and stores a notice in the group chat, posts two RxBus events and
 * closes the activity. Sync listeners are registered in setUpView and removed in onDestroy; each
 * one refreshes the list on the UI thread.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ContactListBean;
import com.bm.jszb.easeuidemo.bean.ConversationEvent;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.bean.UpList;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.widget.ContactItemView;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.utils.GroupUtil;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetGroupOwnerFragment extends MyEaseContactListFragment implements SelectPersonActivity.onSaveListener{

    private static final String TAG = SetGroupOwnerFragment.class.getSimpleName();
    private ContactItemView applicationItem;
    private InviteMessgeDao inviteMessgeDao;
    private View loadingView;
    private ContactSyncListener contactSyncListener;
    private BlackListSyncListener blackListSyncListener;
    private ContactInfoSyncListener contactInfoSyncListener;

    private String userID;
    /**
     * Not read or written anywhere in this fragment; the list is built from the activity's member
     * data instead.
     */
    private List<ContactListBean> list = new ArrayList<ContactListBean>();
    /**
     * Group id sent to the server and used as the chat id of the notice message; it should be set
     * through setGid before a member is tapped.
     */
    private String gid = "";
    /**
     * Defaults to "2", so if setType is never called, confirming a member makes them vice owner.
     */
    private String type = "2";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
	protected void initView() {
		super.initView();
		getContactListLayout().setShowCheckBox(false);
		loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.em_layout_loading_data, null);
		contentContainer.addView(loadingView);
		registerForContextMenu(listView);
	}


    @Override
    public void refresh() {
        Map<String, EaseUser> m = new HashMap<String, EaseUser>();
        m = getEasyUsermap(((SetGroupOwnerActivity)getActivity()).data);
        if (m!=null) {
            setContactsMap(m);
            super.refresh();
        }

	}
	
	@Override
	protected void setUpView() {
        Map<String, EaseUser> m = new HashMap<String, EaseUser>();
        m = getEasyUsermap(((SetGroupOwnerActivity)getActivity()).data);
        if (m!=null) {
            setContactsMap(m);
        } else {
            return;
        }
		super.setUpView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the EaseUser objects built by getEasyUsermap. Its getUsername
                // is the member's ownerUserId, which is sent to the server as the target user.
                final EaseUser user = (EaseUser) parent.getAdapter().getItem(position);
                Log.d("test", "username=" + user.getUsername());
                new AlertDialog.Builder(getActivity())
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
//                                1 转让群主，其他 设置副群主
                                if (type.equals("1")) {
                                    HandleMembers("rest/gam/chat/group/user/transferPrincipal.do",
                                            gid,
                                            user.getUsername(),
                                            user.getNickName(), 1);
                                } else {
                                    HandleMembers("rest/gam/chat/group/user/setVicePrincipal.do",
                                            gid,
                                            user.getUsername(),
                                            user.getNickName(), 2);
                                }

                            }
                        })
                        .setTitle(getTitle())
                        .setMessage(getMsg(user.getNickName()))
                        .show();
            }
        });
    	
		contactSyncListener = new ContactSyncListener();
		DemoHelper.getInstance().addSyncContactListener(contactSyncListener);
		blackListSyncListener = new BlackListSyncListener();
		DemoHelper.getInstance().addSyncBlackListListener(blackListSyncListener);

		contactInfoSyncListener = new ContactInfoSyncListener();
		DemoHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);
		// If contacts are neither synced nor syncing, the loading view keeps its inflated
		// visibility until a listener hides it.
		if(DemoHelper.getInstance().isContactsSyncedWithServer()){
			loadingView.setVisibility(View.GONE);
		}else if(DemoHelper.getInstance().isSyncingContactsWithServer()){
			loadingView.setVisibility(View.VISIBLE);
		}
	}

    /**
     * 设置数据源
     * @param  list
     */
    private Map<String ,EaseUser> getEasyUsermap(List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> list){
        // Builds a map keyed by member user id. Each member whose role is not "2" becomes an
        // EaseUser whose nickname also serves as its mark name. For example, three members with
        // roles "1", "2", "3" give a two-entry map. A null list gives an empty map. A duplicate
        // user id keeps the last member seen.
        Map<String ,EaseUser> map = new HashMap<>();
        if (list!=null){
            EaseUser user;
            for (GroupDetailBean.DataBean.GamChatGroupBean.MembersBean ms :
                    list) {
                if (!ms.getRole().equals("2")){
                    user = new EaseUser(ms.getOwnerUserId());
                    user.setCheckType("1");
                    user.setNickName(ms.getNickName());
                    user.setMarkName(ms.getNickName());
                    user.setAvatar(ms.getHeadImgUrlPath());
                    map.put(user.getUsername(), user);
                }
            }
        }

        return map;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Listeners must be unregistered here, because their callbacks call getActivity() and
		// would fail once the fragment is detached.
		if(contactSyncListener != null){
			DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
			contactSyncListener = null;
		}

		if(blackListSyncListener != null){
			DemoHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
		}
		
		if(contactInfoSyncListener != null){
		    DemoHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
		}
		
	}

	/**
	 * 选择联系人后保存
	 */
	@Override
	public void onSave() {

	}

	/**
	 * Runs after the contact list sync. On success it hides the loading view and reloads the list.
	 * On failure it shows a toast and hides the loading view.
	 */
	class ContactSyncListener implements DemoHelper.DataSyncListener{
		@Override
		public void onSyncComplete(final boolean success) {
			EMLog.d(TAG, "on contact list sync success:" + success);
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(success){
								loadingView.setVisibility(View.GONE);
								refresh();
							}else{
								String s1 = getResources().getString(R.string.get_failed_please_check);
								Toast.makeText(getActivity(), s1, Toast.LENGTH_SHORT).show();
								loadingView.setVisibility(View.GONE);
							}
						}
					});

				}
			});

		}
	}
	
	/**
	 * Reloads the list after every blacklist sync, whether it succeeded or not.
	 */
	class BlackListSyncListener implements DemoHelper.DataSyncListener{
		@Override
		public void onSyncComplete(final boolean success) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refresh();
				}
			});
		}
	}

	/**
	 * Hides the loading view in every case, but reloads the list only when the contact-info sync
	 * succeeded.
	 */
	class ContactInfoSyncListener implements DemoHelper.DataSyncListener{

        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d(TAG, "on contactinfo list sync success:" + success);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    if(success) {
                        refresh();
                    }
                }
            });
		}

	}

    /**
     * Posts groupId and the chosen member's id as JSON to the given path under the app's API base.
     * A loading dialog stays up until either callback dismisses it.
     */
    private void HandleMembers(String adress, final String gid, String userId, final String nickName, final int type) {
        ((SetGroupOwnerActivity) getActivity()).showLoadingDialog(getActivity());
        String url = "https://api.sportsapp.example/gym/"+adress;
        HashMap<String,Object> params=new HashMap<>();
        params.put("groupId",gid);
        params.put("ownerUserId",userId);
        PostCall._post1(url, JSON.toJSONString(params), new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                // On success the notice text depends on type: 1 names the current user, taken from
                // saved preferences, as handing ownership to the nickname; 2 says the nickname
                // became vice owner.
                ToastUtils.show("操作成功");
                ((SetGroupOwnerActivity) getActivity()).dismissLoading();
                String sendmsg;
				if (type==1){
                    sendmsg = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName()+"已将群主转让给"+nickName;
				}else {
                    sendmsg = nickName+"已被设置为副群主";
				}

                final EMMessage msg = EMMessage.createTxtSendMessage(
					sendmsg,gid);
                msg.setChatType(EMMessage.ChatType.GroupChat);
                // The attributes mark the message as an informative notice and carry the group's
                // name and image. They also carry the sender's display name, taken from the group
                // conversation's ext field, or an empty string when no conversation for gid exists
                // locally.
                msg.setAttribute("msg_texttype", "msg_texttype_informative");
                msg.setAttribute("msg_group_nickname", GroupUtil.getGroupName(gid));
                msg.setAttribute("msg_group_avatarurl", GroupUtil.getGroupImageUrl(gid));
                Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
                EMConversation groupConversation = allConversations.get(gid);
                msg.setAttribute("msg_my_username", groupConversation != null ? groupConversation.getExtField() : "");
                msg.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());

                // The status is set to SUCCESS before sending. The message is also saved to the
                // local store so it appears in the conversation.
                msg.setStatus(EMMessage.Status.SUCCESS);
                EMClient.getInstance().chatManager().sendMessage(msg);
                EMClient.getInstance().chatManager().saveMessage(msg);
                // Subscribers to ConversationEvent and UpList are told to reload, and then the
                // activity closes.
                RxBus.getDefault().post(new ConversationEvent());
                RxBus.getDefault().post(new UpList());
                getActivity().finish();

            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                // On failure only a toast is shown and the dialog closed; the activity stays open
                // so the user can pick again.
                ToastUtils.show("操作失败请重试");
                ((SetGroupOwnerActivity) getActivity()).dismissLoading();
            }
        },TestBean.class,(String) null,null,null);
    }

    /**
     * Title for the confirmation dialog: "1" gives the transfer wording, any other type gives the
     * vice-owner wording.
     */
    private String getTitle(){
        String s ;
        if (type.equals("1")){
            s = "群主转让";
        }else {
            s = "设置副群主";
        }
        return s;
    }

    /**
     * Dialog body that names the tapped member, worded the same way as getTitle for each type.
     */
    private String getMsg(String userName){
        String s ;
        if (type.equals("1")){
            s = "你确定要将（群管理权）转让给"+userName+"吗？";
        }else {
            s = "你确定要将"+userName+"设置为（副群主）吗？";
        }
        return s;
    }

}
