/*
 * Looks up the three views of a ShowUserAdapter row by id, casts each one to its field's type and
 * stores it on the holder. The returned InnerUnbinder sets those fields back to null.
 */
package com.bm.jszb.adapter.showcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShowUserAdapter$ShowUserViewHolder$$ViewBinder<T extends ShowUserAdapter.ShowUserViewHolder> implements ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks iv_head, tv_name or
   * iv_authentication fails here instead of leaving a null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'IconHead'");
    target.IconHead = finder.castView(view, R.id.iv_head, "field 'IconHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
    target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowUserAdapter.ShowUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first one cleared the fields and dropped the holder
     * reference.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.IconHead = null;
      target.name = null;
      target.ivAuthentication = null;
    }
  }
}
