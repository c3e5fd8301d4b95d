/*
 * Shows the chosen contacts in a recycler list, each row with an avatar and a remark name. Tapping
 * a row removes that user from the adapter's data and refreshes the list. It then tells the
 * registered OnDeleteItemListener which user was removed.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class SelectPersonAdapter extends BaseRecycleAdapter<EaseUser, SelectPersonAdapter.SelectContactHolder> {

	private Context mContext;
	private OnDeleteItemListener onDeleteItemListener;

	public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
		this.onDeleteItemListener = onDeleteItemListener;
	}

	@Override
	protected SelectContactHolder onCreateHolder(View rootView, int viewType) {
		// The context is taken from the first inflated row and reused for avatar loading in
		// onBindViewHolder.
		if (mContext == null) {
			mContext = rootView.getContext();
		}
		return new SelectContactHolder(rootView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_select_person;
	}

	@Override
	protected void onBindViewHolder(EaseUser bean, SelectContactHolder holder, int position) {
		String url = bean.getAvatar();

		EaseUserUtils.setUserAvatarMy(mContext, url, holder.iv_icon, R.drawable.ic_default_user);

		holder.mNickTV.setText(bean.getMarkName());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by object through List.remove rather than by position, so a position
				// that went stale after earlier removals does not matter. The listener is told
				// only after the list is updated, and is skipped when none is set.
				mData.remove(bean);
				notifyDataSetChanged();
				if (onDeleteItemListener != null) {
					onDeleteItemListener.onDeleteItemClick(bean);
				}
			}
		});
	}

	class SelectContactHolder extends BaseRecycleHolder {
		ImageView iv_icon;
		TextView mNickTV;

		/**
		 * Views are looked up once per holder, so each bind only sets content.
		 */
		public SelectContactHolder(View itemView) {
			super(itemView);
			iv_icon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
			mNickTV = (TextView) itemView.findViewById(R.id.tv_name);
		}
	}

	// 删除接口
	public interface OnDeleteItemListener {
		void onDeleteItemClick(EaseUser user);
	}

}
