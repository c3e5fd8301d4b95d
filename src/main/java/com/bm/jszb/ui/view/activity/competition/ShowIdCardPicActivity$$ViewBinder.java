/*
 * Binds the one image view of ShowIdCardPicActivity to its mIvIdCardPic field, and bind fails if
 * the layout has no iv_pic. No click handlers are attached, so the unbinder only nulls that field.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShowIdCardPicActivity$$ViewBinder<T extends ShowIdCardPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvIdCardPic'");
    target.mIvIdCardPic = finder.castView(view, R.id.iv_pic, "field 'mIvIdCardPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowIdCardPicActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIdCardPic = null;
    }
  }
}
