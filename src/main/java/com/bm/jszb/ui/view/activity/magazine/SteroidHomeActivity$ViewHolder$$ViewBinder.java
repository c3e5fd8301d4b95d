/*
 * Binds the header ViewHolder's cover image, description and start-read views, and sends clicks on
 * the start-read and search views to the holder's onClick through debouncing listeners. The
 * unbinder keeps both clickable views so that unbind can detach their listeners. The search view
 * has no holder field, so the unbinder's reference is the only one kept for it. Unbind works once;
 * a second call throws.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SteroidHomeActivity$ViewHolder$$ViewBinder<T extends com.bm.jszb.ui.view.activity.magazine.SteroidHomeActivity.ViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_start_read, "field 'tvStartRead' and method 'onClick'");
    target.tvStartRead = finder.castView(view, R.id.tv_start_read, "field 'tvStartRead'");
    // The view is kept in the unbinder so its click listener can be removed on unbind.
    unbinder.tvStartReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click method is bound here, so this view is looked up solely to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.magazine.SteroidHomeActivity.ViewHolder> implements
      Unbinder {
    private T target;

    View tvStartReadView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCover = null;
      target.tvDesc = null;
      // Listeners are cleared on the stored views, because the holder has no field for the search
      // view.
      tvStartReadView.setOnClickListener(null);
      target.tvStartRead = null;
      tvSearchView.setOnClickListener(null);
    }
  }
}
