/*
 * A friend-search screen. Typing a number and pressing send or enter, or tapping the search view,
 * runs getData, which posts the trimmed text as a mobile number to the member search endpoint
 * behind a loading dialog. Tapping the avatar opens EditBossInfoActivity. Tapping the add view
 * sends an IM contact request through addContact and records the friendship on the server through
 * _AddFriend. ButterKnife fills the annotated view fields and routes the three clicks to onClick.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calronix.aaronlibrary.bean.BaseBean;
import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.SearchFrdBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.HttpUtil;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class AddFrdActivity extends BaseActivity {
    @BindView(R.id.actionbar_edittext)
    EditText actionbar_edittext;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.touxiang)
    RoundedImageView touxiang;
    @BindView(R.id.tianjia)
    TextView tianjia;
    private Context mContext;
    private LoadingDialog dialog;
    @Override
    protected int getContentLayoutId() {
        // getData builds its LoadingDialog from mContext, which is assigned only here.
        mContext=this;
        return R.layout.activity_add_frd;
    }
    @Override
    protected void init() {
        super.init();
        setActionbarTitle("添加朋友");
        actionbar_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This fires for the IME send action, or for a hardware enter key on its key-down
                // event only, so the matching key-up does not search a second time. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    getData();
                }
                return false;
            }
        });
        // Restricts the keyboard to digits, matching the mobile-number search in getData.
        actionbar_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void addContact(final String toAddUsername) {
        // A request to the logged-in user's own id stops here with an alert and no IM call.
        if (toAddUsername.equals(SharedPreferencesUser.getInstance().getUserId())) {
            new EaseAlertDialog(this, R.string.not_add_myself).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        String stri = getResources().getString(R.string.Is_sending_a_request);
        progressDialog.setMessage(stri);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The IM client's addContact blocks, so it runs on a worker thread. Both outcomes return
        // through runOnUiThread to dismiss the dialog and show a toast, and the failure toast
        // appends the exception message.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // demo use a hardcode reason here, you need let user to input if you like

                    String s = getResources().getString(R.string.Add_a_friend);
                    EMClient.getInstance().contactManager().addContact(toAddUsername, s);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            String s1 = getResources().getString(R.string.send_successful);
                            Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            String s2 = getResources().getString(R.string.Request_add_buddy_failure);
                            Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the current user id as ownerUserId and the given name as friendId to the friend add
     * endpoint.
     */
    private void _AddFriend(String username){
        HashMap<String,String> params = new HashMap<>();
        String user = SharedPreferencesUser.getInstance().getUserId();
        params.put("ownerUserId",user);
        params.put("friendId",username);
        PostCall.post("https://api.service.example/gym/rest/gam/friend/add.do", params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                new ArrayList<>();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {


            }
        }, BaseBean.class);
    }

    @Override
    @OnClick({R.id.touxiang,R.id.tianjia,R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                getData();
                break;
            case R.id.touxiang:
                startActivity(new Intent(AddFrdActivity.this, EditBossInfoActivity.class));
                break;
            case R.id.tianjia:
                // The IM request and the server record are started for the same id, and neither
                // waits on the other.
                String u = "demo_user";
                addContact(u);
                _AddFriend(u);
                break;
        }
    }

    private void getData(){
        // With no network connection nothing happens and no message is shown. Empty or
        // whitespace-only input shows a toast instead of sending a request.
        if (HttpUtil.isNetworkConnected1(mContext)) {
            if ("".equals(actionbar_edittext.getText().toString().trim())) {
                ToastUtils.show("内容不能为空");
                return;
            }
            dialog = new LoadingDialog(mContext);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", actionbar_edittext.getText().toString().trim());
            PostCall.post("https://api.service.example/gym/rest/member/search.do", params, new PostCall.PostResponse<SearchFrdBean>() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody, SearchFrdBean bean) {
                    // The isShowing check avoids dismissing a dialog that is already closed. Both
                    // outcomes only close the dialog.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            }, SearchFrdBean.class);

        }
    }

}
