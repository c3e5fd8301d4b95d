/*
 * Group admin menu that opens ChangeGroupManagerActivity in one of two modes. toChange copies
 * every launch extra, adds the mode and starts the screen for a result. Each mode has its own
 * request code. An OK from the deputy mode marks this screen's result OK and stays open, while an
 * OK from the owner mode marks it OK and closes.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 群管理：设置副群主、变更群主。
 * 启动时带GROUP_ID与GROUP_USERS，原样交给ChangeGroupManagerActivity；有改动时以RESULT_OK返回
 */
public class GroupManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request code tells onActivityResult which mode has returned.
     */
    private static final int REQUEST_CHANGE_MANAGER = 100;
    private static final int REQUEST_CHANGE_OWNER = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager;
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
        findViewById(R.id.tv_set_manager).setOnClickListener(this);
        findViewById(R.id.tv_change_owner).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_manager:
                toChange(ChangeGroupManagerActivity.TYPE_CHANGE_MANAGER, REQUEST_CHANGE_MANAGER);
                break;
            case R.id.tv_change_owner:
                toChange(ChangeGroupManagerActivity.TYPE_CHANGE_OWNER, REQUEST_CHANGE_OWNER);
                break;
            default:
                break;
        }
    }

    private void toChange(int type, int requestCode) {
        Intent intent = new Intent(this, ChangeGroupManagerActivity.class);
        // Extras are copied before TYPE is put, so the mode overrides any TYPE already in the
        // launch extras.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra(ChangeGroupManagerActivity.TYPE, type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves this screen's result unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHANGE_MANAGER:
                // Stays open so further changes can be made; the caller still sees RESULT_OK.
                setResult(RESULT_OK);
                break;
            case REQUEST_CHANGE_OWNER:
                // 群主已转让，不能再管理本群
                setResult(RESULT_OK);
                back();
                break;
            default:
                break;
        }
    }
}
