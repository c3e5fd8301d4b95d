/*
 * Runs the real-name certification screen without a presenter. onBindView ties the submit button
 * to two input checks, and toRealAuth builds the form only after a token check. uploadImg then
 * posts it and, on success, closes the screen with RESULT_OK.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.multiple.IdCardCheckBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.et_real_name)
    EditText mRealNameET;
    @BindView(R.id.et_card)
    EditText mIdCardNumberET;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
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
        // The button is bound to a not-empty check on the name field and an ID-card check on the
        // number field.
        new MultipleEditText().addItem(new NotEmptyEditTextCheckBean(mRealNameET))
                .addItem(new IdCardCheckBean(mIdCardNumberET)).bindView(findViewById(R.id.btn_add_competition));
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    /**
     * Click handler; the form is built only inside onCheckSuccess, so nothing is sent unless the
     * token check reaches that callback.
     */
    public void toRealAuth(View v){
        new CheckTokenUtil(this){

            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Map<String,String> map = new HashMap<>(3);
                // Role type 2 marks real-name certification; the name field's text goes under the
                // introduce key.
                map.put("roleType","2");
                map.put("idNumber", CommonUtils.getEditTextContent(mIdCardNumberET));
                map.put("introduce", CommonUtils.getEditTextContent(mRealNameET));
                // The token is read from the activity, not from the token argument passed to the
                // callback.
                map.put("token",RealNameAuthActivity.this.getToken());
                uploadImg(map);
            }
        };

    }

    private void uploadImg(Map<String, String > map){

        // A ProcessDialog is attached as the loading indicator; only onSuccess is overridden here,
        // so failures are left to NetCallBack's own handling.
        RestClient.api().updateAuth(map).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                // Shows the server's result text, then reports RESULT_OK to the caller before
                // leaving.
                ToastUtils.show(bean.getResult());
                setResult(RESULT_OK);
                back();
            }
        }.setLoadingDialog(new ProcessDialog(this)));
    }
}
