// Stand-in for com.hyphenate.easeui.widget.EaseContactList: a contact list with its letter index bar, built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EaseUI's contact list, this stub shows no floating letter while the index bar is touched.
 */
public class EaseContactList extends LinearLayout {
    private final ListView listView;
    private EaseContactAdapter adapter;
    private boolean showCheckBox;

    public EaseContactList(Context context) {
        this(context, null);
    }

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        EaseSidebar sidebar = new EaseSidebar(context);
        addView(sidebar, new LayoutParams((int) (24 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.MATCH_PARENT));
        sidebar.setListView(listView);
    }

    /** Shows the users, ordered by index letter ("#" last) and name. */
    public void init(List<EaseUser> users) {
        // EaseUI's init keeps the order it is given; this stub sorts a copy itself, and a null
        // list gives an empty one.
        List<EaseUser> sorted = users == null ? new ArrayList<EaseUser>() : new ArrayList<>(users);
        java.util.Collections.sort(sorted, new java.util.Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser a, EaseUser b) {
                String la = a.getInitialLetter();
                String lb = b.getInitialLetter();
                if (!la.equals(lb)) {
                    return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
                }
                return a.getNick().compareTo(b.getNick());
            }
        });
        adapter = new EaseContactAdapter(getContext(), 0, sorted);
        adapter.setShowCheckBox(showCheckBox);
        listView.setAdapter(adapter);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        if (adapter != null) {
            adapter.setShowCheckBox(showCheckBox);
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ListView getListView() {
        return listView;
    }

    public EaseContactAdapter getAdapter() {
        return adapter;
    }
}
