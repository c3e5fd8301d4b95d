/*
 * Looks up the four views MineQRCodeActivity shows, stores them in its fields, and returns an
 * unbinder that later clears them. findRequiredView fails if any of these ids is missing from the
 * layout.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class MineQRCodeActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.mine.MineQRCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups; createUnbinder is protected so a subclass binder
    // can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mCodeIV'");
    target.mCodeIV = finder.castView(view, R.id.iv_code, "field 'mCodeIV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mAreaTV'");
    target.mAreaTV = finder.castView(view, R.id.tv_area, "field 'mAreaTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.mine.MineQRCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second unbind throw, because target is cleared only after the fields
     * have been nulled.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step, so a subclass unbinder can call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.mHeaderIV = null;
      target.mCodeIV = null;
      target.mNameTV = null;
      target.mAreaTV = null;
    }
  }
}
