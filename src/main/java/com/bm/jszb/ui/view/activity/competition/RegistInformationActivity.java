/*
 * Shows the sign-up information selection screen and finds its project and group rows when the
 * view is bound. It acts as a click listener, but its onClick has only a default branch, so no
 * click on any view does anything.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 线上大赛报名信息选择界面
 */

public class RegistInformationActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Both rows are assigned only in initView and are not read elsewhere in this class.
     */
    private RelativeLayout projectRelativeLayout;
    private RelativeLayout groupRelativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerinfomation;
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
        initView();
    }

    private void initView(){
        // findViewById returns null if the layout lacks the id, and the cast fails if the view
        // there is not a RelativeLayout.
        projectRelativeLayout = (RelativeLayout)findViewById(R.id.projectRelativeLayout);
        groupRelativeLayout = (RelativeLayout)findViewById(R.id.groupRelativeLayout);

    }

    @Override
    public void onClick(View view) {
        // Every id falls into the empty default case, so adding behavior means adding a case for
        // that id.
        switch (view.getId()){
            default:
                break;
        }
    }
}
