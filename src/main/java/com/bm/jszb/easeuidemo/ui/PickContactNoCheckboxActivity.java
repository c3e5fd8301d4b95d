/*
 * Shows every contact DemoHelper holds in an EaseContactList built in code. A tap passes its
 * position to onListItemClick, which reads the user from contactAdapter, so that field must be the
 * adapter taken from this list after it is filled.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;

import java.util.ArrayList;

/**
 * Picks one contact from the list. By default the screen answers RESULT_OK with the contact's
 * user name under "username"; a subclass decides otherwise in onListItemClick.
 */
public class PickContactNoCheckboxActivity extends BaseActivity {
    /**
     * Taken from the list after it is filled; click positions index into it.
     */
    protected EaseContactAdapter contactAdapter;

    @Override
    protected int getContentLayoutId() {
        // 0 means no layout resource; the contact list is built and set in init().
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("选择联系人");
        EaseContactList contactList = new EaseContactList(this);
        // All contacts are listed, including any flagged deleted.
        contactList.init(new ArrayList<EaseUser>(DemoHelper.getInstance().getContactList().values()));
        contactAdapter = contactList.getAdapter();
        contactList.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(position);
            }
        });
        setContentLayout(contactList);
    }

    protected void onListItemClick(int position) {
        // The position comes straight from the click listener on the same list that owns this
        // adapter.
        EaseUser user = contactAdapter.getItem(position);
        // The result must be set before finish() for the caller to receive it.
        setResult(RESULT_OK, new Intent().putExtra("username", user.getUsername()));
        finish();
    }
}
