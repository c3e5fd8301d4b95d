/*
 * Collects a search text and hands it back to the calling screen as an activity result. Tapping
 * cancel returns an empty string, while the keyboard's search action returns whatever was typed.
 * Both paths go through searchOrCloseActivity, which sets the result, hides the keyboard, closes
 * the screen and fades it out.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class SearchPageActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.et_search)
    EditText search;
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
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchOrCloseActivity(0);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isFinal = false;
                // Other editor actions return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchOrCloseActivity(1);
                    isFinal = true;
                }
                return isFinal;
            }
        });

    }
    public static final int SEARCH_CONTENT_REQUEST = 100;
    public static final int SEARCH_CONTENT_RESPONSE = 101;
    public static final String SEARCH_CONTENT="search_content";

    /**
     * 搜索内容或关闭此页面
     * @param type  0-关闭  1-搜索
     */
    private void searchOrCloseActivity(int type) {
        Intent intent  = new Intent();
        switch (type) {
            case 0:
                // Cancel still sends a result, with empty text, so the caller gets
                // SEARCH_CONTENT_RESPONSE in both cases and cannot tell a cancel from an empty
                // search by the code alone.
                intent.putExtra(SEARCH_CONTENT,"");
                break;
            case 1:
                String searchContent = search.getText().toString();
                intent.putExtra(SEARCH_CONTENT,searchContent);
                break;
        }
        // A type other than 0 or 1 matches no case and returns an intent without SEARCH_CONTENT.
        setResult(SEARCH_CONTENT_RESPONSE,intent);
        // The keyboard is hidden before finish, while the focused view and its window token still
        // exist.
        hintKbTwo();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_page;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void hintKbTwo() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view or its window token may be null, in which case nothing is hidden.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
