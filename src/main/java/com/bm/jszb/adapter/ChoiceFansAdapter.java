/*
 * Lets the user pick fans from a list of checkable rows. selMap holds the picks by bean id and
 * initInitialChoice can seed it; each row tap adds or removes its bean and redraws the list, and
 * getChoiceList copies the picks out. Rows whose id is in enableFalse show their state but cannot
 * be tapped.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceFansAdapter extends BaseSingleLayoutListViewAdapter<FriendRelationBean, ChoiceFansAdapter.ChoiceFansHolder> {

    /**
     * Keyed by bean id, so a bean picked or seeded twice with the same id is stored once.
     */
    private Map<String, FriendRelationBean> selMap = new HashMap<>();
    /**
     * Usernames from setEnableFalseList, compared with each bean's id on bind.
     */
    private List<String> enableFalse = new ArrayList<>();


    @Override
    protected ChoiceFansHolder createViewHolder(Context context, View convertView) {
        return new ChoiceFansHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_fans;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ChoiceFansHolder mHolder, final FriendRelationBean bean) {
        // isCheck is read at bind time and captured by the click listener; notifyDataSetChanged
        // rebinds the rows, so each listener gets a fresh value.
        final boolean isCheck = selMap.containsKey(bean.getId());
        final String id = bean.getId();

        mHolder.mNameTV.setText(bean.getNickName());
        mHolder.mLabelTV.setText(bean.getSignName());

        if (enableFalse.contains(bean.getId())) {
            mHolder.mCheckTV.setEnabled(false);
            mHolder.mCheckTV.setChecked(isCheck);
            // A null listener leaves disabled rows with no tap action, though a row seeded as
            // chosen still shows as checked.
            convertView.setOnClickListener(null);
        } else {
            mHolder.mCheckTV.setEnabled(true);
            mHolder.mCheckTV.setChecked(isCheck);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCheck) {
                        selMap.remove(id);
                    } else {
                        selMap.put(id, bean);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        GlideUtils.loadCircle(mContext, mHolder.mHeaderIV, bean.getHeadImg());
    }

    public void setEnableFalseList(List<EaseUser> list) {
        // The list is replaced, not merged, and nothing is refreshed here, so the change applies
        // from the next bind.
        enableFalse.clear();
        if (!ListUtil.isEmpty(list)) {
            for (EaseUser bean : list) {
                enableFalse.add(bean.getUsername());
            }
        }
    }

    public void initInitialChoice(List<FriendRelationBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (FriendRelationBean bean : list) {
            selMap.put(bean.getId(), bean);
        }
    }

    public ArrayList<FriendRelationBean> getChoiceList() {
        // A new list on each call, in HashMap iteration order, so the order in which fans were
        // picked is not kept.
        return selMap.size() > 0 ? new ArrayList<FriendRelationBean>(selMap.values()) : new ArrayList<FriendRelationBean>(0);
    }

    class ChoiceFansHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderIV;

        @BindView(R.id.ctv_check)
        CheckedTextView mCheckTV;


        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_label)
        TextView mLabelTV;
    }
}
