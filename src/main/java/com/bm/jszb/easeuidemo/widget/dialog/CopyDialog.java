/*
 * Shows a centered dialog with copy and collect actions for a circle post. Copy puts the
 * circlePosition string on the clipboard and closes the dialog. Collect posts an add-to-collection
 * request with parameters built by type (0 image, 1 video, 2 text, 3 voice), the same as
 * CollectNoDelDialog. Here there is no check on mCircleItem, so types 1 and 3 need a non-null
 * item.
 */
package com.bm.jszb.easeuidemo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calronix.aaronlibrary.bean.BaseBean;
import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.bean.CircleItem;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;

import java.util.HashMap;

public class CopyDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private CircleItem mCircleItem;
    private String mCirclePosition;
    private String circlePosition;
    private String userId;
    private int type;
    /**
     * The circlePosition argument fills both string fields. It is copied as text, sent as an image
     * uuid for type 0, and sent as content for type 2.
     */
    public CopyDialog(Context context,CircleItem mCircleItem,  String circlePosition, int type,String userId) {
        super(context, R.style.comment_dialog);
        mContext = context;
        this.mCircleItem=mCircleItem;
        this.mCirclePosition=circlePosition;
        this.circlePosition=circlePosition;
        this.userId=userId;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_collect);
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window dialogWindow = getWindow();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 65% of the display width, truncated; for example, a 720 px display gives 468
        // px.
        lp.width = (int) (display.getWidth() * 0.65); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView collect = (TextView) findViewById(R.id.collect);
        collect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyTv:
                // The clipboard service object is cast to android.text.ClipboardManager, whose
                // setText stores plain text.
                ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(circlePosition);
                dismiss();
                break;
            case R.id.collect:
                // The argument passed here is the same string that requestData reads from the
                // fields.
                requestData(mCirclePosition);
                break;

        }
    }
    /**
     * Builds the parameter map from the fields rather than the argument. Every known type sets
     * "type" to "2" and adds the stored memberId, while ownerUserId always comes from the
     * constructor. A type outside 0–3 sends only ownerUserId.
     */
    private void requestData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ownerUserId",userId);
        switch (type) {
            case 0://图片
                params.put("communityImgUuid", mCirclePosition);
                params.put("type","2");
                params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
                break;
            case 1://视频
                // Reading the item's uuids here throws if the dialog was built with a null
                // CircleItem.
                params.put("communityVideoUuid", mCircleItem.getCommunityVideoUuid());
                params.put("communityVideoImgUuid", mCircleItem.getCommunityVideoImgUuid());
                params.put("type","2");
                params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
                break;
            case 2://文本
                params.put("communityContent", circlePosition);
                params.put("type","2");
                params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
                break;
            case 3://语音
                params.put("communityVoiceUuid", mCircleItem.getCommunityVoiceUuid());
                // The voice clip length is sent next to its uuid, both taken from the item.
                params.put("communityVoiceTimes", mCircleItem.getVoicetime());
                params.put("type","2");
                params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
                break;
        }
        // The request is asynchronous: the dialog stays on screen until one of the two callbacks
        // below runs.
        PostCall.post("https://mobile.demo-server.example/gym/rest/member/collection/add.do",params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                ToastUtils.show(bean.getMsg());
                // Closes only on success. A failed request shows a message and leaves the dialog open.
                CopyDialog.this.dismiss();
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                ToastUtils.show("收藏失败");
            }

        },BaseBean.class);
    }
}
