/*
 * A vote screen activity that sets no layout and whose click handler does nothing.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 投票界面
 */

public class VoteDetialActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
