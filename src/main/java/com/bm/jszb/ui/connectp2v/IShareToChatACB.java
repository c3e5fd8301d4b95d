/*
 * Share-to-chat contract that receives the EMConversation list and reports a completed share.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface IShareToChatACB extends IBaseConnectP2V{
    void onLoadDataSuccess(List<EMConversation> data);

    void shareSuccess();
}
