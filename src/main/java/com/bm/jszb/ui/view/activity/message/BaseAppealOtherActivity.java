/*
 * Base screen for reporting or appealing. It loads the possible reasons from the server into a
 * RecyclerView, keeps that block hidden until the list arrives, and collects a text description
 * and picked images. onSubmitClick checks the chosen reason, the text and, when isNeedPic requires
 * it, at least one image. After a token check it passes everything to the subclass's onConfirm.
 * Picture picks return through onActivityResult, which forwards them to the grid.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.AppealAdapter;
import com.bm.jszb.bean.AppealBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <pre>
 *     desc  : 举报申诉
 * </pre>
 */

public abstract class BaseAppealOtherActivity extends BaseActivity {
    @BindView(R.id.rc_view)
    RecyclerView mAppealRV;
    @BindView(R.id.ll_convert)
    LinearLayout mConvertView;
    @BindView(R.id.input_view)
    CharacterChangeEditText mInputView;
    @BindView(R.id.gv_choice_pic)
    ChoiceImgGridView mChoiceGridView;
    private AppealAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_other;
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
        // Stays hidden until getAppealList succeeds, so an empty reason list is never shown; if
        // the request fails, it stays hidden.
        mConvertView.setVisibility(View.GONE);
        mAppealRV.setLayoutManager(new LinearLayoutManager(this));
        mAppealRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new AppealAdapter();
        mAppealRV.setAdapter(mAdapter);
        mChoiceGridView.setUpView(this);
        initData();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: no reason chosen, empty
     * text, text longer than the input's max count, and then, if pictures are required, an empty
     * picture list.
     */
    public void onSubmitClick(View view) {
        String content = mInputView.getText();
        final AppealBean bean = mAdapter.getmChoiceBean();
        if (bean == null) {
            ToastUtils.show("请选择举报原因");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入举报内容");
        } else if (content.length() > mInputView.getMaxCount()) {
            ToastUtils.show("请修改举报内容");
        } else if (this.isNeedPic() && mChoiceGridView.getmAdapter().getmData().size() == 0) {
            ToastUtils.show("请选择图片");
        } else {
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(String token, BaseActivity activity) {
                    // The image list is read when the token check succeeds, not at the moment the
                    // button was tapped.
                    onConfirm(token, bean, content, mChoiceGridView.getmAdapter().getmData(), getIntent());
                }
            };
        }
    }

    private void initData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api()
                        .getAppealList(token)
                        .enqueue(new NetCallBack<BaseBean<List<AppealBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<AppealBean>>> call,
                                                     Response<BaseBean<List<AppealBean>>> response,
                                                     BaseBean<List<AppealBean>> bean) {
                                mConvertView.setVisibility(View.VISIBLE);
                                mAdapter.setmData(bean.getData());
                            }
                        }.setLoadingDialog(new ProcessDialog(BaseAppealOtherActivity.this)));
            }
        };
    }

    /**
     * Pictures are required unless a subclass overrides this.
     */
    protected boolean isNeedPic() {
        return true;
    }

    protected abstract void onConfirm(String token, AppealBean reason, String content, List<String> imgs, Intent intent);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picture grid receives every activity result, which is where chosen
        // pictures arrive.
        mChoiceGridView.onActivityResult(requestCode, resultCode, data);
    }
}
