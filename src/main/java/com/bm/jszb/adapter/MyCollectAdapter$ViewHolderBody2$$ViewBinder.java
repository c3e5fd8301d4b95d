/*
 * Extends the shared header bindings for the video row with the SampleCoverVideo player. The
 * parent bind fills the six common fields and, through the overridden createUnbinder, returns this
 * class's unbinder. bind then binds video_item_player into gsyVideoPlayer. Unbinding clears the
 * common fields first and the player field last.
 */
package com.bm.jszb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.SampleCoverVideo;

public class MyCollectAdapter$ViewHolderBody2$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody2> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast depends on the parent bind having called this class's createUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'gsyVideoPlayer'");
    target.gsyVideoPlayer = finder.castView(view, R.id.video_item_player, "field 'gsyVideoPlayer'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody2> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.gsyVideoPlayer = null;
    }
  }
}
