/*
 * Lets the user change the stored gender. onBindView checks the radio button at index sex minus
 * one, then listens for changes. Choosing the other option sends updateUserSex with the index plus
 * one. On success, the returned sex is written into the stored user info, RESULT_OK is set and the
 * screen goes back. No presenter is used, so getPresenter and getIBaseConnect return null.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class ChangeGenderActivity extends BaseActivity {

    public static final String RESULT_CHOICE = "RESULT_CHOICE";
    @BindView(R.id.rg_group)
    RadioGroup mGenderGroup;

    private int mGenderFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_gender;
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
        UserBean bean = SharedPreferencesUtils.getUserInfo();
        final String token = getToken();
        // Example: stored sex 2 gives choice 1, so the second child (woman) starts checked.
        // Tapping the first child gives clickIndex 0, which differs from choice, so sex 1 is sent.
        final int choice = bean.getSex() - 1;
        ((RadioButton) mGenderGroup.getChildAt(choice)).setChecked(true);
        mGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        // choice is captured once at load time, so re-selecting the original
                        // option sends no request.
                        onItemClick(choice, 0, token, (RadioButton) mGenderGroup.getChildAt(0));
                        break;
                    case R.id.rb_woman:
                        onItemClick(choice, 1, token, (RadioButton) mGenderGroup.getChildAt(1));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only a change away from the gender loaded at start is sent; the button is checked again
     * before the request.
     */
    private void onItemClick(int choiceIndex, int clickIndex, String token, RadioButton button) {
        if (choiceIndex != clickIndex) {
            button.setChecked(true);
            updateSex(clickIndex + 1, token);
        }
    }

    private void updateSex(int sex, String token) {
        // A ProcessDialog is attached as the loading dialog for the duration of the request.
        RestClient.api().updateUserSex(sex, token).enqueue(new NetCallBack<BaseBean<UserBean>>(){
            @Override
            protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response,
                                     BaseBean<UserBean> bean) {
                ToastUtil.show(ChangeGenderActivity.this,bean.getResult());
                // The stored user is read again and only its sex is replaced, so the other saved
                // fields are kept.
                UserBean userBean = SharedPreferencesUtils.getUserInfo();
                userBean.setSex(bean.getData().getSex());
                SharedPreferencesUtils.setUserInfo(userBean);
                setResult(RESULT_OK);
                back();
            }
        }.setLoadingDialog(new ProcessDialog(this)));

    }
}
