/*
 * Builds the group screen in code. It looks up the group named by the "groupId" extra in the chat
 * client's group manager and closes at once when there is none. Otherwise it shows the
 * description, the owner and a list of member names, each name resolved by nameOf.
 */
package com.bm.jszb.easeuidemo.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.jszb.easeuidemo.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of the group "groupId" as the chat client knows it: name, description, owner and
 * members.
 */
public class GroupDetailsActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        // 0 means no layout resource; init() builds the views and sets them with setContentLayout.
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        EMGroup group = EMClient.getInstance().groupManager().getGroup(getIntent().getStringExtra("groupId"));
        // No group under that id: the screen closes before any view is built.
        if (group == null) {
            finish();
            return;
        }
        // The group name followed by the member count, e.g. a group of 12 is titled "name(12)".
        setActionbarTitle(group.getGroupName() + "(" + group.getMemberCount() + ")");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 this is 32 px; the owner line uses half of it above and
        // below.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView description = new TextView(this);
        // A placeholder text replaces an empty or missing description.
        description.setText(TextUtils.isEmpty(group.getDescription()) ? "暂无群简介" : group.getDescription());
        content.addView(description);
        TextView owner = new TextView(this);
        owner.setTextColor(Color.GRAY);
        owner.setText("群主：" + nameOf(group.getOwner()));
        owner.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(owner);
        List<String> members = new ArrayList<>();
        for (String member : group.getMembers()) {
            members.add(nameOf(member));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
        // Height 0 with weight 1 gives the member list all the space left below the two text
        // lines.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentLayout(content);
    }

    private static String nameOf(String username) {
        EaseUser user = EaseUserUtils.getUserInfo(username);
        // The nickname when one is set, else the raw user name.
        return TextUtils.isEmpty(user.getNick()) ? username : user.getNick();
    }
}
