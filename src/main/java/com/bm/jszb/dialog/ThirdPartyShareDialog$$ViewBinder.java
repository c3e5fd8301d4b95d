/*
 * Binds the dialog's GridView for ButterKnife: bind looks up the required lv_share view, casts it
 * into the target's mShareGridView and returns an InnerUnbinder that later nulls that field.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ThirdPartyShareDialog$$ViewBinder<T extends ThirdPartyShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description if lv_share is absent from source, so a
    // missing view surfaces at bind time.
    view = finder.findRequiredView(source, R.id.lv_share, "field 'mShareGridView'");
    target.mShareGridView = finder.castView(view, R.id.lv_share, "field 'mShareGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ThirdPartyShareDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; a second call throws because target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mShareGridView = null;
    }
  }
}
