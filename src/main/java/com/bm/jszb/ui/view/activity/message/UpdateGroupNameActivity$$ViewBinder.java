/*
 * Copies the group-name screen's input widget and character-count label onto the activity's fields
 * and hands back an unbinder that clears them. Each view is a required lookup by id, cast to its
 * field's type, so a layout missing either id fails during bind.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.DeleteEditText;

public class UpdateGroupNameActivity$$ViewBinder<T extends UpdateGroupNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.et_input, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountView'");
    target.mCountView = finder.castView(view, R.id.tv_count, "field 'mCountView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateGroupNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so unbind works only once; a repeat call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInputView = null;
      target.mCountView = null;
    }
  }
}
