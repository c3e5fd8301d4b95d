/*
 * Shows the screen that follows an offline payment and, when the caller marks the user as
 * real-name, offers a button that submits a real-name authorization. onBindView reads the intent
 * extras and reshapes the screen for the non-real-name case. Button taps go through onClick, which
 * either runs toAuth or calls back(). toAuth waits for a token from CheckTokenUtil and sends the
 * update request. On success it reports RESULT_OK to the caller before leaving.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OffLinePaySuccessActivity extends BaseActivity
{
    /**
     * Intent extra keys. IS_REAL_NAME defaults to false when absent, which selects the layout
     * without the auth button.
     */
    public static final String IS_REAL_NAME = "IS_REAL_NAME";

    public static final String APPLY_BEAN = "APPLY_BEAN";
    public static final String APPLY_BEAN_VERSION02 = "APPLY_BEAN_VERSION02";

    private ApplyInputInfoBean bean;

    /**
     * Supplies the ID number and name for the authorization request. It is only set when
     * IS_REAL_NAME is true.
     */
    private CompetitionInfoBean beanVersion2;

    @BindView(R.id.btn_apply_auth)
    Button mRealAuthBtn;
    @BindView(R.id.tv_hint)
    TextView mHintTV;
    @BindView(R.id.btn_return)
    TextView mBackView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_offline_pay_success;
    }

    @Override
    public BasePresenter getPresenter()
    {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect()
    {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState)
    {
        bean = //
                getIntent().getParcelableExtra(APPLY_BEAN);
        boolean isRealName = getIntent().getBooleanExtra(IS_REAL_NAME, false);
        // When the user is not real-name, the auth button is removed (GONE) while the hint goes
        // INVISIBLE and so keeps its space. The return button is restyled with the login button
        // background and white text. beanVersion2 stays null in this branch, and the auth button
        // that would read it can no longer be tapped.
        if (isRealName)
        {
            beanVersion2 = getIntent().getParcelableExtra(APPLY_BEAN_VERSION02);
        }else
        {
            mRealAuthBtn.setVisibility(View.GONE);
            mHintTV.setVisibility(View.INVISIBLE);
            mBackView.setBackgroundResource(R.drawable.sel_login_btn_bg);
            mBackView.setTextColor(Color.WHITE);
            mBackView.setText("返回赛事详情");
        }
    }

    @OnClick({R.id.btn_apply_auth , R.id.btn_return})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // 去认证
            case R.id.btn_apply_auth:
                toAuth();
                break;
            // 完成
            case R.id.btn_return:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * 实名认证
     */
    private void toAuth()
    {
        // The request is built inside onCheckSuccess, so nothing is sent until CheckTokenUtil
        // supplies a token. beanVersion2 must be non-null by then, which holds because the auth
        // button is only visible in the real-name case.
        new CheckTokenUtil(this)
        {
            @Override
            public void onCheckSuccess(String token , BaseActivity activity)
            {
                Map<String, String> map = new HashMap<>(3);
                // 权限类型
                map.put("roleType" , "2");
                // 身份证号码
                map.put("idNumber" , beanVersion2.getIdCardsCode());
                // 实名原因
                map.put("introduce" , beanVersion2.getUserName());
                map.put("token" , token);
                // Only the success callback is overridden. On success the server's result text is
                // shown, and RESULT_OK is set before back() so the result is already in place when
                // the screen is left.
                RestClient.api().updateAuth(map).enqueue(new NetCallBack<BaseBean>()
                {
                    @Override
                    protected void onSuccess(Call<BaseBean> call , Response<BaseBean> response , BaseBean bean)
                    {
                        ToastUtils.show(bean.getResult());
                        OffLinePaySuccessActivity.this.setResult(Activity.RESULT_OK);
                        OffLinePaySuccessActivity.this.back();
                    }
                });
            }
        };
    }
}
