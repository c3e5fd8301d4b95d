// Stand-in for com.hyphenate.easeui.ui.EaseChatFragment: the chat screen; it lists the conversation's messages and sends what is typed or picked through the in-memory chat client.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.event.OnMessageCountChangeBean;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.io.File;
import java.util.List;

/**
 * Arguments: EaseConstant.EXTRA_USER_ID (the peer or group id) and EaseConstant.EXTRA_CHAT_TYPE
 * (1 single, 2 group, 3 room). A subclass may inflate its own layout in onCreateView: the message
 * list and input menu are taken from it when it holds them, else they are added to its root.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {
    public interface EaseChatFragmentHelper {
        /** Called for each outgoing message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** Answers true when it handled the click. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** Answers true when it handled the item. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public interface InterfaceSetMsgAttr {
        /** Called for each outgoing message before it is sent, after the helper. */
        void setAttr(EMMessage message);
    }

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int ITEM_PICTURE = 1;
    protected static final int ITEM_TAKE_VIDEO = 2;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    protected EMMessage contextMenuMessage;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected InterfaceSetMsgAttr msgAttrSetter;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected String userNick = "";
    protected String userAvadar = "";
    protected boolean isStranger;
    protected boolean isMessageListInited;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives an empty vertical layout; EaseUI's fragment inflates its own chat layout holding a
        // title bar, the message list, a voice recorder view and the input menu.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setMyInterface(InterfaceSetMsgAttr msgAttrSetter) {
        this.msgAttrSetter = msgAttrSetter;
    }

    /**
     * Nothing here loads older messages when the list is pulled down; EaseUI's fragment puts a
     * swipe refresh on the list that loads earlier messages of the conversation.
     */
    protected void initView() {
        Activity activity = getActivity();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        View root = getView();
        messageList = findChild(root, EaseChatMessageList.class);
        inputMenu = findChild(root, EaseChatInputMenu.class);
        if ((messageList == null || inputMenu == null) && root instanceof ViewGroup) {
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            if (messageList == null) {
                messageList = new EaseChatMessageList(activity);
                box.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            if (inputMenu == null) {
                inputMenu = new EaseChatInputMenu(activity);
                box.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (root instanceof LinearLayout && ((LinearLayout) root).getOrientation() == LinearLayout.VERTICAL) {
                ((ViewGroup) root).addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            } else {
                ((ViewGroup) root).addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        extendMenuItemClickListener = getItemClickListener();
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    private static <T extends View> T findChild(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A chat room is not joined here; EaseUI's fragment joins it before it lists the room's
     * messages.
     */
    protected void setUpView() {
        EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider();
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType, provider);
        messageList.setShowUserNick(chatType != EaseConstant.CHATTYPE_SINGLE);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        isMessageListInited = true;
        registerExtendMenuItem();
        inputMenu.setIsStranger(isStranger);
    }

    /** The items of the "+" panel; subclasses add theirs after these. */
    protected void registerExtendMenuItem() {
        // Only picture and video items are registered here; EaseUI's fragment registers taking a
        // picture, picking a picture and sending a location.
        inputMenu.registerExtendMenuItem("图片", android.R.drawable.ic_menu_gallery, ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("拍摄", android.R.drawable.ic_menu_camera, ITEM_TAKE_VIDEO, extendMenuItemClickListener);
    }

    /** The listener of the "+" panel: it hands each item to the helper. */
    public EaseChatExtendMenu.EaseChatExtendMenuItemClickListener getItemClickListener() {
        // Items the helper does not take do nothing here, and its answer is ignored; EaseUI's
        // listener opens the camera, the gallery or the map itself when the helper answers false.
        return new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (isMessageListInited) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
            postUnreadCount();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EaseAtMessageHelper.get().cleanToAtUserList();
    }

    private void postUnreadCount() {
        RxBus.getDefault().post(new OnMessageCountChangeBean());
    }

    /** Messages of this conversation are shown and read at once. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean mine = false;
        // Messages of other conversations are passed over here; EaseUI's fragment sounds the
        // notifier for them.
        for (EMMessage message : messages) {
            String username = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (username != null && username.equals(toChatUsername) && conversation != null) {
                conversation.markMessageAsRead(message.getMsgId());
                mine = true;
            }
        }
        if (mine && isMessageListInited) {
            messageList.refreshSelectLast();
            postUnreadCount();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /** Closes an open panel of the input menu, else the screen. */
    public void onBackPressed() {
        // A chat room is not left here; EaseUI's fragment leaves it when back press closes the
        // screen.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map result is handled here; EaseUI's fragment also sends the picture from its
        // camera and gallery requests.
        if (requestCode == REQUEST_CODE_MAP && resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            if (address == null || address.isEmpty()) {
                Toast.makeText(getActivity(), "无法获取到您的位置信息", Toast.LENGTH_SHORT).show();
            } else {
                sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), address);
            }
        }
    }

    /** Puts "@nick " (or "nick " after a typed "@") in the input of a group chat. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != EaseConstant.CHATTYPE_GROUP || username == null
                || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        EaseAtMessageHelper.get().addAtUser(username);
        String nick = EaseUserUtils.getUserInfo(username).getNick();
        inputMenu.getPrimaryMenu().onEmojiconInputEvent((autoAddAtSymbol ? "@" : "") + nick + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    protected void sendTextMessage(String content) {
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content);
        } else {
            sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        }
    }

    protected void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        EaseAtMessageHelper helper = EaseAtMessageHelper.get();
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner()) && helper.containsAtAll(content)) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL);
        } else {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, helper.atListToJsonArray(helper.getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        sendMessage(EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        if (imagePath == null) {
            return;
        }
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /** Sends the file behind a file: or content: uri. */
    protected void sendFileByUri(Uri uri) {
        String filePath = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } catch (RuntimeException e) {
                filePath = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (filePath == null || !new File(filePath).exists()) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendFileMessage(filePath);
    }

    /** Lets the helper and the attribute setter add to the message, then sends it and shows it. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (msgAttrSetter != null) {
            msgAttrSetter.setAttr(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }
}
