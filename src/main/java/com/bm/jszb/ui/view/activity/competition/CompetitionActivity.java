/*
 * Tabbed competition screen with an online and an offline fragment, titled in the same order by
 * getTypes. The first tab shown comes from the SHOW_INDEX extra and defaults to 0, the online tab.
 * The right title icon is hidden.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bm.jszb.ui.BaseTitleTabActivity;
import com.bm.jszb.ui.view.fragment.sport.OffLineCompetitionFragment;
import com.bm.jszb.ui.view.fragment.sport.OnLineCompetitionFragment;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.WebViewBeanFactory;

/**
 * 比赛
 */

public class CompetitionActivity extends BaseTitleTabActivity {
    public static final String SHOW_INDEX = "SHOW_INDEX";

    private String url;

    @Override
    protected Fragment[] getFragments() {
        // Array order matters: index 0 and 1 must line up with the titles in getTypes and with the
        // values passed in SHOW_INDEX.
        return new Fragment[]{new OnLineCompetitionFragment(), new OffLineCompetitionFragment()};
    }

    @Override
    protected String[] getTypes() {
        return new String[]{"线上", "线下"};
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // With no extra the default 0 selects the online tab, and 1 selects the offline tab.
        int index = getIntent().getIntExtra(SHOW_INDEX, 0);
        showByIndex(index);
        showOrHideRightIcon(false);
    }


    private void toWebActivity() {
        JumpActivityUtil.JumpToWebViewActivity(this,
                WebViewBeanFactory.createNetWebViewBean("发起赛事", url)
        );
    }
}
