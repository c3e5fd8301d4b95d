package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of users (the map set by setContactsMap) with its letter index, in a container that
 * subclasses may add views to. initView() and setUpView() run once the activity exists;
 * refresh() shows the map again.
 */
public class MyEaseContactListFragment extends Fragment {
    protected FrameLayout contentContainer;
    protected ListView listView;
    protected EaseContactAdapter adapter;
    private EaseContactList contactListLayout;
    private Map<String, EaseUser> contactsMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentContainer = new FrameLayout(getActivity());
        contactListLayout = new EaseContactList(getActivity());
        contentContainer.addView(contactListLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return contentContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        listView = contactListLayout.getListView();
    }

    /** Shows the users of the map. */
    protected void setUpView() {
        show();
    }

    /** Shows the users of the map again (after setContactsMap). */
    public void refresh() {
        show();
    }

    private void show() {
        List<EaseUser> users = contactsMap == null ? new ArrayList<EaseUser>() : new ArrayList<>(contactsMap.values());
        contactListLayout.init(users);
        adapter = contactListLayout.getAdapter();
    }

    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        this.contactsMap = contactsMap;
    }

    public EaseContactList getContactListLayout() {
        return contactListLayout;
    }
}
