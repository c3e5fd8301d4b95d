/*
 * Shows one essay as a web page whose URL comes from the server, with a title-bar share button.
 * onBindView reads the essay id, sets up the WebView, requests the essay details and builds the
 * title bar. The details request runs only after CheckTokenUtil supplies a token; its reply loads
 * the page URL and stores the share data that onShareClick needs. Collection add and remove
 * requests follow the same token pattern and record the result through initCollectionState.
 * onActivityResult forwards results to the Umeng share API.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.LGCEssayDetailBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.widgets.TitleFunctionBaseLinear;
import com.bm.jszb.widgets.TitleFunctionImgLinear;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("SetJavaScriptEnabled")
public class LGCH5LoadActivity extends BaseActivity {

    /**
     * Intent extra key for the essay id; a missing extra reads as 0, which onBindView treats as
     * "no essay".
     */
    public static final String ESSAY_ID = "ID";

    /**
     * Request code used when starting the in-app share screen from the chat-share option.
     */
    public static final int REQUEST_SHARE = 101;

    @BindView(R.id.v_title_container)
    TitleFunctionImgLinear mTitleFunctionContainerView;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.web)
    WebView mWebView;

    /**
     * Chooses between the add and remove requests in onCollectionClick; it changes only after a
     * server request succeeds.
     */
    private boolean isCollection = false;
    private ThirdPartyShareDialog mShareDialog;
    private int id;
    private ShareBean share;

    private final int TITLE_COLLECTION = 1;
    private final int TITLE_SHARE = 2;
    /**
     * Tags for the title-bar buttons; only the share tag is listed, so the drawable list built in
     * initTitleFunctionView holds one icon to go with it.
     */
    private int[] tags = {TITLE_SHARE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lgc_h5_load;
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

        id = getIntent().getIntExtra(ESSAY_ID, 0);

        // Without an id no request can be made, so the screen closes and returns before any
        // WebView or title-bar setup.
        if (id == 0) {
            back();
            return;
        }

        // The WebView must be configured before loadEssayInfo, because the network reply calls
        // loadUrl on it.
        initWebView();

        loadEssayInfo();

        initTitleFunctionView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes each visit fetch the page fresh instead of showing a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgress.setProgress(newProgress);
                // Progress runs 0 to 100; the bar is hidden once it reaches 99, and it is not
                // shown again for later loads.
                if (newProgress >= 99) {
                    mProgress.setVisibility(View.GONE);
                }
            }

        });
    }

    public void onBack(View view) {
        back();
    }

    private void loadEssayInfo() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The request is made inside onCheckSuccess, so nothing is fetched until a token
                // is available.
                RestClient.api().asyncLGCEssayDetail(token, id)
                        .enqueue(new NetCallBack<BaseBean<LGCEssayDetailBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<LGCEssayDetailBean>> call, Response<BaseBean<LGCEssayDetailBean>> response, BaseBean<LGCEssayDetailBean> bean) {
                                LGCEssayDetailBean lgc = bean.getData();
                                // The page URL comes from the reply's path field; share data is
                                // stored right after, so sharing stays unavailable until this
                                // reply arrives.
                                mWebView.loadUrl(lgc.path);
                                share = lgc.share;
                            }
                        });
            }
        };
    }

    /**
     * Records the state and marks the title view tagged TITLE_COLLECTION as selected or not so its
     * icon reflects it.
     */
    private void initCollectionState(boolean isCollection) {
        this.isCollection = isCollection;
        mTitleFunctionContainerView.getViewByTag(TITLE_COLLECTION).setSelected(isCollection);
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // The essay is requested again after a login, since the first attempt may have had no
        // token.
        loadEssayInfo();
    }

    private void initTitleFunctionView() {
        List<TitleFunctionDrawBean> list = new ArrayList<>(tags.length);
        list.add(new TitleFunctionDrawBean(ContextCompat.getDrawable(this, R.mipmap.ic_share_black)));
        mTitleFunctionContainerView.setUpView(list, tags, mListener);
    }

    /**
     * Field initialisers run at construction, so this listener already exists when onBindView
     * calls initTitleFunctionView. The tag given to setUpView comes back here to choose the
     * action.
     */
    private TitleFunctionBaseLinear.OnViewClickListener<ImageView, TitleFunctionDrawBean> mListener = new TitleFunctionBaseLinear.OnViewClickListener<ImageView, TitleFunctionDrawBean>() {
        @Override
        public void onViewClick(ImageView view, int tag, TitleFunctionDrawBean value) {
            switch (tag) {
                case TITLE_COLLECTION:
                    onCollectionClick();
                    break;
                case TITLE_SHARE:
                    onShareClick();
                    break;
            }
        }
    };

    private void onCollectionClick() {
        if (isCollection) {
            removeCollection();
        } else {
            addCollection();
        }
    }

    private void onShareClick() {
        // Until loadEssayInfo has stored share data, a tap on share does nothing.
        if (share != null) {
            // The dialog is built once and reused on later taps, so its listener always uses this
            // activity's id.
            if (mShareDialog == null) {
                mShareDialog = new ThirdPartyShareDialog.Builder(this)
                        .onSuccess(new OnShareSuccessListener() {
                            @Override
                            public void onShareSuccess() {

                            }

                            @Override
                            public void onShareShowCircleClick(ShareBean bean) {
                                JumpActivityUtil.JumpToShowCircleShareActivity(mContext, bean.getImage(), bean.getTitle(), bean.getContent(), String.valueOf(id), 8);
                            }

                            @Override
                            public void onShareChatClick(ShareBean bean) {
                                // Packs the essay's share content with its id and the LGC article
                                // type into the object handed to the in-app share screen.
                                ShareToAPPBean shareToAPPBean = new ShareToAPPBean.Builder()
                                        .content(bean.getContent())
                                        .imgUrl(bean.getImage())
                                        .conversationStr("[分享]")
                                        .id(id)
                                        .title(bean.getTitle())
                                        .type(ShareToAPPBean.ShareType.TYPE_LGC_ARTICLE)
                                        .builder();
                                JumpActivityUtil.JumpToShareActivity(LGCH5LoadActivity.this, shareToAPPBean, REQUEST_SHARE);
                            }
                        })
                        .builder();
            }
            // Each tap shows the dialog with the latest share data, even when the dialog already
            // existed.
            mShareDialog.showAtShareBean(share);
        }
    }

    private void addCollection() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {

                final Call<BaseBean> call = RestClient.api().asyncAddLGCArticleCollection(token, id);
                ProcessDialog dialog = new ProcessDialog(mContext);
                // Closing the loading dialog cancels the request, so dismissing it stops the add;
                // the isCanceled check avoids a second cancel.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                    }
                });

                // The loading dialog is attached to the callback before the call is enqueued.
                call.enqueue(new NetCallBack<BaseBean>() {

                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // The state flips to true only on success; a failed or cancelled request
                        // leaves isCollection as it was.
                        initCollectionState(true);
                    }

                }.setLoadingDialog(dialog));
            }
        };
    }

    private void removeCollection() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {

                // Same pattern as addCollection: the token check comes first, then a cancellable
                // call tied to a loading dialog.
                final Call<BaseBean> call = RestClient.api().asyncRemoveLGCArticleCollection(token, id);
                ProcessDialog dialog = new ProcessDialog(mContext);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                    }
                });

                call.enqueue(new NetCallBack<BaseBean>() {

                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        initCollectionState(false);
                    }

                }.setLoadingDialog(dialog));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI so third-party share flows started from the share
        // dialog get their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
