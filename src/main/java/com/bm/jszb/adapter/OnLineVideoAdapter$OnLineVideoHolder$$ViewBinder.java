/*
 * Binds the nine views of the online-video holder to the matching ids: cover, rank text and rank
 * image, view count, avatar and its frame, role icon, name and vote count. It returns an Unbinder
 * that clears them. bind resolves each id in source through the Finder as a required view and
 * casts it to the field's type. InnerUnbinder keeps the target until its single unbind.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

// Generated code from Butter Knife. Do not modify!
public class OnLineVideoAdapter$OnLineVideoHolder$$ViewBinder<T extends com.bm.jszb.adapter.OnLineVideoAdapter.OnLineVideoHolder> implements ViewBinder<T> {
  /**
   * A missing id makes bind fail with the quoted field name, so no field is left null silently.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_pv, "field 'tvPv'");
    target.tvPv = finder.castView(view, R.id.tv_pv, "field 'tvPv'");
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
    target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
    view = finder.findRequiredView(source, R.id.iv_role_type, "field 'ivRoleType'");
    target.ivRoleType = finder.castView(view, R.id.iv_role_type, "field 'ivRoleType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_votes, "field 'tvVotes'");
    target.tvVotes = finder.castView(view, R.id.tv_votes, "field 'tvVotes'");
    view = finder.findRequiredView(source, R.id.fl_icon, "field 'flIcon'");
    target.flIcon = finder.castView(view, R.id.fl_icon, "field 'flIcon'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.adapter.OnLineVideoAdapter.OnLineVideoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call the target is null, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Nulls the same nine fields that bind set, so the holder stops referencing its views.
     */
    protected void unbind(T target) {
      target.ivBg = null;
      target.tvRank = null;
      target.tvPv = null;
      target.ivHeadIcon = null;
      target.ivRoleType = null;
      target.tvName = null;
      target.tvVotes = null;
      target.flIcon = null;
      target.ivRank = null;
    }
  }
}
