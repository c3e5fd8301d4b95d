/*
 * Shows one book's pages as a full-screen swipeable image banner and remembers the reading
 * position. initIntent reads the book id and the saved page index. onBindView first fills the
 * banner from pages cached in the local database, then requests the full page list from the
 * server. addRedundantToDB saves only the pages beyond the cached count on an IO thread, then
 * reloads the banner on the main thread. Tapping the banner centre shows a title strip with
 * page-jump and share buttons, and flipping hides it again. onDestroy writes the current index
 * back so the next open resumes there.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.dialog.JumpPageNumberDialog;
import com.bm.jszb.dialog.NotSufficientFundsDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.easeuidemo.db.MagazineDao;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnConfirmClickListener;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.read.bean.PageBean;
import com.bm.jszb.read.widget.ScreenUtils;
import com.bm.jszb.ui.connectp2v.IReadLGBBannerACB;
import com.bm.jszb.ui.presenter.ReadLGCBannerPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.CenterFlipBGABanner;
import com.bm.jszb.widgets.TitleFunctionBaseLinear;
import com.bm.jszb.widgets.TitleFunctionImgLinear;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadLGBBannerActivity extends BaseActivity<IReadLGBBannerACB , ReadLGCBannerPresenter> implements IReadLGBBannerACB {
    /**
     * Intent extra keys: LGC_ID carries the book id, and START_READ carries an optional starting
     * banner index that overrides the saved reading position.
     */
    public static final String LGC_ID = "id";
    public static final String START_READ = "start_read";

    /**
     * 最近一次阅读记录
     */
    private int lastReadRecord = 0;
    private int id;
    /**
     * Fixed pixel size that Glide scales each page to; screenWith and screenHeight, set in
     * onBindView, go into the thumbnail query instead.
     */
    private int mobileWith = ScreenUtils.getScreenWidth();
    private int mobileHeight = ScreenUtils.getScreenHeight();
    @BindView(R.id.v_title_container)
    TitleFunctionImgLinear mTitleFunctionContainerView;
    private JumpPageNumberDialog mChoicePageNumberDialog;
    private static final int REQUEST_SHARE = 101;

    public static void startActivity(int id , Context context) {
        // -1 means no starting index, so the saved reading position is used.
        startActivityByIndex(id, context, -1);
    }

    public static void startActivityByIndex(int id , Context context , int startIndex) {
        Intent intent = new Intent(context , ReadLGBBannerActivity.class);
        intent.putExtra(LGC_ID , id);
        // Only a real index is put in the intent, because onBindView checks hasExtra rather than
        // the value.
        if (startIndex != -1) {
            intent.putExtra(START_READ , startIndex);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_lgc_banner;
    }

    @Override
    public IReadLGBBannerACB getIBaseConnect() {
        return null;
    }

    @Override
    public ReadLGCBannerPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing id falls back to 0, and the saved index for that id becomes the default
        // starting page.
        id = intent.getIntExtra(LGC_ID, 0);
        lastReadRecord = SharedPreferencesUtils.getReadPlan(id);
    }

    @BindView(R.id.banner)
    CenterFlipBGABanner mBanner;
    @BindView(R.id.rl_title)
    View mTitleContainerView;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTitleFunctionView();
        initBanner();
        Intent intent = getIntent();
        // An explicit starting index replaces the saved one; it is set before isCache so the
        // cached pages open at it.
        if (intent.hasExtra(START_READ)) {
            lastReadRecord = intent.getIntExtra(START_READ , 0);
        }
        // With an empty cache nothing is on screen yet, so the network call gets a progress
        // context and the database save shows a dialog and then jumps to lastReadRecord; with a
        // cache the pages are already shown and no dialog appears.
        needLoadDialog = !isCache();
        loadData();
        // The title strip starts hidden and appears only after a centre tap.
        mTitleContainerView.setVisibility(View.GONE);
        screenWith = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    public void onBack(View v) {
        back();
    }

    private boolean isCache() {
        // Keeps the cached rows in local so addRedundantToDB can tell how many pages are already
        // stored.
        local = MagazineDao.getPageInfoListByBookId(id);
        if (ListUtil.isEmpty(local)) return false;
        // A non-empty cache is shown straight away, before the network reply arrives.
        startRead(locatToNetBean(local));
        return true;
    }

    /**
     * Converts cached rows, in order, to the PageBean form the banner adapter expects; bookId and
     * userId are not carried over. Null or empty input gives an empty list.
     */
    private List<PageBean> locatToNetBean(List<LocalPageInfoBean> list) {
        List<PageBean> res;
        if (ListUtil.isEmpty(list)) {
            res = new ArrayList<>();
        } else {
            res = new ArrayList<>(list.size());
            for (LocalPageInfoBean bean : list) {
                PageBean net = new PageBean();
                net.context = bean.netPath;
                net.id = bean.pageId;
                net.chapterId = bean.journalId;
                net.sectionId = bean.knobId;
                net.pageNumber = bean.pageNumber;
                res.add(net);
            }
        }
        return res;
    }

    /**
     * Tags identify the title buttons in clicks. The tags order must match the drawBeans order in
     * initTitleFunctionView, so the first icon is the page-number button and the second is share.
     */
    private final int TITLE_SHARE = 1;
    private final int TITLE_CHOICE_PAGE_NUMBER = 2;
    private int[] tags = new int[]{
            TITLE_CHOICE_PAGE_NUMBER,
            TITLE_SHARE,
    };

    private void initTitleFunctionView() {
        List<TitleFunctionDrawBean> drawBeans = new ArrayList<>(tags.length);
        TitleFunctionDrawBean pageNumber = new TitleFunctionDrawBean(ContextCompat.getDrawable(this , R.mipmap.ic_paginal_number));
        TitleFunctionDrawBean share = new TitleFunctionDrawBean(ContextCompat.getDrawable(this , R.mipmap.ic_share_black));
        drawBeans.add(pageNumber);
        drawBeans.add(share);
        mTitleFunctionContainerView.setUpView(drawBeans , tags , mListener);
    }

    private TitleFunctionBaseLinear.OnViewClickListener<ImageView , TitleFunctionDrawBean> mListener = new TitleFunctionBaseLinear.OnViewClickListener<ImageView, TitleFunctionDrawBean>() {
        @Override
        public void onViewClick(ImageView view , int tag , TitleFunctionDrawBean value) {
            switch (tag) {
                case TITLE_SHARE:
                    // Shares the page currently shown, passing its page id rather than the book
                    // id.
                    PageBean bean = (PageBean) mBanner.getCurrentObject();
                    onShareClick(bean.id);
                    break;
                case TITLE_CHOICE_PAGE_NUMBER:
                    onChoicePageNumberClick();
                    break;
            }
        }
    };

    private void onShareClick(int id){
        final String token = App.getInstance().getToken();
        ProcessDialog mDialog = new ProcessDialog(ReadLGBBannerActivity.this);
        // The call is built first so that dismissing the loading dialog can cancel it.
        final Call<BaseBean<ShareBean>> call = RestClient.api().getSteroidShare(token, id);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        });
        // Without a login token no request is sent.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        call.enqueue(new NetCallBack<BaseBean<ShareBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<ShareBean>> call, Response<BaseBean<ShareBean>> response, BaseBean<ShareBean> entity) {
                showThirdDialog(entity.getData());
            }
        }.setLoadingDialog(mDialog));
    }

    private void showThirdDialog(ShareBean bean) {
        String desc = bean.getContent();
        bean.setContent(desc);
        ThirdPartyShareDialog thirdPartyShareDialog = new ThirdPartyShareDialog.Builder(ReadLGBBannerActivity.this)
                .onSuccess(new OnShareSuccessListener() {
                    @Override
                    public void onShareSuccess() {

                    }

                    @Override
                    public void onShareShowCircleClick(ShareBean bean) {
                        // The label is 1-based: banner index 2 becomes "第3页".
                        JumpActivityUtil.JumpToShowCircleShareActivity(mContext, bean.getImage(),
                                bean.getTitle(),
                                String.format(Locale.CHINESE, "第%d页" , mBanner.getCurrentItem() + 1),
                                String.valueOf(id) ,
                                7);
                    }

                    @Override
                    public void onShareChatClick(ShareBean bean) {
                        Map<String, String> infoMap = new HashMap<>();
                        PageBean currentObject = (PageBean) mBanner.getCurrentObject();
                        // Unlike the circle share label, this stores the 0-based banner index (for
                        // example 2 for the third page) alongside the page id, as a JSON string in
                        // otherInfo.
                        infoMap.put("msg_magazine_number", String.valueOf(mBanner.getCurrentItem()));
                        infoMap.put("msg_page_id", String.valueOf(currentObject.id));

                        ShareToAPPBean shareToAPPBean = new ShareToAPPBean.Builder()
                                .content(bean.getContent())
                                .title(bean.getTitle())
                                .imgUrl(bean.getLogurl())
                                .type(ShareToAPPBean.ShareType.TYPE_LGC_PAGE)
                                .conversationStr("[分享]")
                                .id(id)
                                .otherInfo(JSON.toJSONString(infoMap))
                                .builder();
                        // REQUEST_SHARE comes back through onActivityResult, which forwards every
                        // result to UMShareAPI.
                        JumpActivityUtil.JumpToShareActivity(ReadLGBBannerActivity.this, shareToAPPBean , REQUEST_SHARE);
                    }
                })
                .builder();
        thirdPartyShareDialog.showAtShareBean(bean);
    }

    private CenterFlipBGABanner.OnCenterFlipListener mBannerCenterClickListener = new CenterFlipBGABanner.OnCenterFlipListener() {
        @Override
        public void onCenterClick() {
            // A centre tap reveals the title strip, and any flip hides it, so it does not stay
            // over a newly turned page.
            mTitleContainerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFlip() {
            mTitleContainerView.setVisibility(View.GONE);
        }
    };

    private CenterFlipBGABanner.Adapter<ImageView, PageBean> mBannerAdapter = new CenterFlipBGABanner.Adapter<ImageView, PageBean>() {
        @Override
        public void fillBannerItem(CenterFlipBGABanner banner, ImageView itemView, PageBean model, int position) {
            // Each page URL gets a thumbnail query sized to the screen; for example, width 1080
            // and height 1920 append "?imageMogr2/thumbnail/1080x1920!".
            Glide.with(ReadLGBBannerActivity.this).load(model.context + String.format(Locale.CHINESE , "?imageMogr2/thumbnail/%dx%d!" , screenWith , screenHeight)).error(R.drawable.ic_normal_placeholder).placeholder(R.drawable.ic_normal_placeholder).override(mobileWith, mobileHeight).into(itemView);
        }
    };

    private void initBanner() {
        // Runs before isCache so that the listener and adapter are in place when cached pages are
        // set.
        mBanner.setmListener(mBannerCenterClickListener);
        mBanner.setAdapter(mBannerAdapter);
    }

    private List<LocalPageInfoBean> local;
    private int screenWith , screenHeight;
    private boolean needLoadDialog;

    private void loadData() {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            toLoginActivity();
            return;
        }
        // The progress context is passed only when nothing was cached; a missing token goes to
        // login instead of requesting.
        RestClient.api().asyncLGCList(token , Integer.MAX_VALUE , 0).enqueue(new ProgressNetCallBack<BaseBean<List<PageBean>>>(needLoadDialog ? ReadLGBBannerActivity.this : null) {
            @Override
            protected void onSuccess(Call<BaseBean<List<PageBean>>> call, Response<BaseBean<List<PageBean>>> response, BaseBean<List<PageBean>> baseBean) {
                addRedundantToDB(baseBean.getData());
            }
        });
    }

    /**
     * 开始阅读
     */
    private void startRead(List<PageBean> list) {
        // Sets the pages, then moves to lastReadRecord, which is the saved or intent-supplied
        // index.
        mBanner.setData(list , null);
        mBanner.setCurrentItem(lastReadRecord);
    }

    private void addRedundantToDB(final List<PageBean> netList) {
        // local is null only if the cache lookup returned null; an empty list is used instead so
        // dbCount is 0.
        if (local == null) {
            local = new ArrayList<>(netList.size());
        }
        final int dbCount = local.size();
        final int netCount = netList.size();
        // Only entries after the first dbCount are new. With 10 cached pages and 14 from the
        // server, indices 10 to 13 are converted, giving 4 rows to save.
        final List<LocalPageInfoBean> needCache = new ArrayList<>(Math.max(netCount - dbCount, 0));
        final Dialog mDialog = new ProcessDialog(ReadLGBBannerActivity.this);
        // The dialog covers only the first-open case with pages to save; onError and onNext
        // dismiss it under the same needLoadDialog check.
        if (needLoadDialog && netCount > dbCount) {
            mDialog.show();
        }
        final String userId = String.valueOf(SharedPreferencesUtils.getUserInfo().getId());
        // When the server returns no more pages than are cached, nothing is saved and the banner
        // keeps the cached pages.
        if (netCount > dbCount) {
            Observable.create(new Observable.OnSubscribe<List<LocalPageInfoBean>>() {
                @Override
                public void call(Subscriber<? super List<LocalPageInfoBean>> subscriber) {
                    subscriber.onStart();
                    // Runs on an IO thread; each new row goes into needCache for saving and also
                    // into the activity's local list, so that list reflects what is stored.
                    for (int i = dbCount; i < netCount; i++) {
                        PageBean net = netList.get(i);

                        LocalPageInfoBean local = LocalPageInfoBean.createEmptyPageInfoBean();
                        local.netPath = net.context;
                        local.pageId = net.id;
                        local.journalId = net.chapterId;
                        local.knobId = net.sectionId;
                        local.pageNumber = net.pageNumber;
                        local.bookId = id;
                        local.userId = userId;
                        needCache.add(local);
                        ReadLGBBannerActivity.this.local.add(local);
                    }
                    // The batch is saved before onNext, so the banner update on the main thread
                    // comes only after the database write returns.
                    MagazineDao.savePageInfos(needCache);
                    subscriber.onNext(needCache);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<LocalPageInfoBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (needLoadDialog) {
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onNext(List<LocalPageInfoBean> localPageInfoBeen) {
                    if (needLoadDialog) {
                        mDialog.dismiss();
                    }
                    // The banner is reloaded with the full server list. It also jumps to
                    // lastReadRecord only when nothing was cached, because with a cache the reader
                    // was already placed there.
                    mBanner.setData(netList, null);
                    if (needLoadDialog) {
                        mBanner.setCurrentItem(lastReadRecord);
                    }
                }
            });
        }
    }

    private void onChoicePageNumberClick() {
        // The page-jump dialog is created once and reused on later taps.
        if (mChoicePageNumberDialog == null) {
            mChoicePageNumberDialog = new JumpPageNumberDialog(ReadLGBBannerActivity.this, onConfirmClickListener);
        }
        mChoicePageNumberDialog.show();
    }

    private OnConfirmClickListener onConfirmClickListener = new NotSufficientFundsDialog.OnConfirmClickListener() {
        @Override
        public void onConfirmViewClick(View v , Object... obj) {
            // Only an Integer first argument is taken as the page number; anything else is
            // ignored.
            if (obj != null && obj.length > 0 && obj[0] instanceof Integer) {
                int pageNumber = (int) obj[0];
                jumpToAppointPageNumber(pageNumber);
            }
        }
    };

    private void jumpToAppointPageNumber(int pageNumber) {
        // Out-of-range numbers are ignored: with 20 pages, 5 moves to index 4, while 0 or 21 does
        // nothing.
        if (pageNumber >= 1 && pageNumber <= mBanner.getItemCount()) {
            // 页码从1开始, banner 下标从0开始
            mBanner.setCurrentItem(pageNumber - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish its result callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current banner index is saved under the book id, which initIntent reads back on the
        // next open.
        int lastPosition = mBanner.getCurrentItem();
        SharedPreferencesUtils.saveReadPlan(id , lastPosition);
    }
}
