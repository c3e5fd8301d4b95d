/*
 * Binds the appeal screen's image-picker grid and content input into a UserAppealActivity. bind
 * fills the two fields and unbind nulls them. No click listeners are set here, so the unbinder
 * holds only the target. unbind works once; a second call throws.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class UserAppealActivity$$ViewBinder<T extends UserAppealActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView gives the view the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.gv_choice_pic, "field 'mChoicePic'");
    target.mChoicePic = finder.castView(view, R.id.gv_choice_pic, "field 'mChoicePic'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mInputContent'");
    target.mInputContent = finder.castView(view, R.id.et_content, "field 'mInputContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserAppealActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeated call throws instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mChoicePic = null;
      target.mInputContent = null;
    }
  }
}
