/*
 * Collects an appeal made of text plus pictures and submits it. The images are uploaded through
 * CloudStorageManager first, and only its success callback sends the text, token and upload result
 * to the server. Picked images arrive through onActivityResult and are kept by the grid's adapter.
 * onBtnAppeal reads that list when tapped. Both presenter hooks return null.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserAppealActivity extends BaseActivity {
    @BindView(R.id.gv_choice_pic)
    ChoiceImgGridView mChoicePic;

    @BindView(R.id.et_content)
    CharacterChangeEditText mInputContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_appeal;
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

        // setUpView receives the activity, and picker results come back through onActivityResult
        // below.
        mChoicePic.setUpView(this);
        // 申诉内容不为空时才可提交
        new MultipleEditText()
                .addItem(new NotEmptyEditTextCheckBean(mInputContent.getmInputView()))
                .bindView(findViewById(R.id.btn_add_competition));
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图结果交给图片选择控件处理
        mChoicePic.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 图文申诉
     */
    public void onBtnAppeal(View view) {
        // 先从控件上拿到内容
        final List<String> mList = mChoicePic.getmAdapter().getmData();
        final String content = CommonUtils.getEditTextContent(mInputContent.getmInputView());
        final String token = getToken();

        // An empty or null token makes the tap do nothing, without any message.
        if (!TextUtils.isEmpty(token)) {
            // At least one image is required. With none, only a toast is shown and nothing is
            // uploaded.
            if (mList != null && mList.size() > 0) {
                // 图片上传成功后再提交申诉
                new CloudStorageManager(this).setmListener(new CloudStorageFilesListener() {
                    @Override
                    public void onUploadFilesSuccess(List<String> imgPaths, String result, Dialog loadingDialog) {
                        // The upload callback's result string is sent with the appeal; imgPaths is
                        // not used here.
                        RestClient.api().insertAppeal(content, token, result)
                                .enqueue(new NetCallBack<BaseBean>() {
                                    @Override
                                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                        ToastUtils.show(bean.getResult());
                                        back();
                                    }
                                }.setLoadingDialog(loadingDialog));
                    }

                    @Override
                    public void onBreakOff(int progress) {

                    }
                }).uploadFilesByString(mList);
            } else {
                ToastUtils.show("请添加图片");
            }

        }
    }
}
