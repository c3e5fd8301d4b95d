/*
 * Connects the five views of a SearchAllUserAdapter row holder to the holder's fields through
 * ButterKnife, and clears them again later. bind looks up each view by id in the source, casts it
 * to the field's type and stores it on the holder. It then returns an InnerUnbinder for that same
 * holder, and that unbinder's unbind sets those five fields back to null.
 */
package com.bm.jszb.adapter.showcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SearchAllUserAdapter$SearchAllUserHolder$$ViewBinder<T extends SearchAllUserAdapter.SearchAllUserHolder> implements ViewBinder<T> {
  /**
   * findRequiredView is used for every id. If a view is missing or has the wrong type, the lookup
   * fails with an error that names the quoted field, so the holder is never left with a null
   * field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head_icon, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
    target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchAllUserAdapter.SearchAllUserHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once. The first call clears the fields and drops the holder reference, so any
     * later call finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivHead = null;
      target.tvName = null;
      target.tvDesc = null;
      target.tvFollow = null;
      target.ivAuthentication = null;
    }
  }
}
