/*
 * Wires up OtherCenterInfoActivity's Butter Knife bindings. bind looks up each required view in
 * the source, casts it into the activity's field, and attaches debounced click handlers that
 * forward to target.onClick. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can detach their listeners and null every field. unbind may run only once.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class OtherCenterInfoActivity$$ViewBinder<T extends OtherCenterInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and the message names the
    // field, so every id here must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.ptf_list_view, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.ptf_list_view, "field 'mPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_convert, "field 'mConvertView'");
    target.mConvertView = finder.castView(view, R.id.ll_convert, "field 'mConvertView'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionTV' and method 'onClick'");
    target.mAttentionTV = finder.castView(view, R.id.tv_attention, "field 'mAttentionTV'");
    // The unbinder keeps this view because unbind must clear its click listener after the field
    // has been nulled.
    unbinder.attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divide, "field 'mDivideView'");
    // No cast is needed because the field is declared as a plain View.
    target.mDivideView = view;
    // tv_to_chat has no field on the activity, so the unbinder's chatView reference is the only
    // handle used to remove its listener later.
    view = finder.findRequiredView(source, R.id.tv_to_chat, "method 'onClick'");
    unbinder.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OtherCenterInfoActivity> implements Unbinder {
    private T target;

    View attentionView;

    View chatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws instead of
      // reaching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
      target.mConvertView = null;
      attentionView.setOnClickListener(null);
      target.mAttentionTV = null;
      target.mDivideView = null;
      chatView.setOnClickListener(null);
    }
  }
}
