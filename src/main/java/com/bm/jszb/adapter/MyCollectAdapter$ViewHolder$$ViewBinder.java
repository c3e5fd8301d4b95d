/*
 * Binds the six header views that every collection row shares into a MyCollectAdapter.ViewHolder.
 * bind looks up each view by resource id in the source and casts it into its field. The unbinder
 * it returns later nulls those same fields. Subclass binders call this bind first and then add
 * their own fields. They override createUnbinder so that the unbinder made here is their own type,
 * and they downcast it. Each unbinder works once; a second unbind throws.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CheckBoxSpecial;

public class MyCollectAdapter$ViewHolder$$ViewBinder<T extends MyCollectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder runs before any lookup, so an overriding subclass gets its own InnerUnbinder
    // back from super.bind, which its downcast relies on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only feeds the failure message raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head_icon, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
    target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_username, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
    target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'llBody'");
    target.llBody = finder.castView(view, R.id.ll_body, "field 'llBody'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeated unbind fail here rather than null
      // the fields of a holder that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses override this, call super first, and then null their own fields.
     */
    protected void unbind(T target) {
      target.ivHead = null;
      target.ivAuthentication = null;
      target.tvName = null;
      target.tvDate = null;
      target.cbItem = null;
      target.llBody = null;
    }
  }
}
