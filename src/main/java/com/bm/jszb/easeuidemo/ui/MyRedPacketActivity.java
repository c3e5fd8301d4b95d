/*
 * Shows one money-sending fragment in money_fragment_container, chosen by the "type" intent extra.
 * Type "1" shows MyRedPacketPrivateFragment and type "3" shows ZanGroupOwnerFragment; both get the
 * "userid" extra as an argument. Type "2" first asks the server for the group's info and then adds
 * MyRedPacketGroupFragment with the member count. A fragment is added only when the container is
 * empty, so a restored fragment is kept after the activity is recreated. Pressing back always
 * reports RESULT_OK to the caller.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.easemob.redpacketui.widget.RPTitleBar;

import retrofit2.Call;
import retrofit2.Response;

public class MyRedPacketActivity extends BaseActivity {


    RPTitleBar titleBar;

    String toChatUser;

    LoadingDialog loadingDialog;

    /**
     * The default "1" is replaced in onBindView by the "type" extra before init reads it.
     */
    String type="1";

    FragmentManager fg;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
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
        fg=getSupportFragmentManager();
        type=getIntent().getStringExtra("type");
        // After recreation the fragment manager has already restored the fragment, and adding
        // another would stack a second one in the container.
        if(fg.findFragmentById(R.id.money_fragment_container)==null){
            init(type);
        }
    }

    private void init(String type) {
        if(type.equals("1")){
            Fragment fragment=new MyRedPacketPrivateFragment();
            Bundle bundle=new Bundle();
            bundle.putString("userid",getIntent().getStringExtra("userid"));
            fragment.setArguments(bundle);
            fg.beginTransaction().add(R.id.money_fragment_container,fragment).commit();
        }else if(type.equals("2")){
            // This is asynchronous, so the container stays empty until the group info request
            // succeeds.
            getGroupUserSize();
        }
        else if(type.equals("3")){
            // The title is changed only for type "3"; the other branches keep the layout's title.
            mTitleBarView.getmCenterTV().setText("打赏群主");
            Fragment fragment=new ZanGroupOwnerFragment();
            Bundle bundle=new Bundle();
            bundle.putString("userid",getIntent().getStringExtra("userid"));
            fragment.setArguments(bundle);
            fg.beginTransaction().add(R.id.money_fragment_container,fragment).commit();
        }
    }

    private void getGroupDetailInfo() {

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller never receives
        // it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void getGroupUserSize() {
        String groupId=getIntent().getStringExtra("userid");
        String token= App.getInstance().getToken();
        // Without a token the activity closes before any fragment is shown.
        if(TextUtils.isEmpty(token)){
            finish();
        }

        else {
            RestClient.api()
                    .getGroupInfo(token,groupId)
                    .enqueue(new NetCallBack<BaseBean<GroupInfoBean>>() {
                        @Override
                        protected void onSuccess(Call<BaseBean<GroupInfoBean>> call, Response<BaseBean<GroupInfoBean>> response, BaseBean<GroupInfoBean> bean) {

                            Fragment fragment=new MyRedPacketGroupFragment();
                            Bundle bundle=new Bundle();
                            bundle.putString("userid",getIntent().getStringExtra("userid"));
                            // The fragment gets the number of members in the returned list, so a
                            // group with 12 members passes size 12.
                            int size=bean.getData().getGroupMember().size();
                            bundle.putInt("size",size);
                            fragment.setArguments(bundle);
                            fg.beginTransaction().add(R.id.money_fragment_container,fragment).commit();
                        }
                    }.setLoadingDialog(new ProcessDialog(this)));


        }
    }
}
