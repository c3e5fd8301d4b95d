/*
 * Binds GiftBottomDialog's gift list, balance and send views into its fields with ButterKnife. It
 * installs no click handlers, so the InnerUnbinder holds only the dialog. bind fails if a view is
 * missing from the layout and names the field in the message.
 */
package com.bm.jszb.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GiftBottomDialog$$ViewBinder<T extends GiftBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_gift_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.rv_gift_list, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GiftBottomDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the three fields are nulled. Listeners that the dialog set on these views itself are
      // left in place.
      target.mRecycleView = null;
      target.tvBalance = null;
      target.tvSend = null;
    }
  }
}
