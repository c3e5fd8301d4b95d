/*
 * Binds the six view fields of the recommend holder to the views with matching ids in the item
 * layout, and returns an Unbinder that later clears them. bind looks up each id in source through
 * the Finder, casts the view to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind nulls the same six fields. unbind may run only once
 * per bind.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

// Generated code from Butter Knife. Do not modify!
public class HomeMasterRecommendAdapter$HomeMasterRecommendHolder$$ViewBinder<T extends com.bm.jszb.adapter.HomeMasterRecommendAdapter.HomeMasterRecommendHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. The quoted field name appears in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_header, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mSignTV'");
    target.mSignTV = finder.castView(view, R.id.tv_sign, "field 'mSignTV'");
    view = finder.findRequiredView(source, R.id.iv_auth_state, "field 'mAuthStatueIV'");
    target.mAuthStatueIV = finder.castView(view, R.id.iv_auth_state, "field 'mAuthStatueIV'");
    view = finder.findRequiredView(source, R.id.tv_label01, "field 'mLabel01'");
    target.mLabel01 = finder.castView(view, R.id.tv_label01, "field 'mLabel01'");
    view = finder.findRequiredView(source, R.id.tv_label02, "field 'mLabel02'");
    target.mLabel02 = finder.castView(view, R.id.tv_label02, "field 'mLabel02'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only between bind and unbind. Dropping the reference afterwards marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.bm.jszb.adapter.HomeMasterRecommendAdapter.HomeMasterRecommendHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException, so each Unbinder clears
     * its holder exactly once.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mHeaderView = null;
      target.mNameTV = null;
      target.mSignTV = null;
      target.mAuthStatueIV = null;
      target.mLabel01 = null;
      target.mLabel02 = null;
    }
  }
}
