/*
 * Contact list layout that holds a ListView and an EaseSidebar, and drives a BaseContactAdapter
 * for filtering and refreshes. Refresh requests go through a Handler message, so the adapter is
 * notified on the handler's thread and not the caller's. Sidebar visibility can be switched after
 * inflation through setShowSiderBar.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseContactAdapter;
import com.hyphenate.easeui.widget.EaseSidebar;

public class ServiceContactListView extends RelativeLayout {


    protected boolean showCheckBox = false;

    protected Context context;

    protected EaseSidebar sidebar;

    protected ListView listView;

    /**
     * Read only in init; setShowSiderBar changes the view directly and does not update this field.
     */
    protected boolean showSiderBar;

    protected BaseContactAdapter adapter;

    /**
     * primary color
     */
    protected int primaryColor;

    /**
     * size of primary color
     */
    protected int primarySize;

    /**
     * color of the initial letter
     */
    protected int initialLetterColor;

    /**
     * background of the initial letter
     */
    protected Drawable initialLetterBg;

    public ServiceContactListView(Context context) {
        super(context);
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public ServiceContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and binds listView and sidebar; the one- and
        // three-argument constructors do not call init.
        init(context, attrs);
    }

    public ServiceContactListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.layout_service_contact_list_view, this, true);
        listView = (ListView) this.findViewById(com.bm.jszb.R.id.list);
        sidebar = (EaseSidebar) this.findViewById(R.id.sidebar);
        // The field is false during construction, so the sidebar starts hidden.
        if (!showSiderBar) {
            sidebar.setVisibility(View.GONE);
        }
    }

    static final int MSG_UPDATE_LIST = 0;

    /**
     * Created with no Looper argument, so it binds to the thread that builds the view.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_LIST:
                    // Does nothing until an adapter has been assigned.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void refresh() {
        // Posting a message and not calling notifyDataSetChanged directly lets refresh be called
        // from another thread.
        Message msg = handler.obtainMessage(MSG_UPDATE_LIST);
        handler.sendMessage(msg);
    }

    public void filter(CharSequence str) {
        // Hands the query to the adapter's Filter, which needs adapter to be set first.
        adapter.getFilter().filter(str);
    }

    public ListView getListView() {
        return listView;
    }

    public BaseContactAdapter getAdapter(){
        return adapter;
    }

    /**
     * Uses sidebar, so it must run after init has bound it.
     */
    public void setShowSiderBar(boolean showSiderBar) {
            if (showSiderBar) {
                sidebar.setVisibility(View.VISIBLE);
            } else {
                sidebar.setVisibility(View.GONE);
            }
    }
}
