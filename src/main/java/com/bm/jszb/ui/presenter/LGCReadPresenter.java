/*
 * Reading presenter for LGC articles. Page loading and bookmark methods do nothing. Adding and
 * removing a collection both require a token, call the server with the page's bookId, and on
 * success set collectionState (1 collected, 0 not) and show the server's result text. The title
 * bar has a single share button, whose drawable and tag sit at the same index in getTitleViews and
 * getTitleTags.
 */
package com.bm.jszb.ui.presenter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.ui.connectp2v.IReadACB;
import com.bm.jszb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * LGC（激素）文章阅读的逻辑封装：标题栏分享，文章收藏走服务端
 */
public class LGCReadPresenter extends BaseReadPresenter<IReadACB> {

    @Override
    public void loadNextPageInfo() {
        // 页面内容由阅读控件按书籍id自行加载
    }

    @Override
    public void addBookTag(String sourceTag, LocalPageInfoBean pageInfo) {
        // LGC文章不支持书签
    }

    @Override
    public void removeBookTag(String sourceTag, LocalPageInfoBean bookMemory) {
        // LGC文章不支持书签
    }

    @Override
    public void addCollection(String sourceTag, final LocalPageInfoBean pageInfo) {
        // With no token the login page opens, no request is sent, and collectionState is left
        // unchanged.
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            mView.toLoginActivity();
            return;
        }
        RestClient.api().asyncAddLGCArticleCollection(token, pageInfo.bookId).enqueue(new ProgressNetCallBack<BaseBean>(mContext) {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                // collectionState changes only after the server reports success, so a failed
                // request leaves it as it was.
                pageInfo.collectionState = 1;
                ToastUtils.show(bean.getResult());
            }
        });
    }

    @Override
    public void removeCollection(String sourceTag, final LocalPageInfoBean pageInfo) {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            mView.toLoginActivity();
            return;
        }
        RestClient.api().asyncRemoveLGCArticleCollection(token, pageInfo.bookId).enqueue(new ProgressNetCallBack<BaseBean>(mContext) {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                // Mirror of addCollection: state becomes 0 only on success.
                pageInfo.collectionState = 0;
                ToastUtils.show(bean.getResult());
            }
        });
    }

    @Override
    public List<TitleFunctionDrawBean> getTitleViews() {
        // Index 0 here must match index 0 of getTitleTags.
        List<TitleFunctionDrawBean> list = new ArrayList<>(1);
        list.add(new TitleFunctionDrawBean(ContextCompat.getDrawable(mContext, R.mipmap.ic_share_black)));
        return list;
    }

    @Override
    public int[] getTitleTags() {
        return new int[]{TITLE_SHARE};
    }
}
