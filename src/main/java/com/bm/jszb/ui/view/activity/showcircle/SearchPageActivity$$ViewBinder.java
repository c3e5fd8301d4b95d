/*
 * Binds SearchPageActivity's cancel label and search field by id, casting each view to its field's
 * type, and returns an unbinder that holds the activity. Calling unbind nulls both fields and
 * forgets the target, so a second call raises IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SearchPageActivity$$ViewBinder<T extends SearchPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.tv_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'search'");
    target.search = finder.castView(view, R.id.et_search, "field 'search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag, which is why it is cleared only after the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cancel = null;
      target.search = null;
    }
  }
}
