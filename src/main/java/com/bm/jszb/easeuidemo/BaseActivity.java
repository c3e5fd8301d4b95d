package com.bm.jszb.easeuidemo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.jszb.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * The base of the chat part's screens: an action bar (back, title, an optional right button)
 * over the content layout of getContentLayoutId(), butterknife binding, then findView() and
 * init(); a loading dialog for requests; a click listener for the screen's views.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    /** The action bar's right button (hidden until setRightButton). */
    protected TextView rightButton;
    /** The dialog of showLoadingDialog / dismissLoading. */
    protected LoadingDialog loadingDialog;
    /** A dialog that a screen may show while it waits. */
    protected ProgressDialog progressDialog;
    private RelativeLayout actionbar;
    private TextView titleView;
    private FrameLayout contentContainer;

    /** The layout of the screen's content; 0 for content set by setContentLayout. */
    protected abstract int getContentLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buildActionbar());
        contentContainer = new FrameLayout(this);
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (getContentLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getContentLayoutId(), contentContainer, true);
        }
        setContentView(root);
        ButterKnife.bind(this);
        findView();
        init();
    }

    private View buildActionbar() {
        int pad = dp(12);
        actionbar = new RelativeLayout(this);
        actionbar.setBackgroundColor(Color.WHITE);
        actionbar.setMinimumHeight(dp(48));
        TextView back = new TextView(this);
        back.setText("\u2039");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionbar.addView(back, backParams);
        titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        actionbar.addView(titleView, titleParams);
        rightButton = new TextView(this);
        rightButton.setPadding(pad, 0, pad, 0);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightButton();
            }
        });
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionbar.addView(rightButton, rightParams);
        return actionbar;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows view as the content (for screens whose content is built in code). */
    protected void setContentLayout(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    /** Called after the content is bound, before init(). */
    protected void findView() {
    }

    /** Called last in onCreate. */
    protected void init() {
    }

    protected void setActionbarTitle(String title) {
        titleView.setText(title);
    }

    protected void setActionbarVisibility(boolean visible) {
        actionbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the right button with this text; a tap calls clickRightButton(). */
    protected void setRightButton(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
    }

    protected void clickRightButton() {
    }

    /** The action bar's back button; closes the screen. */
    public void back(View view) {
        finish();
    }

    /** Clicks of the views that a screen hands this activity to; a screen overrides it. */
    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
