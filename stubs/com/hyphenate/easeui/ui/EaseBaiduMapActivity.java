// Stand-in for com.hyphenate.easeui.ui.EaseBaiduMapActivity: no map renderer or location device here; it shows a location it is given and has none to send.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseBaiduMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        if (getIntent().hasExtra("latitude")) {
            text.setText(getIntent().getStringExtra("address") + "\n"
                    + getIntent().getDoubleExtra("latitude", 0) + ", " + getIntent().getDoubleExtra("longitude", 0));
        } else {
            text.setText("无法获取到您的位置信息");
        }
        root.addView(text);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }
}
