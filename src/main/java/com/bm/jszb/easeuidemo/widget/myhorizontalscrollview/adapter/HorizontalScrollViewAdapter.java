/*
 * Builds the cells of a horizontal group-member strip: up to ten member avatars, then one add cell
 * and one delete cell. setData stores the list and caps the avatar count. getCount adds the two
 * trailing cells. getView picks each cell's look from its position compared with that capped
 * count. Every cell inflates the same layout holding all widgets, cached in a ViewHolder tag, and
 * getView shows only the widgets that position needs. The owner flag decides whether the delete
 * cell shows its icon.
 */
package com.bm.jszb.easeuidemo.widget.myhorizontalscrollview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.utils.GlideCircleTransform;
import com.bm.jszb.easeuidemo.utils.WindowManagerUtil;
import com.bm.jszb.easeuidemo.widget.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/*
 * 群成员列表适配器（最多10个成员头像，末尾为添加和删除按钮）
 */
public class HorizontalScrollViewAdapter {
    Drawable add;
    Drawable delete;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the list reference passed to setData as is, so later changes to the caller's list
     * appear on the next bind.
     */
    List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data;
    int mScreenWitdh;
    /**
     * Number of avatar cells: the list size capped at 10. A null list leaves it unchanged, but
     * getCount still reports 0 because it tests data.
     */
    int dataSize;
    /**
     * Read only by getView, so set it before the strip is bound or refreshed if the delete cell is
     * to match.
     */
    private boolean isOwener = false;//是否是群主
    public boolean isOwener() {
        return isOwener;
    }
    public void setOwener(boolean isOwener) {
        this.isOwener = isOwener;
    }

    /**
     * Reads the screen width and the add and delete drawables once from the context's resources;
     * the inflater built here creates every cell.
     */
    public HorizontalScrollViewAdapter(Context context) {
        this.mContext = context;
        mScreenWitdh = WindowManagerUtil.getWith(context);
        add = context.getResources().getDrawable(R.drawable.ic_add);
        delete = context.getResources().getDrawable(R.drawable.ic_delete);
        mInflater = LayoutInflater.from(context);
    }

    public List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> getData() {
        return data;
    }

    public int getDataSize() {
        return dataSize;
    }

    /**
     * Example: 13 members give dataSize 10, so members 10 to 12 get no cell; 4 members give
     * dataSize 4.
     */
    public void setData(List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data) {
        this.data = data;
        if (data != null) {
            if (data.size() > 10) {
                dataSize = 10;
            } else {
                dataSize = data.size();
            }
        }
    }

    /**
     * With dataSize 4 the count is 6: positions 0 to 3 are avatars, 4 is add and 5 is delete. An
     * empty list still yields 2 cells, with add at 0 and delete at 1.
     */
    public int getCount() {
        return data == null ? 0 : dataSize + 2;
    }

    /**
     * There is no item per position; member data is read through getData.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new view gets its child widgets looked up once and stored in a ViewHolder set as its
        // tag, so a recycled convertView skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_my_hscrollview,
                    null, false);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.iv_add = (RoundImageView) convertView.findViewById(R.id.iv_add);
            viewHolder.iv_delete = (RoundImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.tv_qunzhu = (TextView) convertView.findViewById(R.id.tv_qunzhu);//群住
            viewHolder.tv_fuqunzhu = (TextView) convertView.findViewById(R.id.tv_fuqunzhu);//副群住

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //默认状态
        viewHolder.tv_fuqunzhu.setVisibility(View.GONE);
        // Everything is reset first because a recycled view keeps the visibility of whatever cell
        // it last showed; an avatar cell shows only the icon until its role is read.
        viewHolder.tv_qunzhu.setVisibility(View.GONE);
        viewHolder.iv_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_add.setVisibility(View.GONE);
        viewHolder.iv_delete.setVisibility(View.GONE);
        //成员之后的位置：添加按钮
        if (position == dataSize) {
            // The cell right after the last avatar is the add cell, shown whether or not the user
            // is the owner.
            viewHolder.iv_icon.setVisibility(View.GONE);
            viewHolder.iv_add.setVisibility(View.VISIBLE);//add
            viewHolder.iv_delete.setVisibility(View.GONE);//delete
            viewHolder.tv_fuqunzhu.setVisibility(View.GONE);//副群住
            viewHolder.tv_qunzhu.setVisibility(View.GONE);//群住
        } else if (position == dataSize +1){
            //最后一个位置：删除按钮，仅群主可见
            viewHolder.iv_icon.setVisibility(View.GONE);
            viewHolder.iv_add.setVisibility(View.GONE);//add
            viewHolder.tv_fuqunzhu.setVisibility(View.GONE);//副群住
            viewHolder.tv_qunzhu.setVisibility(View.GONE);//群住
            // For non-owners the delete cell still exists but every widget in it stays hidden.
            if (isOwener) {
                viewHolder.iv_delete.setVisibility(View.VISIBLE);//delete
            }
        }
        //成员头像
        if (position < dataSize) {
            viewHolder.iv_icon.setVisibility(View.VISIBLE);//复用的convertView需要重新设置
            //正常加载
            GroupDetailBean.DataBean.GamChatGroupBean.MembersBean bean = data.get(position);
            // Loads the member's head image cropped to a circle, with the default user image shown
            // while it loads and if loading fails.
            Glide.with(mContext)
                    .load(bean.getHeadImgUrlPath())
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .transform(new GlideCircleTransform(mContext))
                    .into(viewHolder.iv_icon);
            //角色处理
            if (bean.getRole().equals("1")) {
                // Role "1" shows the tv_fuqunzhu label and role "2" shows tv_qunzhu; any other
                // role keeps both hidden from the reset above.
                viewHolder.tv_fuqunzhu.setVisibility(View.VISIBLE);
                viewHolder.tv_qunzhu.setVisibility(View.GONE);
            } else if (bean.getRole().equals("2")) {
                viewHolder.tv_qunzhu.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Holds the five widgets of one cell, found once per inflated view.
     */
    private class ViewHolder {
        RoundImageView iv_add;
        RoundImageView iv_delete;
        TextView tv_qunzhu;
        TextView tv_fuqunzhu;

        ImageView iv_icon;

    }

}
