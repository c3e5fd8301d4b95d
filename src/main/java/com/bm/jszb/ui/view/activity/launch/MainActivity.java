package com.bm.jszb.ui.view.activity.launch;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.FragmentStatePagerAdapter;
import com.bm.jszb.bean.AdvertisementBean;
import com.bm.jszb.bean.UpdateAPPBean;
import com.bm.jszb.dialog.DownShowAPKDialogKN;
import com.bm.jszb.dialog.HomeAdvertisementDialog;
import com.bm.jszb.ui.connectp2v.IMainACB;
import com.bm.jszb.ui.presenter.MainAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.fragment.FindFragment;
import com.bm.jszb.ui.view.fragment.HomeFragment;
import com.bm.jszb.ui.view.fragment.MessageFragment;
import com.bm.jszb.ui.view.fragment.MineFragment;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.widgets.TabItemView;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.event.OnMessageCountChangeBean;
import com.hyphenate.easeui.event.RxBus;
import com.socks.library.KLog;

import rx.functions.Action1;

public class MainActivity  extends BaseActivity<IMainACB, MainAP> implements IMainACB {

    private static final int REQUEST_TO_LOGIN_MESSAGE = 11;
    private static final int REQUEST_TO_LOGIN_MINE = 12;

    @BindView(R.id.vp_main)
    ViewPager mPageVP;

    @BindView(R.id.iv_center)
    ImageView mHomeButton;

    @BindView(R.id.tab_message)
    TabItemView mMessageView;

    @BindView(R.id.tab_mine)
    TabItemView mMineView;

    /**
     * 未读的通知提醒数量
     */
    private int unreadSystemPushCount = 0;
    private FindFragment mFindFragment;
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    private Fragment[] mFragments = new Fragment[4];
    private TabItemView mLastCheckView;
    public static MainActivity mInstance;

    private int mCurrentTabPosition = 0;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainAP getPresenter() {
        return new MainAP();
    }

    @Override
    public IMainACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mInstance = this;
        initView();
        initUnReadMsgCount();
        initRxBus();
        mContactListener = mPresenter.initContact();
        mPresenter.initUpdateInfo();
        mPresenter.getADInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
            mImmersionBar.init();
        }
        KLog.i("=====onCreate 构造1");

    }

    private void initView() {
        mHomeFragment = new HomeFragment();
        mFindFragment = new FindFragment();
        mMessageFragment = new MessageFragment();
        mMineFragment = new MineFragment();
        addFragments(0, mHomeFragment);
        addFragments(1, mMessageFragment);
        addFragments(2, mFindFragment);
        addFragments(3, mMineFragment);
        mLastCheckView = (TabItemView) findViewById(R.id.tab_home);
        mLastCheckView.setChecked(true);
        mPageVP.setOffscreenPageLimit(mFragments.length);
        mPageVP.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), mFragments));
    }

    private void addFragments(int position, Fragment fragment) {
        mFragments[position] = fragment;
    }

    @OnClick({R.id.tab_home, R.id.tab_message, R.id.tab_find, R.id.tab_mine, R.id.iv_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home://首页
                changeCheck((TabItemView) view, 0);
                break;
            case R.id.tab_message://消息
                toCheckLogin((TabItemView) view, 1, REQUEST_TO_LOGIN_MESSAGE);
                break;
            case R.id.tab_find://动态
                changeCheck((TabItemView) view, 2);
                break;
            case R.id.tab_mine://我的
                toCheckLogin((TabItemView) view, 3, REQUEST_TO_LOGIN_MINE);
                break;
            case R.id.iv_center:
                startActivityWithOptions(new Intent(this, HomeIssueCircleActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showAdDialog(AdvertisementBean bean) {
        new HomeAdvertisementDialog.Builder(mContext).loadUrl(bean.aVos.get(0).imgUrl).builder().show();
    }

    private void startActivityWithOptions(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions transitionActivity = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivity(intent, transitionActivity.toBundle());
        } else {
            startActivity(intent);
        }
    }

    private void toCheckLogin(TabItemView mView, int position, int requestCode) {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
        } else {
            changeCheck(mView, position);
        }
    }

    /**
     * 获取未读的消息数
     */
    public void initUnReadMsgCount() {
        unreadSystemPushCount = mPresenter.getUnReadPushCount();
        mPresenter.getUnread();
    }


    private void changeCheck(TabItemView mView, int position) {
        if (mView != mLastCheckView) {
            mLastCheckView.setChecked(false);
            mLastCheckView = mView;
            mLastCheckView.setChecked(true);
            mCurrentTabPosition = position;
            mPageVP.setCurrentItem(position, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_LOGIN_MESSAGE:
                    changeCheck(mMessageView, 1);
                    break;
                case REQUEST_TO_LOGIN_MINE:
                    changeCheck(mMineView, 3);
                    mFragments[3].onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(OnMessageCountChangeBean.class)
                .subscribe(new Action1<OnMessageCountChangeBean>() {
                    @Override
                    public void call(OnMessageCountChangeBean conversationEvent) {
                        mPresenter.getUnread();
                    }
                });
    }

    public static MainActivity getInstance() {
        return mInstance;
    }

    public void addCount() {
        unreadSystemPushCount++;
        mPresenter.getUnread();
    }

    /**
     * 清除系统推送未读消息提示数量
     */
    public void clearSystemPushCount() {
        unreadSystemPushCount = 0;
        mPresenter.getUnread();
    }

    public void clearMsgCountByLogout() {
        unreadSystemPushCount = 0;
        mMessageView.setNum(unreadSystemPushCount);
    }

    public int getUnreadSystemPushCount() {
        return unreadSystemPushCount;
    }


    @Override
    public void showDownDialog(final UpdateAPPBean bean) {
        DownShowAPKDialogKN dialog = new DownShowAPKDialogKN(this);
        dialog.setUpdateBean(bean);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.onUpdateDialogDismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && bean.getIsVersionStatus() == 2) {
                    back();
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
    }



    @Override
    public void updateUnReadMsgCount(int count) {
        mMessageView.setNum(unreadSystemPushCount + count);
        mMessageFragment.setUnReadPushCount(unreadSystemPushCount);
    }

    private ContactObserverManager.ContactObserverListener mContactListener;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactObserverManager.getInstance().detachObserverable(mContactListener);
        if (this.mImmersionBar != null) {
            this.mImmersionBar.destroy();
        }
    }
}
