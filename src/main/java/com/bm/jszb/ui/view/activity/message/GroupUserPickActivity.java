/*
 * Lets the user pick contacts and fans, then create a group, add the picks to a group or forward a
 * chat message to them, depending on the type in the GroupIntentBean extra. onBindView builds the
 * views and asks the presenter to load contacts. The presenter answers through onDataRefresh,
 * which creates or updates the contact list adapter. Ticking a contact row or coming back from the
 * fans screen edits the shared choice list, and both the avatar strip and the row checkboxes read
 * that list. The title-bar right button is handed to the presenter, and createGroup,
 * addUserToGroup and onSendToOtherMessage are the callbacks the view offers for those modes.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.SelectPersonAdapter;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.easeuidemo.utils.DisplayUtils;
import com.bm.jszb.ui.connectp2v.IGroupUserPickACB;
import com.bm.jszb.ui.presenter.GroupUserPickPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.HorizontalItemDecoration;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.widgets.PartyItemView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户选择界面
 */
public class GroupUserPickActivity extends BaseActivity<IGroupUserPickACB, GroupUserPickPresenter> implements IGroupUserPickACB {
    public static final String SETTING_BEAN = "SETTING_BEAN";
    public static final int FUNCTION_CREATE_GROUP = 0x01;//  功能为创建群组
    public static final int FUNCTION_SEND_TO_OTHER_MESSAGE = 0x02;// 功能为转发给朋友
    public static final int FUNCTION_GET_OTHER_USER = 0x03;// 功能为选择朋友, 再将选中的朋友返回
    /**
     * Add-to-group mode, which GroupUserActivity sets when it opens this screen.
     */
    public static final int FUNCTION_ADD_USER_TO_GROUP = 0x04;
    public static final String ENABLE_USERS = "ENABLE_USERS";// 不可选择的用户
    /**
     * Result extra key; onAddUsersSuccess puts the chosen users' mark names under it, joined by
     * '、'.
     */
    public static final String RETURN_IDS = "RETURN_CONTENT";
    SelectPersonAdapter adapter;
    @BindView(R.id.rv_select_person)
    RecyclerView rv_select_person;
    /**
     * The current selection. It is handed to the strip adapter in onBindView and afterwards
     * changed in place, followed by notifyDataSetChanged; getView also reads it to tick rows.
     */
    private List<EaseUser> choice = new ArrayList<>();
    private ListView listView;
    private PickContactAdapter contactAdapter;
    private HashMap<String, String> map_selected_users;
    private List<String> list_selected_users_avatar;
    @BindView(R.id.prt_fans)
    PartyItemView mChoiceFansView;
    private GroupIntentBean bean;
    private static final int REQUEST_CHOICE_FANS = 0x64;
    @BindView(R.id.et_search)
    EditText mSearchET;
    /**
     * Users that cannot be toggled, taken from the ENABLE_USERS extra; it is null when the caller
     * sent none, which is why each use checks isEmpty first.
     */
    private ArrayList<EaseUser> enableList;
    /**
     * Set in onBindView to three fifths of the screen width, multiplied before dividing, e.g. 1080
     * px gives 648; item_view_width holds one avatar's width from dimens.
     */
    int maxWidth = -1;
    float item_view_width = -1;

    /**
     * Fans picked on ChoiceFansActivity; they are sent back to it as already chosen, and each OK
     * result replaces the whole list.
     */
    private ArrayList<FriendRelationBean> mChoiceFansList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_user_pick;
    }

    @Override
    public GroupUserPickPresenter getPresenter() {
        return new GroupUserPickPresenter();
    }

    @Override
    public IGroupUserPickACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        map_selected_users = new HashMap<>();
        list_selected_users_avatar = new ArrayList<>();
        enableList = getIntent().getParcelableArrayListExtra(ENABLE_USERS);
        adapter = new SelectPersonAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_person.setLayoutManager(manager);
        rv_select_person.setAdapter(adapter);
        rv_select_person.addItemDecoration(new HorizontalItemDecoration(19));/*设置item的间隔为19*/
        // The strip shows choice itself, so edits to choice appear there after a notify.
        adapter.setmData(choice);
        adapter.setOnDeleteItemListener(new SelectPersonAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteItemClick(EaseUser bean) {
                // A bean carrying only the ID is removed from the fans list, so whether it matches
                // depends on how FriendRelationBean defines equals.
                FriendRelationBean friendRelationBean = new FriendRelationBean();
                friendRelationBean.setId(bean.getId());
                mChoiceFansList.remove(friendRelationBean);

                if (contactAdapter != null){
                    // Redraws the contact rows so their checkboxes are read from choice again.
                    contactAdapter.notifyDataSetChanged();
                }
            }
        });

        listView = (ListView) findViewById(R.id.list);
        EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        // Contacts arrive later through onDataRefresh; until then contactAdapter is null, which
        // the search, delete and click paths guard against.
        mPresenter.initContactData();
        item_view_width = getResources().getDimension(R.dimen.item_select_person_width);// 从dimen文件中获取选择头像的宽度
        maxWidth = DisplayUtils.getScreenWidth(this) * 3 / 5;
        // Must run after listView is assigned above, since it installs the row click handler on
        // it.
        initListener();

        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the contacts load is not applied; filtering starts with the
                // next change after the adapter exists.
                if (contactAdapter != null) {
                    contactAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                        }
                    });
                }
            }
        });
        // SETTING_BEAN is required: the title, the fans row visibility, the function type and the
        // message ID all come from it.
        bean = getIntent().getParcelableExtra(SETTING_BEAN);
        String title = bean.getTitleName();
        if (!TextUtils.isEmpty(title)) {
            mTitleBarView.getmCenterTV().setText(title);
        }

        if (!bean.isShowChoiceFans()) {
            mChoiceFansView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {// 步骤按钮点击
        super.onRightViewClick(mRightView);
        mPresenter.onRightClick();
    }

    /**
     * Takes a View, the signature needed for a layout onClick handler. It sends the fans already
     * picked and the users that cannot be picked, each only when non-empty.
     */
    public void toChoiceFans(View view) {
        Intent intent = new Intent(this, ChoiceFansActivity.class);
        if (mChoiceFansList.size() > 0) {
            intent.putParcelableArrayListExtra("ALREADY_CHOICE_FANS", mChoiceFansList);
        }

        if (!ListUtil.isEmpty(enableList)) {
            intent.putParcelableArrayListExtra("ENABLE_FALSE_DATA", enableList);
        }
        startActivityForResult(intent, REQUEST_CHOICE_FANS);
    }

    @Override
    public void onDataRefresh(List<EaseUser> list) {
        // The first call builds the adapter and sizes its checked array from this list; later
        // calls only replace the list that getUsers returns, which the row click handler uses for
        // its bounds check.
        if (contactAdapter == null) {
            contactAdapter = new PickContactAdapter(GroupUserPickActivity.this, R.layout.adapter_em_row_contact, list);
            listView.setAdapter(contactAdapter);
        } else {
            contactAdapter.setUsers(list);
        }
    }

    @Override
    public int getFunctionType() {
        return bean.getType();
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EaseUser user = contactAdapter.getItem(position);
                // Users in enableList are ignored, so their checkbox never toggles; contains here
                // relies on EaseUser equality.
                if (!ListUtil.isEmpty(enableList) && enableList.contains(user)) {
                    return;
                }
                CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.checkbox);
                // 切换状态
                checkBox.toggle();

                // The checkbox has already toggled by now, but choice only changes when the
                // position lies within the adapter's user list.
                if (map_selected_users != null && contactAdapter != null && contactAdapter.getUsers() != null
                        && contactAdapter.getUsers().size() > position) {
                    // The new checked state decides between add and remove, so a second tap on a
                    // row removes the user again.
                    if (checkBox.isChecked()) {
                        choice.add(user);
                    } else {
                        choice.remove(user);
                    }
                }
                if (adapter != null) {
                    refreshAvatarList();
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    private void refreshAvatarList() {

    }


    @Override
    public void createGroup() {// 创建群组
        // Passes the whole choice list, which may be empty, to the presenter.
        mPresenter.createByService(choice, this);
    }


    @Override
    public void addUserToGroup() {// 添加成员到群组中
        List<EaseUser> list = choice;
        // An empty selection returns silently; otherwise the IDs are joined by CommonUtils and
        // sent with the bean, which carries the group ID set by the caller.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        String ids = CommonUtils.joinContactEaseUser(list);
        mPresenter.addGroupUsers(ids, bean, list);
    }

    @Override
    public void onSendToOtherMessage() {// 发送消息给其他人
        // With nothing chosen the screen just closes. Otherwise the message is looked up by the
        // bean's msgId, and only video, text and image types are forwarded; any other type is
        // dropped. finish runs in every case.
        if (choice.size() != 0) {// 只有用户选择了才能发送
            String msgId = bean.getMsgId();
            EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(msgId);
            EMMessage.Type messageType = emMessage.getType();

            if (messageType == EMMessage.Type.VIDEO){// 视频类消息
                mPresenter.sendVideo(emMessage, choice);
            } else if (messageType == EMMessage.Type.TXT){
                mPresenter.sendText(emMessage, choice);
            } else if (messageType == EMMessage.Type.IMAGE){
                mPresenter.sendImg(emMessage, choice);
            }
        }
        finish();
    }

    @Override
    public void onChoiceGroupUser() {
    }

    @Override
    public void onAddUsersSuccess(List<EaseUser> list) {
        // Names are joined with '、'. A null entry adds no name but still gets a separator, e.g.
        // [A, null, B] gives "A、、B".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            if (list.get(i) != null) {
                sb.append(list.get(i).getMarkName());
            }
        }
        // The mark names are stored under RETURN_IDS; GroupUserActivity forwards this Intent
        // unchanged to its own caller.
        setResult(RESULT_OK, new Intent().putExtra(RETURN_IDS, sb.toString()));
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Newly returned fans are added to choice unless they are already in it. Fans picked
        // before but missing from the returned list are removed. E.g. previous {A, B} and returned
        // {B, C} add C, keep B and drop A.
        if (requestCode == REQUEST_CHOICE_FANS && resultCode == RESULT_OK) {
            ArrayList<FriendRelationBean> list = data.getParcelableArrayListExtra("NEW_CHOICE_FANS");
            for (FriendRelationBean relationBean : list) {
                // Each fan is rebuilt as an EaseUser with its name, ID and avatar; contains and
                // remove on choice depend on EaseUser equality.
                EaseUser user = new EaseUser();
                user.setMarkName(relationBean.getNickName());
                user.setId(relationBean.getId());
                user.setAvatar(relationBean.getHeadImg());

                if (!choice.contains(user)){
                    choice.add(user);
                }
            }

            for (FriendRelationBean relationBean : mChoiceFansList) {// 选中的 - 已经选中并在新集合中包含的 - > 剩下的为取消选择的

                if (!list.contains(relationBean)){//返回的集合中不包含之前的
                    EaseUser user = new EaseUser();
                    user.setMarkName(relationBean.getNickName());
                    user.setId(relationBean.getId());
                    user.setAvatar(relationBean.getHeadImg());

                    choice.remove(user);
                }
            }

            // The returned list becomes the baseline, so the next ChoiceFansActivity launch starts
            // from it.
            mChoiceFansList = list;

            // Only the strip is refreshed here; contact rows pick up the change the next time they
            // are drawn.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Contact row adapter that sets each row's checkbox from choice on every getView, so a
     * recycled row never keeps a stale tick.
     */
    private class PickContactAdapter extends EaseContactAdapter {

        private List<EaseUser> users;
        private boolean[] isCheckedArray;

        public PickContactAdapter(Context context, int resource, List<EaseUser> users) {
            super(context, resource, users);
            isCheckedArray = new boolean[users.size()];
            this.users = users;
        }

        public List<EaseUser> getUsers() {
            return users;
        }

        public void setUsers(List<EaseUser> users) {
            this.users = users;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            EaseUser username = getItem(position);
            CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.checkbox);
            // A user in enableList gets a disabled checkbox, which still shows ticked when that
            // user is in choice.
            if (!ListUtil.isEmpty(enableList) && enableList.contains(username)) {
                checkBox.setEnabled(false);
                checkBox.setChecked(choice.contains(username));
            } else {
                checkBox.setEnabled(true);
                if (choice.contains(username)) {// 判断是否选中
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            ImageView avatarIV = (ImageView) view.findViewById(R.id.avatar);
            TextView nameTV = (TextView) view.findViewById(R.id.name);
            return view;
        }

    }
}
