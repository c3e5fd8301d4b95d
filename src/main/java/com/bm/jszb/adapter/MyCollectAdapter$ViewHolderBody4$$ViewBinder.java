/*
 * Extends the shared header bindings for the video-and-text row with a SampleCoverVideo player and
 * a content TextView. The parent bind fills the six common fields and returns the unbinder made by
 * this class's createUnbinder. bind then binds the player and tv_content. Unbinding nulls the
 * common fields, then both body fields.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.SampleCoverVideo;

public class MyCollectAdapter$ViewHolderBody4$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody4> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This cast relies on createUnbinder being overridden below, since the parent bind constructs
    // the unbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'gsyVideoPlayer'");
    target.gsyVideoPlayer = finder.castView(view, R.id.video_item_player, "field 'gsyVideoPlayer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody4> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.gsyVideoPlayer = null;
      target.tvContent = null;
    }
  }
}
