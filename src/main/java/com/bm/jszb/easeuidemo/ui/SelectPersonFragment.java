/*
 * Lets the user tick contacts or group members and then adds them to, or removes them from, the
 * group chat `gid` on the server. The `isAdd` flag chooses the source. In add mode it is
 * DemoHelper's contact list, with current members locked as check type "3". In remove mode it is
 * the member list held by SelectPersonActivity, without role "2" members. Taps switch a row
 * between "1" and "2" and keep `mapHandleUsers` in step, and that map lasts across list rebuilds.
 * `onSave`, reached through SelectPersonActivity's save listener, posts the selected ids. On
 * success it sends and stores a group text notice and closes the activity. Sync listeners
 * registered in `setUpView` and removed in `onDestroy` rebuild the list when contact data changes.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ContactListBean;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.share.ContactListShare;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.widget.ContactItemView;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectPersonFragment extends MyEaseContactListFragment implements SelectPersonActivity.onSaveListener{
    private static final String TAG = SelectPersonFragment.class.getSimpleName();
    private View loadingView;
    private ContactItemView applicationItem;
    private InviteMessgeDao inviteMessgeDao;
    private String userID;
    private ContactSyncListener contactSyncListener;
    private BlackListSyncListener blackListSyncListener;
    private ContactInfoSyncListener contactInfoSyncListener;
    /**
     * Users picked by tapping visible rows, keyed by username. Refresh and rebuild read it to
     * restore ticks, and `onSave` sends its keys as the ownerUserIds.
     */
    HashMap<String, EaseUser> mapHandleUsers = new HashMap<>();

    private List<ContactListBean> list = new ArrayList<>();
    /**
     * True means add mode: contacts as the source, the add endpoint and an invite notice. False
     * means remove mode: group members as the source, the exit endpoint and a removal notice.
     */
    private  boolean isAdd = true;

    /**
     * Sent as groupId and used as the conversation id of the notice message, so it must be set
     * through `setGid` before `onSave` runs.
     */
    private String gid = "";

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    protected void initView() {
        super.initView();
        //如果设置了CheckBox显示，群创建时可以多选联系人，如果不需要，可以去掉这句话
        getContactListLayout().setShowCheckBox(true);
        // The loading view sits inside the content container and is hidden by `setUpView` once
        // contacts are synced, or later by the sync listeners.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.em_layout_loading_data, null);
        contentContainer.addView(loadingView);

        registerForContextMenu(listView);
    }

    @Override
    public void refresh() {
        if(isAdd){
            // In add mode the group members are marked on the EaseUser objects of the helper's own
            // map, before any copy is made.
            Map<String, EaseUser> m = DemoHelper.getInstance().getContactList();
            if (((SelectPersonActivity)getActivity()).data!=null){
                m= SetDataCheckType(((SelectPersonActivity)getActivity()).data,m);
            }
            // `Hashtable.clone` is shallow: the map is copied, but the EaseUser objects and their
            // check types are shared with DemoHelper's list.
            if (m instanceof Hashtable<?, ?>) {
                m = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) m).clone();
            }
            setContactsMap(m);
        }else {
            Map<String, EaseUser> map = new HashMap<String, EaseUser>();
            // In remove mode a fresh map is built from the activity's member list on every
            // refresh, with ticks restored from `mapHandleUsers`.
            map = getEasyUsermap(((SelectPersonActivity)getActivity()).data);
            if (map==null){
                return;
            }
            setContactsMap(map);
        }

        super.refresh();
    }

    /**
     * Works on the map passed in, not a copy. Every user is reset first, to "2" if still selected, else "1". Any member whose
     * owner user id is a key then becomes "3"; members not among the contacts are skipped.
     * Example: contacts {a,b,c} and members [b,x] give a=1, b=3, c=1.
     */
    private Map<String, EaseUser> SetDataCheckType(List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data,Map<String, EaseUser> m) {
        Map<String, EaseUser> map = new HashMap<String, EaseUser>();
        map = m;
        for (Map.Entry<String, EaseUser> entry : map.entrySet()) {
            // Every entry is reset first so that a "3" left from an earlier pass is cleared before
            // members are marked again. Selected users come back as "2".
            entry.getValue().setCheckType(mapHandleUsers.containsKey(entry.getKey()) ? "2" : "1");
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        // `data` must be non-null. `refresh` only calls this method after checking the activity's
        // list.
        for (int i = 0; i <data.size() ; i++) {
            if (map.get(data.get(i).getOwnerUserId())!=null){
                map.get(data.get(i).getOwnerUserId()).setCheckType("3");
            }

        }


        // This loop only logs each key and does not change the returned map.
        Iterator<String> keys = map.keySet().iterator();
        while(keys.hasNext()) {
            String key = (String) keys.next();
            Log.d("test","key="+key);
        }

        return map;
    }

    @Override
    protected void setUpView() {
        // Same source choice as `refresh`, but add mode skips SetDataCheckType here, so group
        // members are marked "3" only once `refresh` runs.
        if(isAdd){
            Map<String,EaseUser> m= DemoHelper.getInstance().getContactList();
            if(m instanceof Hashtable<?, ?>){
                m= (Map<String,EaseUser>) ((Hashtable<String,EaseUser>)m).clone();
            }
            setContactsMap(m);

        }else {
            Map<String, EaseUser> map = new HashMap<String, EaseUser>();
            map = getEasyUsermap(((SelectPersonActivity)getActivity()).data);
            if (map==null){
                return;
            }
            setContactsMap(map);
        }
        super.setUpView();
        // 点击切换联系人的选中状态
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                final EaseUser user = adapter.getItem(position);

                // Check type "3" marks someone who is already a group member in add mode, and such
                // rows ignore taps.
                if(!user.getCheckType().equals("3")){
                    int visibleFirstPosi = listView.getFirstVisiblePosition();
                    int visibleLastPosi = listView.getLastVisiblePosition();
                    // ListView holds child views only for rows on screen, so the child index is
                    // the position minus the first visible position. For example, first visible 5
                    // and tapped 7 give child 2.
                    if( position >= visibleFirstPosi && position <= visibleLastPosi) {
                        // 得到要更新的item的view
                        View v = listView.getChildAt(position - visibleFirstPosi);
                        EaseContactAdapter.ViewHolder holder= (EaseContactAdapter.ViewHolder)v.getTag();
                        // Type "1" becomes "2": the box is drawn ticked and the user is stored in
                        // `mapHandleUsers` under its username. Otherwise it goes back to "1" and
                        // the entry is removed, so `onSave` no longer sends it.
                        if(user.getCheckType().equals("1")){
                            holder.tv_check.setBackgroundResource(R.drawable.ic_delete_contact_check);
                            adapter.getItem(position).setCheckType("2");
                            mapHandleUsers.put(adapter.getItem(position).getUsername(),adapter.getItem(position));
                        }else {
                            holder.tv_check.setBackgroundResource(R.drawable.ic_delete_contact_uncheck);
                            adapter.getItem(position).setCheckType("1");
                            mapHandleUsers.remove(adapter.getItem(position).getUsername());
                        }
                    } else {
                        View v = listView.getChildAt(position);
                        EaseContactAdapter.ViewHolder holder= (EaseContactAdapter.ViewHolder)v.getTag();
                        if(user.getCheckType().equals("1")){
                            holder.tv_check.setBackgroundResource(R.drawable.ic_delete_contact_check);
                            adapter.getItem(position).setCheckType("2");
                        }else {
                            holder.tv_check.setBackgroundResource(R.drawable.ic_delete_contact_uncheck);
                            adapter.getItem(position).setCheckType("1");
                        }
                    }

                }

            }
        });

        // The listeners are kept in fields so that `onDestroy` can unregister the same instances
        // from DemoHelper.
        contactSyncListener = new ContactSyncListener();
        DemoHelper.getInstance().addSyncContactListener(contactSyncListener);

        blackListSyncListener = new BlackListSyncListener();
        DemoHelper.getInstance().addSyncBlackListListener(blackListSyncListener);

        contactInfoSyncListener = new ContactInfoSyncListener();
        DemoHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);

        // If contacts are already synced, the loading view is hidden at once. If a sync is running
        // it stays shown until a sync listener hides it. In any other case its visibility is left
        // as it was.
        if (DemoHelper.getInstance().isContactsSyncedWithServer()) {
            loadingView.setVisibility(View.GONE);
        } else if(DemoHelper.getInstance().isSyncingContactsWithServer()){
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the removable-member list: every member except those with role "2", unchecked unless
     * still selected. Users are keyed by owner user id, and the nickname also serves as mark name. A
     * null list gives an empty map.
     */
    private Map<String, EaseUser> getEasyUsermap(List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data) {
        HashMap<String, EaseUser> map = new HashMap<String, EaseUser>();
        if (data!=null){
            for (GroupDetailBean.DataBean.GamChatGroupBean.MembersBean bean:data) {
                if (!bean.getRole().equals("2")){
                    EaseUser user = new EaseUser(bean.getOwnerUserId());
                    user.setCheckType(mapHandleUsers.containsKey(user.getUsername()) ? "2" : "1");
                    user.setNickName(bean.getNickName());
                    user.setAvatar(bean.getHeadImgUrlPath());
                    user.setMarkName(bean.getNickName());
                    map.put(user.getUsername(),user);
                }
            }
        }
        return map;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listeners added in `setUpView` so that DemoHelper stops calling back
        // into this fragment once it is destroyed.
        if(contactSyncListener != null) {
            DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }

        if(blackListSyncListener != null) {
            DemoHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
        }

        if(contactInfoSyncListener != null) {
            DemoHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
        }
    }

    @Override
    public void onSave() {
        Log.d("test",mapHandleUsers.toString());
        // Both modes go through HandleMembers, and only the endpoint path differs.
        if (isAdd){
            HandleMembers("rest/gam/chat/group/user/multiple/add.do",gid);
        }else {
            HandleMembers("rest/gam/chat/group/user/exit.do",gid);
        }
    }
    String handleMembers = "";

    private void HandleMembers(String adress, String gid) {
        // With nothing selected, the activity just closes and no request is sent.
        if (mapHandleUsers==null||mapHandleUsers.size()==0){
            getActivity().finish();
            return;
        }

        ((SelectPersonActivity)getActivity()).showLoadingDialog(getActivity());
        List<String> list = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        String url = "https://app.example/gym/" + adress;

        HashMap<String, Object> params = new HashMap<>();
        Iterator<String> iterator = mapHandleUsers.keySet().iterator();
        // The names must be reset here because this field outlives the call and is read later by
        // the success callback. Without the reset, a second save would repeat names from the
        // first.
        handleMembers = "";
        // Builds a comma-separated id list with a trailing comma and joins nicknames with no
        // separator, skipping null ones. For example, a (Ann) and b (Bob) give "a,b," and
        // "AnnBob", in HashMap iteration order.
        while (iterator.hasNext()) {
            String next = iterator.next();
            EaseUser user = mapHandleUsers.get(next);
            if (user != null&&user.getNickName()!=null) {
                handleMembers += user.getNickName();
            }
            sb.append(next + ",");
        }
        params.put("groupId", gid);
        params.put("ownerUserIds", sb.toString());

        // The params map is serialized to a JSON body with fastjson and posted. The reply is
        // parsed as TestBean.
        PostCall._post1(url, JSON.toJSONString(params), new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                // If building or sending the notice throws, the error is logged and the activity
                // is still closed, as long as it is attached.
                try {
                ToastUtils.show("操作成功");
                ((SelectPersonActivity)getActivity()).dismissLoading();
                if (isAdd){
                    // The notice is the current user's nickname, then "invited", the collected
                    // names and "to join the group chat", addressed to conversation `gid`.
                    String sendmsg = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName() + "邀请" + handleMembers + "加入群聊";
                    //创建一条文本消息
                    EMMessage msg = EMMessage.createTxtSendMessage(sendmsg, gid);
                    //设置消息chatType
                    msg.setChatType(EMMessage.ChatType.GroupChat);// 设置群聊类型
                    msg.setAttribute("msg_texttype", "msg_texttype_informative");
                    // The status is preset to SUCCESS before the message is both sent and saved to
                    // local storage.
                    msg.setStatus(EMMessage.Status.SUCCESS);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(msg);
                    //保存消息到本地
                    EMClient.getInstance().chatManager().saveMessage(msg);
                }else {
                    // The removal notice reads as the current user's nickname, then the collected
                    // names, then "removed from the group chat".
                    String sendmsg = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName() + "将" + handleMembers + "移出了群聊";
                    //创建一条文本消息
                    EMMessage msg = EMMessage.createTxtSendMessage(sendmsg, gid);
                    //设置消息chatType
                    msg.setChatType(EMMessage.ChatType.GroupChat);// 设置群聊类型
                    msg.setAttribute("msg_texttype", "msg_texttype_informative");
                    msg.setStatus(EMMessage.Status.SUCCESS);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(msg);
                    //保存消息到本地
                    EMClient.getInstance().chatManager().saveMessage(msg);
                }
                    getActivity().finish();
                }catch (Exception e){
                    Log.e(TAG, "group notice not sent", e);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                // On failure only the loading dialog is dismissed. The activity stays open and
                // `mapHandleUsers` is kept, so the user can press save again.
                ToastUtils.show("操作失败请重试");
                ((SelectPersonActivity)getActivity()).dismissLoading();
            }
        }, TestBean.class, (String) null, null, null);

    }


    /**
     * 获取联系人列表，从服务器获取
     *
     */
    private void getData() {
        if (isAdd){
            HashMap<String, String> params = new HashMap<>();
            userID = EMClient.getInstance().getCurrentUser();
            params.put("ownerUserId", userID);
            Log.d("test","contactListFragment userId="+userID);
            PostCall.post("https://app.example/gym/rest/gam/friend/list.do", params, new PostCall.PostResponse<ContactListBean>() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody, ContactListBean bean) {
                    List<EaseUser> list = new ArrayList<EaseUser>();
                    ContactListShare.getInstance().setCableSearchBean(bean);
                    ShowDBManager.getInstance().removeContactList();
                    //遍历数据，将实体类转换成EaseUser

                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (!bean.getData().get(i).getFriendId().equals(SharedPreferencesUser.getInstance().getUserId())) {
                            EaseUser u = new EaseUser(bean.getData().get(i).getFriendId());
                            u.setNickName(bean.getData().get(i).getNickName());
                            u.setNick(bean.getData().get(i).getNickName());
                            u.setAvatar(bean.getData().get(i).getHeadImgUrlPath());
                            u.setIsShield(bean.getData().get(i).getIsShield());
                            u.setChatBgimgUrlPath(bean.getData().get(i).getChatBgimgUrlPath());
                            u.setIsTop(bean.getData().get(i).getIsTop());
                            list.add(u);
                        }
                    }

                    DemoHelper.getInstance().updateContactList(list);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody) {

                }
            }, ContactListBean.class);
        }

    }

    /**
     * Built without an explicit looper, so it runs on the looper of the thread that creates the
     * fragment. A message with what == 1 triggers `refresh`, and any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refresh();
            }
        }
    };


    /**
     * Runs on the UI thread: it always hides the loading view, but rebuilds the list only when the
     * contact-info sync succeeded.
     */
    class ContactInfoSyncListener implements DemoHelper.DataSyncListener {
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d(TAG, "on contactinfo list sync success:" + success);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    if(success){
                        refresh();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the list on the UI thread after a blacklist sync, whether or not the sync
     * succeeded.
     */
    class BlackListSyncListener implements DemoHelper.DataSyncListener {

        @Override
        public void onSyncComplete(boolean success) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /**
     * On success it hides the loading view and rebuilds the list. On failure it shows a toast and
     * hides the loading view without rebuilding.
     */
    class ContactSyncListener implements DemoHelper.DataSyncListener {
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

}
