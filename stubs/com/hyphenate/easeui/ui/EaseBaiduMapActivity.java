// Stand-in for com.hyphenate.easeui.ui.EaseBaiduMapActivity: no map renderer here. Opened with a position it shows that one; opened without, it asks the location device for the current position and address, shows them and sends them back (latitude, longitude, address).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class EaseBaiduMapActivity extends Activity {
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the position only as text in a layout built in code; EaseUI's activity draws a
        // Baidu map from its layout and marks the position on it.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final TextView text = new TextView(this);
        root.addView(text);
        final Button send = new Button(this);
        send.setText("发送");
        send.setVisibility(View.GONE);
        root.addView(send);
        if (getIntent().hasExtra("latitude")) {
            show(text, getIntent().getStringExtra("address"), getIntent().getDoubleExtra("latitude", 0),
                    getIntent().getDoubleExtra("longitude", 0));
        } else {
            text.setText("无法获取到您的位置信息");
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation location) {
                    // A null location is not checked here; EaseUI's listener returns at once when
                    // the location is null.
                    show(text, location.getAddrStr(), location.getLatitude(), location.getLongitude());
                    send.setVisibility(View.VISIBLE);
                    send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(RESULT_OK, new Intent().putExtra("latitude", location.getLatitude())
                                    .putExtra("longitude", location.getLongitude())
                                    .putExtra("address", location.getAddrStr()));
                            finish();
                        }
                    });
                }
            });
            locationClient.start();
        }
        Button back = new Button(this);
        back.setText("取消");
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

    private static void show(TextView text, String address, double latitude, double longitude) {
        text.setText((address == null ? "" : address + "\n") + latitude + ", " + longitude);
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
