/*
 * Connects the comment input view to AbstractCommentActivity and clears it again. bind looks up
 * the view with id et_content in the given source, casts it and stores it in commentContent, then
 * returns an unbinder that holds the target. Calling unbind nulls that field, and it may be called
 * only once.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CharacterChangeEditText;

public class AbstractCommentActivity$$ViewBinder<T extends AbstractCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AbstractCommentActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.et_content, "field 'commentContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AbstractCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here instead of touching a released
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.commentContent = null;
    }
  }
}
