/*
 * Lists stored invitation messages addressed to the signed-in user. onCreate loads every message
 * from InviteMessgeDao and keeps only those whose recipient equals the user id from
 * SharedPreferencesUser. The filtered list is shown through NewFriendsMsgAdapter.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.adapter.NewFriendsMsgAdapter;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsMsgActivity extends BaseActivity {
	private ListView listView;
	
	@Override
	protected void init() {
		super.init();
		
	}

	@Override
	protected void findView() {
		super.findView();

	}
	@Override
	protected int getContentLayoutId() {
		return R.layout.em_activity_new_friends_msg;
	}
	@Override
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle("新的朋友"); //set toolbar 内的文字
        listView = (ListView) findViewById(R.id.list);
		InviteMessgeDao dao = new InviteMessgeDao(this);
		List<InviteMessage> msgs = dao.getMessagesList();
		List<InviteMessage> msgs_ = new ArrayList<>();
		for (InviteMessage msg : msgs) {
			// Messages with a null or empty recipient are skipped before the comparison, so they
			// never match.
			if (!TextUtils.isEmpty(msg.getTo()) && msg.getTo().equals(SharedPreferencesUser.getInstance().getUserId())) {
				msgs_.add(msg);
			}
		}
		NewFriendsMsgAdapter adapter = new NewFriendsMsgAdapter(this, 1, msgs_);
		listView.setAdapter(adapter);
		//设置adapter
    }

	@Override
	public void back(View view) {
		// The back control simply closes the screen without returning a result.
		finish();
	}
}
