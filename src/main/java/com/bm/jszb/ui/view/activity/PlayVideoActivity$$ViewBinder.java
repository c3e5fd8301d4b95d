/*
 * Binds PlayVideoActivity's player view for ButterKnife and clears it again. bind looks up the
 * required view with id gsy_palyer through the Finder, casts it, stores it in mVideoPlayer and
 * returns an InnerUnbinder that holds the activity.
 */
package com.bm.jszb.ui.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.gsyvideo.SampleVideo;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gsy_palyer, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.gsy_palyer, "field 'mVideoPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlayVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null only after a completed unbind, so a second
      // unbind call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVideoPlayer = null;
    }
  }
}
