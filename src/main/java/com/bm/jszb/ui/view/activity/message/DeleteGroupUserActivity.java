/*
 * Lets the user pick members of a group and remove them from it. The group id and the member list
 * arrive in the launching Intent. Members are shown in a vertical list that the search box
 * filters. Each pick or unpick comes back through the choice listener callbacks, which mirror it
 * into a horizontal strip of chosen users whose container is hidden while the strip is empty.
 * Tapping the right title view sends the chosen ids to the server; on success it returns the
 * chosen names, comma-joined, as the result and closes.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.DeleteGroupUserAdapter;
import com.bm.jszb.adapter.DeleteGroupUserChoiceAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnGroupUserChoiceListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.HorizontalItemDecoration;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.NormalItemDecoration;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteGroupUserActivity extends BaseActivity implements OnGroupUserChoiceListener {
    public static String GROUP_USER = "GROUP_USER";
    public static String GROUP_ID = "GROUP_ID";
    public static String RETURN_USERS = "RETURN_USERS";

    @BindView(R.id.rv_group_user)
    RecyclerView mGroupUserRV;
    @BindView(R.id.rv_select_person)
    RecyclerView mChoiceUserRV;
    @BindView(R.id.et_search)
    EditText mSearchEditText;
    @BindView(R.id.ll_choice)
    View mChoiceConvertView;

    private DeleteGroupUserAdapter mGroupUserAdapter;
    private DeleteGroupUserChoiceAdapter mChoiceAdapter;
    /**
     * Read from the launching Intent in onBindView and sent unchanged in the removal request.
     */
    private String groupId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_group_user;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the request is made directly from the activity.
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra(GROUP_ID);
        // Both adapters are created before the text watcher is attached, because afterTextChanged
        // and the choice callbacks use them.
        initChoiceRV();
        initGroupUserRV();

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the filter on the whole current text, not just the changed
                // part.
                mGroupUserAdapter.getFilter().filter(mSearchEditText.getText());
            }
        });

        // Starting from a count of 0 hides the chosen-user container until the first pick.
        onTopChoiceChanged(mChoiceConvertView,0);
    }

    private void initChoiceRV() {
        mChoiceAdapter = new DeleteGroupUserChoiceAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mChoiceUserRV.setLayoutManager(manager);
        mChoiceUserRV.setAdapter(mChoiceAdapter);
        mChoiceUserRV.addItemDecoration(new HorizontalItemDecoration(19));
    }

    private void initGroupUserRV() {
        mGroupUserAdapter = new DeleteGroupUserAdapter();
        mGroupUserAdapter.setmListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mGroupUserRV.setLayoutManager(manager);
        mGroupUserRV.setAdapter(mGroupUserAdapter);
        mGroupUserRV.addItemDecoration(new NormalItemDecoration(this, manager.getOrientation())
                .setDrawable(getResources().getDrawable(R.drawable.layer_list_main_marge_divider)));

        // Members come only from the launching Intent; this screen does not load them from the
        // server.
        ArrayList<GroupUserBean> list = getIntent().getParcelableArrayListExtra(GROUP_USER);
        mGroupUserAdapter.setmData(list);
    }

    @Override
    public void onAddGroupUser(GroupUserBean bean) {
        mChoiceAdapter.addUser(bean);
        // Visibility is refreshed with the strip's new size after each addition.
        onTopChoiceChanged(mChoiceConvertView,mChoiceAdapter.getItemCount());
    }

    @Override
    public void onRemoveGroupUser(GroupUserBean bean) {
        mChoiceAdapter.removeUser(bean);
        // After a removal, a size of 0 hides the container again.
        onTopChoiceChanged(mChoiceConvertView,mChoiceAdapter.getItemCount());
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        // The base handling runs first; the removal logic below only adds to it.
        super.onRightViewClick(mRightView);
        List<GroupUserBean> list = mChoiceAdapter.getmData();
        // With no users chosen, nothing is sent and the screen stays open.
        if (!ListUtil.isEmpty(list)) {
            // Ids feed the request and names feed the returned result; both are computed here as
            // finals so the asynchronous callbacks can use them.
            final String ids = CommonUtils.joinGroupUserIdsByComma(list);
            final String userNames = CommonUtils.joinGroupUserNamesByComma(list);
            KLog.i("===ids:"+ids);
            new CheckTokenUtil(DeleteGroupUserActivity.this) {

                @Override
                public void onCheckSuccess(String token, BaseActivity activity) {
                    // Arguments are the token, a fixed 2, the group id and the comma-joined user
                    // ids.
                    RestClient.api().removeGroup(token, 2, groupId, ids)
                            .enqueue(new NetCallBack<BaseBean<String>>() {

                                @Override
                                protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> bean) {
                                    Intent intent = new Intent();
                                    intent.putExtra(RETURN_USERS, userNames);
                                    // The result is set before back() so the caller receives
                                    // RETURN_USERS, for example "Ann,Bob" when those two were
                                    // chosen.
                                    setResult(RESULT_OK, intent);
                                    back();
                                }

                            }.setLoadingDialog(new ProcessDialog(DeleteGroupUserActivity.this)));
                }

            };
        }

    }

    /**
     * Visibility changes only at the boundaries: 0 hides the view and 1 shows it, while any other
     * count leaves it as it is. For example, adding three users gives counts 1, 2 and 3, so the
     * view is shown at 1 and left visible; removing all three takes the count back to 0 and hides
     * it.
     */
    public void onTopChoiceChanged(View convertView, int count) {
        if (count == 0) {
            convertView.setVisibility(View.GONE);
        } else if (count == 1) {
            convertView.setVisibility(View.VISIBLE);
        }
    }
}
