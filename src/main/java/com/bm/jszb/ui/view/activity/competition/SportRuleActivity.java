/*
 * Displays the competition rules page by inflating a fixed layout in onCreate, with no other
 * logic.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bm.jszb.R;

/**
 * 赛事规则界面
 */

public class SportRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportrule);

    }
}
