/*
 * Shows a group's members in a recycler list capped at maxShow, followed by up to two action cells
 * for removing and adding members. setmData keeps at most maxShow members for display and
 * remembers the full list in totalUsers. getItemCount adds one cell after the members for each of
 * the flags isManager and openHolding that is set. onBindViewHolder fills member cells from their
 * bean and turns positions past the data into action cells. Those cells hand the listener either
 * the full list (add) or a filtered copy (remove).
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.listeners.OnGroupUsersExtendFunctionClickListener;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GroupUserAdapter extends BaseRecycleAdapter<GroupUserBean, GroupUserAdapter.GroupUserHolder> {
    /**
     * Default cap of 43. setmData applies it when called, and getItemCount reads it on every call.
     */
    private int maxShow = 43;
    private boolean isManager = false;
    private boolean openHolding = true;
    private OnGroupUsersExtendFunctionClickListener onGroupUsersExtendFunctionClickListener;
    //组用户数据数据集合
    private ArrayList<GroupUserBean> totalUsers;
    //Recycle item数量
    private int count = 0;
    private IBaseConnectP2V iBaseConnectP2V;


    public GroupUserAdapter(OnGroupUsersExtendFunctionClickListener onGroupUsersExtendFunctionClickListener, IBaseConnectP2V iBaseConnectP2V) {
        this.onGroupUsersExtendFunctionClickListener = onGroupUsersExtendFunctionClickListener;
        this.iBaseConnectP2V = iBaseConnectP2V;
    }


    @Override
    protected GroupUserHolder onCreateHolder(View rootView, int viewType) {
        return new GroupUserHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_group_user;
    }


    @Override
    public int getItemCount() {
        // Example: 50 members, maxShow 43 and both flags true give 43 + 1 + 1 = 45 cells. A null
        // list with both flags false gives 0.
        count = 0;
        if (mData != null) {
            if (mData.size() >= maxShow) {
                count = maxShow;
            } else {
                count = mData.size();
            }
        }
        if (isManager) {
            count = count + 1;
        }
        if (openHolding) {
            count = count + 1;
        }
        return count;
    }


    @Override
    protected void onBindViewHolder(final GroupUserBean bean, GroupUserHolder holder, int position) {
        //数据的总长度
        final int totalCount = mData == null ? 0 : mData.size();
        //这是操作的View
        if (position >= totalCount) {
            //隐藏群主身份的View(这一步很重要,避免复用问题)
            holder.mManagerFlag.setVisibility(View.GONE);
            //点击事件
            int newPosition = position - totalCount;
            // With isManager set, offset 0 is the remove cell and offset 1 the add cell. Without
            // it, offset 0 shows add, so only openHolding set gives a single add cell.
            switch (newPosition) {
                case 0:
                    onExtendFunctionIndex0(holder);
                    break;
                case 1:
                    onExtendFunctionIndex1(holder);
                    break;
            }
            // Clears a nickname left over from a member this holder showed before.
            holder.mNickNameTV.setText("");
        } else {
            //设置群管理员的标识
            //这是普通的数据
            if (bean.getMemberType() == 1 || bean.getMemberType() == 2) {
                holder.mManagerFlag.setVisibility(View.VISIBLE);
                //member_type 1：群主 2：管理员 3：群成员
                if (bean.getMemberType() == 1) {
                    holder.mManagerFlag.setImageResource(R.mipmap.ic_group_owner_one);
                } else {
                    holder.mManagerFlag.setImageResource(R.mipmap.ic_group_owner_two);
                }

            } else {
                holder.mManagerFlag.setVisibility(View.GONE);
            }
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityUtil.JumpToUserCenter(holder.getContext(), String.valueOf(bean.getId()), App.getInstance().getToken(), iBaseConnectP2V);
                }
            });
            //加载图片
            GlideUtils.loadCircle(holder.mContext, holder.mHeaderIV, bean.getHeadImg());
            //设置姓名
            holder.mNickNameTV.setText(bean.getNickName());
        }
    }

    @Override
    public void setmData(List<GroupUserBean> mData) {
        //数据集合
        if (mData != null) {
            // Example: 60 members with maxShow 43 displays the first 43, while totalUsers below
            // still refers to all 60. A null argument changes nothing.
            if (mData.size() > maxShow) {
                //如果设置了最大数据  进行截取
                super.setmData(mData.subList(0, maxShow));
            } else {
                super.setmData(mData);
            }
        }
        // Tests the argument, not the shortened list, so totalUsers keeps every member.
        if (mData instanceof ArrayList) {
            //如果集合是ArrayList类型的,直接赋值给totalUsers(添加与移除的时候需要控制全部数据)
            totalUsers = (ArrayList<GroupUserBean>) mData;
        }
    }

    @Override
    public void onBindViewHolder(GroupUserHolder holder, int position) {
        //防止数据位越界
        GroupUserBean bean = mData == null ? null : (position >= mData.size() ? null : mData.get(position));
        onBindViewHolder(bean, holder, position);
    }

    /**
     * 群成员列表项的 Holder
     */
    public class GroupUserHolder extends BaseRecycleHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderIV;
        @BindView(R.id.iv_manager)
        ImageView mManagerFlag;
        @BindView(R.id.tv_nick_name)
        TextView mNickNameTV;

        public GroupUserHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 显示扩展得功能(添加 or 移除)
     */
    private void onExtendFunctionIndex0(GroupUserHolder holder) {
        if (isManager) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveUsers();
                }
            });
            Glide.with(holder.mContext).load(R.mipmap.ic_grou_remove_user).into(holder.mHeaderIV);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddUsers();
                }
            });
            Glide.with(holder.mContext).load(R.mipmap.ic_group_add_user).into(holder.mHeaderIV);
        }
    }


    /**
     * 显示扩展的功能(添加用户)
     */
    private void onExtendFunctionIndex1(GroupUserHolder holder) {
        Glide.with(holder.mContext).load(R.mipmap.ic_group_add_user).into(holder.mHeaderIV);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddUsers();
            }
        });
    }


    /**
     * 移除用户
     */
    private void onRemoveUsers() {
        if (onGroupUsersExtendFunctionClickListener != null) {
            //可移除的列表中屏蔽群主和管理员
            ArrayList<GroupUserBean> list = new ArrayList<>(totalUsers);
            int userId = SharedPreferencesUtils.getUserInfo().getId();
            // Stays 0 when no member has type 1; managers are then dropped unless the current
            // user's id is also 0.
            int groupOwnerId = 0;
            for (GroupUserBean bean : totalUsers) {
                //记录群主的ID
                if (bean.getMemberType() == 1) {
                    groupOwnerId = bean.getId();
                    //移除群主
                    list.remove(bean);
                }
            }
            // Needs the owner id from the first pass to be final. Example: when the current user
            // is the owner, managers stay removable; for anyone else, both the owner and the
            // managers are dropped.
            for (GroupUserBean bean : totalUsers) {
                //当前用户不是群主时,管理员不可移除
                if (bean.getMemberType() == 2 && userId != groupOwnerId) {
                    //移除管理员
                    list.remove(bean);
                }
            }
            onGroupUsersExtendFunctionClickListener.onRemoveUsersClick(list);
        }
    }

    /**
     * 添加用户
     */
    private void onAddUsers() {
        if (onGroupUsersExtendFunctionClickListener != null) {
            // Passes the full list rather than the capped display list, so the receiver sees every
            // member.
            onGroupUsersExtendFunctionClickListener.onAddUsersClick(totalUsers);
        }
    }


    public int getMaxShow() {
        return maxShow;
    }

    public void setMaxShow(int maxShow) {
        this.maxShow = maxShow;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isOpenHolding() {
        return openHolding;
    }

    public void setOpenHolding(boolean openHolding) {
        this.openHolding = openHolding;
    }

    /**
     * 获取全部的数据集合
     */
    public ArrayList<GroupUserBean> getTotalUsers() {
        return totalUsers;
    }
}
