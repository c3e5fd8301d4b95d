/*
 * Hosts the messaging page, embedding a conversation list as a child fragment and adding
 * status-bar space to the title on API 23 and later. The title's function icon opens a popup menu
 * whose items start scanning, group creation, friend adding or group search. The scanner runs for
 * a result under REQUEST_QR_SAO, and onActivityResult hands a successful result to
 * JumpActivityUtil. setUnReadPushCount passes an unread count into the embedded list once it
 * exists.
 */
package com.bm.jszb.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.ui.ConversationListFragment;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IMessageFCB;
import com.bm.jszb.ui.presenter.MessageFP;
import com.bm.jszb.ui.view.activity.message.AddFriendActivity;
import com.bm.jszb.ui.view.activity.message.ContactActivity;
import com.bm.jszb.ui.view.activity.sao.CaptureActivity;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.lang.reflect.Field;

public class MessageFragment extends BaseFragment<IMessageFCB, MessageFP> implements IMessageFCB {
    /**
     * Ties the scanner launch to its result in onActivityResult.
     */
    private static final int REQUEST_QR_SAO = 103;
    @BindView(R.id.rl_title_convert)
    RelativeLayout mTitleConvertView;
    @BindView(R.id.tv_title)
    View mTitleView;
    @BindView(R.id.iv_function)
    ImageView mEFunctionIV;
    private ConversationListFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageFP getPresenter() {
        return new MessageFP();
    }

    @Override
    public IMessageFCB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //IM会话列表页面
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConversationListFragment) {
            // Reuses a list already in the container, such as one the child fragment manager
            // restored after recreation, so a second list is not stacked on top of it.
            fragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        } else {
            fragment = new ConversationListFragment();
            // Only a newly created list is committed; the stored reference is what
            // setUnReadPushCount talks to.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        // Runs after binding because it changes mTitleConvertView's padding and height.
        initTitle();
    }

    @OnClick(R.id.iv_function)
    public void onClick(View view) {
        // The id check makes the method do nothing for any other view.
        if (view.getId() == R.id.iv_function) {
            PopupMenu popup = new PopupMenu(getActivity(), view);
            popup.getMenuInflater().inflate(R.menu.im_funciton, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.qr_sao:
                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_QR_SAO);
                            break;
                        case R.id.group_chat:
                            JumpActivityUtil.JumpToCreateGroupActivity(getActivity());
                            break;
                        case R.id.add_frd:
                            startActivity(new Intent(getActivity(), AddFriendActivity.class));
                            break;
                        case R.id.search_group:
                            JumpActivityUtil.JumpToSearchHotActivity(MessageFragment.this);
                            break;
                    }
                    // Returns true for every item, including ids not listed above, so the click
                    // always counts as handled.
                    return true;
                }
            });
            //强制显示icon
            try {
                // Reads PopupMenu's private mPopup helper by reflection to force icons to show. If
                // the field is missing or of another type, the exception is only printed and the
                // popup still opens without forced icons.
                Field field = popup.getClass().getDeclaredField("mPopup");
                field.setAccessible(true);
                MenuPopupHelper helper = (MenuPopupHelper) field.get(popup);
                helper.setForceShowIcon(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.show();
        }
    }

    @OnClick(R.id.tv_to_contact)
    public void toContact(View view) {
        // Opens the contact screen with FUNCTION_TYPE set to 2.
        startActivity(new Intent(getActivity(), ContactActivity.class).putExtra("FUNCTION_TYPE", 2));
    }

    private void initTitle() {
        // On older releases the title keeps its layout padding and height.
        if (Build.VERSION.SDK_INT >= 23) {
            //给title设置paddingTop和增高了statusBarHeight的高度
            int statusBarHeight = DensityUtils.dip2px(getActivity(), 25.0f);
            mTitleConvertView.setPadding(mTitleConvertView.getPaddingLeft(), statusBarHeight,
                    mTitleConvertView.getPaddingRight(), mTitleConvertView.getPaddingBottom());
            ViewGroup.LayoutParams lp = mTitleConvertView.getLayoutParams();
            // The same pixel amount is added to the height so the content keeps its room. For
            // example, a 48 px title with a 50 px inset becomes 98 px tall with 50 px of top
            // padding.
            lp.height = lp.height + statusBarHeight;
            mTitleConvertView.setLayoutParams(lp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored here.
        if (requestCode == REQUEST_QR_SAO && resultCode == Activity.RESULT_OK) {
            JumpActivityUtil.JumpToSaoResult(getContext(), data, this);
        }
    }

    public void setUnReadPushCount(int unReadPushCount) {
        // fragment is set in onBindView, so counts that arrive earlier are dropped.
        if (fragment != null) {
            fragment.refreshPushUnreadCount(unReadPushCount);
        }
    }
}
