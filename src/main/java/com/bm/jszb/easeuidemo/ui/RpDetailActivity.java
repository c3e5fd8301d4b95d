/*
 * Hosts RpDetailFragment as a full-window screen and hands it all intent extras as its arguments.
 * It reuses the em_activity_chat layout and hides its title bar.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.bm.jszb.R;
import com.bm.showbaselibrary.widget.TitleBarView;

public class RpDetailActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the window lay out over the whole screen, beyond the usual system
        // decoration limits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(com.bm.jszb.R.layout.em_activity_chat);
        TitleBarView titleBarView=(TitleBarView)findViewById(R.id.title_bar_view_id);
        // The bar is hidden, but the back listener, title text and colour below are still applied
        // to it.
        titleBarView.setVisibility(View.GONE);
        titleBarView.getmLeftTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.getmRightTV().setVisibility(View.GONE);
        titleBarView.getmCenterTV().setText("红包详情");
        titleBarView.setBGColor(R.color.redPacket);
        RpDetailFragment fg=new RpDetailFragment();
        fg.setArguments(getIntent().getExtras());
        // replace puts the fragment into the layout's container view.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fg).commit();
    }
}
