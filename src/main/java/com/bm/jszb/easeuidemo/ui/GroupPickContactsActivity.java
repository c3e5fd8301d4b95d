/*
 * Lets the user send a collected item to one group or contact. init() gathers every group the chat
 * client holds and every contact not flagged deleted into one list; a tap asks for confirmation.
 * send() then turns the item into a single chat message, and sent() stamps it with the sender's
 * nickname and avatar, marks it as a group chat when needed, hands it to the chat manager and
 * closes the screen. A picture is downloaded into the cache directory first, so it is sent from
 * the download callback; the other kinds are sent at once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.CollectCir;
import com.bm.jszb.easeuidemo.bean.UserBean;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.widget.ConversationRow;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks a group or a contact to send a collected item to ("type" 3, the item under "row"; a voice
 * comes as the file "voicePath", a video as "savePath" with its thumbnail "thumPath"). The item
 * goes as one message: its text, else its picture, else the voice, else the video.
 */
public class GroupPickContactsActivity extends BaseActivity {
    /**
     * Groups first, then contacts, as EMGroup and EaseUser objects; nameOf, pictureOf and send
     * tell them apart with instanceof.
     */
    private final List<Object> targets = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("选择发送对象");
        targets.addAll(EMClient.getInstance().groupManager().getAllGroups());
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            // Contacts flagged deleted ("1") are not offered as targets.
            if (!"1".equals(user.getIsDelete())) {
                targets.add(user);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return targets.size();
            }

            @Override
            public Object getItem(int position) {
                return targets.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused only when it is a ConversationRow.
                ConversationRow row = convertView instanceof ConversationRow ? (ConversationRow) convertView
                        : new ConversationRow(GroupPickContactsActivity.this);
                // Rows show only a name and a picture: no digest, no time, unread count 0.
                row.show(nameOf(targets.get(position)), pictureOf(targets.get(position)), "", "", 0);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirm(targets.get(position));
            }
        });
        setContentLayout(listView);
    }

    private static String nameOf(Object target) {
        if (target instanceof EMGroup) {
            // A group's name comes from the cached group info, falling back to the chat client's
            // name when the cached one is empty.
            GroupInfoBean info = GroupDBCacheUtil.getGroupInfo(((EMGroup) target).getGroupId());
            return TextUtils.isEmpty(info.getGroupName()) ? ((EMGroup) target).getGroupName() : info.getGroupName();
        }
        EaseUser user = (EaseUser) target;
        // A contact shows its mark name, else its nickname, else its user name.
        return !TextUtils.isEmpty(user.getMarkName()) ? user.getMarkName()
                : !TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getUsername();
    }

    private static String pictureOf(Object target) {
        if (target instanceof EMGroup) {
            // A group's picture comes from the cached group info; a contact's is its avatar.
            return GroupDBCacheUtil.getGroupInfo(((EMGroup) target).getGroupId()).getGroupImg();
        }
        return ((EaseUser) target).getAvatar();
    }

    private void confirm(final Object target) {
        new AlertDialog.Builder(this)
                .setMessage("确定发送给" + nameOf(target) + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(target);
                    }
                })
                .show();
    }

    private void send(Object target) {
        final boolean group = target instanceof EMGroup;
        // The message goes to the group id for a group and to the user name for a contact.
        final String to = group ? ((EMGroup) target).getGroupId() : ((EaseUser) target).getUsername();
        CollectCir.DataBean.RowsBean row = (CollectCir.DataBean.RowsBean) getIntent().getSerializableExtra("row");
        // Only "type" 3 with a row is handled; anything else closes the screen without sending.
        if (getIntent().getIntExtra("type", 0) != 3 || row == null) {
            finish();
            return;
        }
        // The order of checks decides what goes: an item with both text and a picture sends only
        // its text.
        if (!TextUtils.isEmpty(row.getCommunityContent())) {
            sent(EMMessage.createTxtSendMessage(row.getCommunityContent(), to), group);
        } else if (!TextUtils.isEmpty(row.getCommunityImgUrl())) {
            // A new file name per send, taken from the current time, in the app's cache directory.
            final String local = new File(getCacheDir(), "collect" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            // The loading dialog stays up until the download callback dismisses it, on success or
            // on error.
            showLoadingDialog(this);
            EMClient.getInstance().chatManager().downloadFile(row.getCommunityImgUrl(), local,
                    new HashMap<String, String>(), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // The outcome is handled through runOnUiThread, where the dialog is
                            // dismissed and the picture is sent as a new image message from the
                            // local file.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    sent(EMMessage.createImageSendMessage(local, false, to), group);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    // On failure nothing is sent and the screen stays open for
                                    // another try.
                                    ToastUtils.show("发送失败");
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
        } else if (!TextUtils.isEmpty(row.getCommunityVoiceUrl()) && getIntent().getStringExtra("voicePath") != null) {
            // The voice length is kept in milliseconds and sent in seconds.
            sent(EMMessage.createVoiceSendMessage(getIntent().getStringExtra("voicePath"),
                    Integer.parseInt(row.getCommunityVoiceTimes()) / 1000, to), group);
        } else if (!TextUtils.isEmpty(row.getCommunityVideoUrl()) && getIntent().getStringExtra("savePath") != null) {
            // A missing thumbnail path is passed as an empty string. The video length goes as
            // given, unlike the voice length.
            String thumb = getIntent().getStringExtra("thumPath");
            sent(EMMessage.createVideoSendMessage(getIntent().getStringExtra("savePath"), thumb == null ? "" : thumb,
                    Integer.parseInt(row.getCommunityVideoTimes()), to), group);
        } else {
            // Nothing sendable, including a voice or video row without its local file: the screen
            // stays open.
            ToastUtils.show("发送失败");
        }
    }

    private void sent(EMMessage message, boolean group) {
        // The user's own nickname and avatar URL travel as message attributes, but only when the
        // stored user has data.
        UserBean.DataBean me = SharedPreferencesUser.getInstance().getUserBean().getData();
        if (me != null) {
            message.setAttribute("msg_my_username", me.getNickName());
            message.setAttribute("msg_my_avatarurl", me.getHeadImgUrlPath());
        }
        if (group) {
            // A group target needs GroupChat set before sending; a contact keeps the type the
            // message was created with.
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The success toast and finish() follow the send call at once, without waiting for its
        // outcome.
        ToastUtils.show("发送成功");
        finish();
    }
}
