/*
 * Feeds ImageViewBean items to a ListView, one row per bean showing the title, time, getZhuangTai
 * text and a network image. getView inflates item_fragmnet_sport only when no recycled view is
 * offered, and caches the four child views in a MySportViewHolder stored as the row's tag.
 * Otherwise it reads the cached holder back from the tag. The constructor stores the caller's list
 * itself, so later changes to it appear after the adapter is notified.
 */
package com.bm.jszb.adapter.sport;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.sport.ImageViewBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 *   android.widget.ListView 的Adapter
 */
public class MySportListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<ImageViewBean> list;

    public MySportListAdapter(Context context, List<ImageViewBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns the list size, so an empty list gives 0 rows; the list must not be null.
        return list.size() != 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item across insertions or removals.
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MySportViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new MySportViewHolder();
            // Inflated with a null parent, so layout params on the root of item_fragmnet_sport are
            // not applied to the row.
            convertView = inflater.inflate(R.layout.item_fragmnet_sport, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.mImagView);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.zhuangtai = (TextView) convertView.findViewById(R.id.zhuangtai);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MySportViewHolder) convertView.getTag();
        }

        ImageViewBean bean = list.get(position);
        viewHolder.title.setText(bean.getTitle());
        viewHolder.time.setText(bean.getTime());
        viewHolder.zhuangtai.setText(bean.getZhuangTai());
        //使用第三方框架 Glide加载网络图片
        Glide.with(context).load(bean.getImageUrl()).into(viewHolder.imageView);
        Log.i("abc", bean.getImageUrl());

        return convertView;
    }
}
