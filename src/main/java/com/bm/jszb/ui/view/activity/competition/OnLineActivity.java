/*
 * Shows one online competition, chosen by the match id extra, with two video-list fragments ("hot"
 * and "newest") in a ViewPager whose tabs are kept in sync with it. On start it loads the match
 * details, which fill the cover, the sign-up button and the rules link, and the rules, which
 * decide whether the rule and company dialogs appear. Signing up opens SignUpOnlineActivity. Its
 * result returns file paths that are uploaded to cloud storage and then submitted along with the
 * contact fields. onBindView must read id before it builds the fragments, and the fragment array
 * must exist before the details callback walks it.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.sport.DemoVideoBean;
import com.bm.jszb.bean.sport.OnLineDetailBean;
import com.bm.jszb.bean.sport.OnLineRulesBean;
import com.bm.jszb.dialog.OnLineCompetitionCompanyRuleDialog;
import com.bm.jszb.dialog.OnLineCompetitionRuleDialog;
import com.bm.jszb.dialog.OnlineCompetitionDemoVideoDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageUploadListener;
import com.bm.jszb.listeners.OnCompetitionRuleClickListener;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.fragment.OnLineVideoListFragment;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 线上大赛页面
 */
public class OnLineActivity extends BaseActivity {

    /**
     * Intent extra key for the match id; when it is absent, id becomes -1 and that value is still
     * sent in every request.
     */
    public static final String MATCH_ID="match_id";
    /**
     * Request code for the search screen, also reused by the share-to-chat screen, so an OK result
     * from either is handled by the same branch in onActivityResult.
     */
    private static final int REQUEST_TO_SEARCH_PAGE=100;
    private static final int REQUEST_CHOICE_LOCAL=10090;
    private static final int REQUEST_EDIT_VIDEO=10091;

    @BindView(R.id.viewpager)
    ViewPager mVP;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.iv_bg)
    ImageView mBackground;
    @BindView(R.id.tv_function)
    TextView mButton;
    @BindView(R.id.tv_constitution)
    TextView mTvGo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * The length of this array sets the number of pages and tabs, and index 0 (hot) and index 1
     * (newest) must match fragmentByHot and fragmentByTime.
     */
    private String mTitles[] = new String[]{"最热", "最新"};
    private OnLineVideoListFragment mFragments[];
    private int id;
    private OnLineVideoListFragment fragmentByHot;
    private OnLineVideoListFragment fragmentByTime;
    /**
     * Set from onPageScrolled and read by the refresh icon to pick which list to refresh.
     */
    private int mCurrentPage=0;
    /**
     * Stays null until the details request succeeds, so the demo icon does nothing before then.
     */
    private DemoVideoBean mDemoVideoBean;
    /**
     * Cached share payload; it is fetched on the first share tap and reused afterward.
     */
    private ShareBean mShareBean;
    private ThirdPartyShareDialog mShareDialog;
    /**
     * shareHeadImg and shareTitle come from the details response and remain null until it arrives;
     * the search intent and the share actions pass them on.
     */
    private String shareHeadImg;
    private String shareTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_line;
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
        //获取赛事id，用于下面数据的获取
        id = getIntent().getIntExtra(MATCH_ID, -1);

        initVPAndTab();

        loadDetails(id);

        loadDialog(id);

        // Search runs only from the keyboard's search action and only when the text is not empty.
        // It returns true to consume the action; any other action returns false and falls through
        // to default handling.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etContent.getText().toString())){
                    Intent intent=new Intent(OnLineActivity.this,SearchMatchVideoActivity.class);
                    intent.putExtra("search_content",etContent.getText().toString());
                    intent.putExtra("match_id",id);
                    intent.putExtra("HEADER_PIC", shareHeadImg);
                    intent.putExtra("TITLE_CONTENT", shareTitle);
                    startActivityForResult(intent,REQUEST_TO_SEARCH_PAGE);
                    return true;
                }
                return false;
            }
        });

        // Only onPageScrolled updates mCurrentPage, using the position it reports; selection and
        // state changes are ignored.
        mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPage=position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // The title bar's right view acts as the share button.
        showShareDialog();
    }

    /**
     * Fetches the match details once a token is available. On success it stores the cover and
     * title for sharing, passes them to both fragments, loads the cover, and sets the sign-up
     * button and the rules link. It runs again after a successful sign-up, which updates the
     * button state.
     */
    private void loadDetails(final int id){
        new CheckTokenUtil(OnLineActivity.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getOnlineDetail(token,id).enqueue(new NetCallBack<BaseBean<OnLineDetailBean>>(){
                    @Override
                    protected void onSuccess(Call<BaseBean<OnLineDetailBean>> call, Response<BaseBean<OnLineDetailBean>> response, final BaseBean<OnLineDetailBean> bean) {
                        shareHeadImg=bean.getData().coverUrl;
                        shareTitle=bean.getData().title;
                        mDemoVideoBean=bean.getData().model;
                        // mFragments is filled by initVPAndTab before this request starts, so each
                        // of the two pages gets the header and title.
                        for (OnLineVideoListFragment mFragment : mFragments) {
                            mFragment.setHeaderAndTitle(shareHeadImg, shareTitle);
                        }
                        GlideUtils.loadUrl(mContext, mBackground, bean.getData().coverUrl);
                        // The checks run in order: status "2" shows "ended" first, even if the
                        // user is signed up; only then does isExits == 1 show "signed up" and
                        // disable the button. The "ended" branch changes only the text and
                        // background.
                        if ("2".equals(bean.getData().matchStatus)){
                            mButton.setText("已结束");
                            mButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_match_details_signed_up_bg));
                        }else if (bean.getData().isExits==1){
                            mButton.setText("已报名");
                            mButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_match_details_signed_up_bg));
                            mButton.setClickable(false);
                            mButton.setEnabled(false);

                        }else{
                            mButton.setText("报名");
                            mButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_match_details_sign_up_bg));
                            mButton.setClickable(true);
                            // Sign-up results return with request code 291, which onActivityResult
                            // uses to start the upload.
                            mButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(OnLineActivity.this,SignUpOnlineActivity.class);
                                    startActivityForResult(intent,291);
                                }
                            });
                        }
                        mTvGo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The rules link opens a web page, using the rulesUrl captured
                                // from this response.
                                JumpActivityUtil.JumpToWebViewActivity(OnLineActivity.this, WebViewBeanFactory.createNetWebViewBean("赛事规则", bean.getData().rulesUrl));
                            }
                        });
                    }
                }.setLoadingDialog(new ProcessDialog(OnLineActivity.this)));
            }
        };
    }

    /**
     * Routes both icons bound in the view binder; refresh acts on the page in mCurrentPage, and
     * any other value is ignored.
     */
    @OnClick({R.id.iv_refresh, R.id.iv_demo})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_refresh:
                if (mCurrentPage==0){
                    fragmentByHot.getmPullView().getmRefreshView().autoRefresh();
                }else if (mCurrentPage==1){
                    fragmentByTime.getmPullView().getmRefreshView().autoRefresh();
                }
                break;
            case R.id.iv_demo:
                if(mDemoVideoBean!=null){
                    // The demo dialog cannot be cancelled by back or an outside tap; only its own
                    // controls close it.
                    OnlineCompetitionDemoVideoDialog dialog=new OnlineCompetitionDemoVideoDialog.Builder(OnLineActivity.this).model(mDemoVideoBean).builder();
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Loads the rules when the page opens. If rulesUrl is not empty, the rule dialog is shown, and
     * confirming or cancelling it then leads to the company dialog. If rulesUrl is empty, the rule
     * dialog is built but dismissed, and the company dialog is shown at once.
     */
    private void loadDialog(final int matchId){
        new CheckTokenUtil(OnLineActivity.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getOnLineRules(token, matchId).enqueue(new NetCallBack<BaseBean<OnLineRulesBean>>(){
                    @Override
                    protected void onSuccess(Call<BaseBean<OnLineRulesBean>> call, Response<BaseBean<OnLineRulesBean>> response, BaseBean<OnLineRulesBean> bean) {
                        if (!"".equals(bean.getData().rulesUrl)) {
                            showOrHideCompetitionDialog(matchId, bean.getData(), true);
                        }else{
                            showOrHideCompetitionDialog(matchId, bean.getData(), false);
                            showOrHideCompanyDialog(bean.getData());
                        }
                    }
                });
            }
        };
    }

    /**
     * Tells the server not to show the rule dialog again for this match; the response is ignored.
     * It uses the stored app token directly, not CheckTokenUtil.
     */
    private void noShowTheDialog(int matchId){
        String token = App.getInstance().getToken();
        RestClient.api().notShowRuleDialog(token, matchId).enqueue(new NetCallBack<BaseBean>(){
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {

            }
        });
    }

    /**
     * The dialog is always built, so isShow only decides between show and dismiss. Both buttons go
     * on to the company dialog, and only confirm also calls noShowTheDialog.
     */
    private void showOrHideCompetitionDialog(final int matchId, final OnLineRulesBean bean, boolean isShow){
        OnLineCompetitionRuleDialog ruleDialog=new OnLineCompetitionRuleDialog.Builder(this).module(bean).callBack(new OnCompetitionRuleClickListener<OnLineRulesBean>() {
            @Override
            public void onConfirmClick(OnLineRulesBean onLineBean, View view, Object... extra) {
                noShowTheDialog(matchId);
                showOrHideCompanyDialog(bean);
            }

            @Override
            public void onCancelClick(OnLineRulesBean onLineBean, View view, Object... extra) {
                showOrHideCompanyDialog(bean);
            }
        }).builder();
        if (isShow){
            ruleDialog.show();
        }else{
            ruleDialog.dismiss();
        }
    }

    private void showOrHideCompanyDialog(OnLineRulesBean bean){
        // The company dialog appears only when the rules include a company uid. Its confirm button
        // follows that company by parsing the uid as an int, with state 1, and shows the server's
        // result text.
        if (bean.company.uid != null) {
            final String token = App.getInstance().getToken();
            OnLineCompetitionCompanyRuleDialog ruleDialog = new OnLineCompetitionCompanyRuleDialog.Builder(this).module(bean).callBack(new OnCompetitionRuleClickListener<OnLineRulesBean>() {
                @Override
                public void onConfirmClick(OnLineRulesBean bean, View view, Object... extra) {
                    RestClient.api().changeFollowState(token, Integer.parseInt(bean.company.uid), 1).enqueue(new NetCallBack<BaseBean<Integer>>() {
                        @Override
                        protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                            ToastUtils.show(bean.getResult());
                        }
                    });
                }

                @Override
                public void onCancelClick(OnLineRulesBean bean, View view, Object... extra) {

                }
            }).builder();
            ruleDialog.show();
        }
    }

    /**
     * On the first call it fetches the share data (when a token exists) and then calls itself
     * again, so the second pass takes the else branch. With an empty token it does nothing. The
     * dialog is built once and then reused with the cached bean.
     */
    private void showShareDialog(){
        if(mShareBean==null){
            String token = getToken();
            if (!TextUtils.isEmpty(token)) {
                RestClient.api().getOnLineShareData(token, id).enqueue(new ProgressNetCallBack<BaseBean<ShareBean>>(mContext){
                    @Override
                    protected void onSuccess(Call<BaseBean<ShareBean>> call, Response<BaseBean<ShareBean>> response, BaseBean<ShareBean> bean) {
                        mShareBean=bean.getData();
                        showShareDialog();
                    }
                });

            }
        }else{
            if (mShareDialog == null) {
                mShareDialog = new ThirdPartyShareDialog.Builder(this).onSuccess(new OnShareSuccessListener() {
                    @Override
                    public void onShareSuccess() {

                    }

                    @Override
                    public void onShareShowCircleClick(ShareBean bean) {
                        // Sharing to the circle sends the cover, the title, an empty string and
                        // the match id as text, with type 2.
                        JumpActivityUtil.JumpToShowCircleShareActivity(mContext,shareHeadImg,shareTitle,"",String.valueOf(id),2);
                    }

                    @Override
                    public void onShareChatClick(ShareBean bean) {
                        ShareToAPPBean share=new ShareToAPPBean.Builder()
                                .content("正在火热进行中，快来报名吧！")
                                .title(shareTitle)
                                .imgUrl(shareHeadImg)
                                .type(ShareToAPPBean.ShareType.TYPE_ONLINE)
                                .conversationStr("[分享]")
                                .id(id).builder();
                        JumpActivityUtil.JumpToShareActivity(OnLineActivity.this,share,OnLineActivity.REQUEST_TO_SEARCH_PAGE);
                    }
                }).builder();
            }
            mShareDialog.showAtShareBean(mShareBean);
        }
    }

    /**
     * Builds the two pages and their tabs. For each index it first looks for a fragment under the
     * tag FragmentPagerAdapter gives its pages ("android:switcher:" + pager id + ":" + index), so
     * after recreation the existing fragments are reused instead of duplicated. New fragments get
     * "from" set to their index and "match_id" set to id, which is why id must already be set.
     */
    private void initVPAndTab() {
        mFragments = new OnLineVideoListFragment[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            OnLineVideoListFragment fragment = (OnLineVideoListFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + mVP.getId() + ":" + i);
            if (fragment == null) {
                fragment = new OnLineVideoListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("from", i);
                bundle.putInt("match_id", id);
                fragment.setArguments(bundle);
            }
            mFragments[i] = fragment;
        }

        fragmentByHot=mFragments[0];
        fragmentByTime=mFragments[1];


        final int length = mFragments.length;
        // getItem returns the prebuilt or restored instances from mFragments rather than creating new ones.
        mVP.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // The tabs are added by hand so that each one can carry an icon title, and only tab 0
        // starts selected. The two listeners below keep the pager and the tabs in step in both
        // directions.
        for (int i = 0; i < length; ++i) {
            TabLayout.Tab tab = mTabs.newTab();
            tab.setText(getPageTitle(i));
            mTabs.addTab(tab, i == 0);
        }
        mVP.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVP));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sharing SDK gets every result before filtering by resultCode, so share callbacks are
        // handled even when the result was not OK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_TO_SEARCH_PAGE:
                    // After search returns OK, the hot tab is shown and refreshed, and the search
                    // box is cleared.
                    mVP.setCurrentItem(0);
                    fragmentByHot.getmPullView().getmRefreshView().autoRefresh();
                    etContent.setText("");
                    break;
                case 291:
                    // The upload list keeps the order video, first-frame picture, ID-card picture;
                    // any of them may be null if the extra is missing.
                    List<String> list=new ArrayList<String>();
                    list.add(data.getStringExtra("video_path"));
                    list.add(data.getStringExtra("first_pic_path"));
                    list.add(data.getStringExtra("id_card_pic"));
                    String name=data.getStringExtra("name");
                    String phone=data.getStringExtra("phone");
                    String address=data.getStringExtra("address");
                    String alipayName=data.getStringExtra("alipay_name");
                    sendVideoMessage(list,name,phone,address,alipayName);
                    break;
            }
        }
    }

    /**
     * Uploads the files, then signs up with the joined cloud paths. On success it reloads the
     * details, switches to the newest tab and refreshes it. Upload errors and interruptions are
     * shown to the user.
     */
    private void sendVideoMessage(List<String> list, final String name, final String phone, final String address, final String alipayName){
         final String token= App.getInstance().getToken();
         new CloudStorageManager(OnLineActivity.this).setmListener(new CloudStorageUploadListener() {
            @Override
            public void onUploadFileSuccess(String oldPath, String cloudPath, Dialog mDialog) {

            }

            @Override
            public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {
                RestClient.api().signUpMatchWithVideo(token,cloudPaths,id,name,address,phone,alipayName).enqueue(new NetCallBack<BaseBean>(){
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        ToastUtils.show(bean.getResult());
                        loadDetails(id);
                        // After sign-up, the newest tab is shown and refreshed, since a new entry
                        // would appear there.
                        mVP.setCurrentItem(1);
                        fragmentByTime.getmPullView().getmRefreshView().autoRefresh();
                    }
                }.setLoadingDialog(mDialog));
            }

            @Override
            public void onError(int position, String errorInfo) {
                ToastUtils.show(TextUtils.isEmpty(errorInfo) ? "上传失败" : errorInfo);
            }

             @Override
             public void onBreakOff(int position) {
                 ToastUtils.show("上传中断");
             }
         }).uploadFilesByString(list);
    }

    /**
     * Builds a tab title as a leading space that an ImageSpan replaces with the icon. For example,
     * position 1 gives " 最新", with the time icon over index 0..1 and the text after it. Bounds are
     * set to the icon's natural size because an ImageSpan draws using the drawable's bounds.
     */
    private CharSequence getPageTitle(int position) {
        Drawable img = null;
        String str = "";
        switch (position) {
            case 0:
                img = ContextCompat.getDrawable(mContext, R.mipmap.icon_hot);
                str = "最热";
                break;
            case 1:
                img = ContextCompat.getDrawable(mContext, R.mipmap.icon_time);
                str = "最新";
                break;
            default:
                break;
        }

        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(img, ImageSpan.ALIGN_BOTTOM);
        SpannableString title = new SpannableString(" " + str);
        title.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share dialog is resumed only if one has been built, which happens after the first
        // successful share tap.
        if (null != mShareDialog) {
            mShareDialog.onResume();
        }
    }

    /**
     * Returns the cover URL from the last details response, or null before it arrives.
     */
    public String getShareHeadImg() {
        return shareHeadImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }
}
