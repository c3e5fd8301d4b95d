/*
 * Connects each view field of the transfer-detail activity to its view in the layout, and returns
 * an unbinder that later sets those same fields back to null. bind finds each id with
 * findRequiredView, casts it and assigns it to the target. InnerUnbinder keeps the target until
 * unbind runs, and unbind clears the fields only once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class TransferAmountDetailActivity$$ViewBinder<T extends TransferAmountDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target it will clear later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    // The layout id tv_money fills the field tv_monty, so the message text names the field and not
    // the id.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_monty'");
    target.tv_monty = finder.castView(view, R.id.tv_money, "field 'tv_monty'");
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'btn_accept'");
    target.btn_accept = finder.castView(view, R.id.btn_accept, "field 'btn_accept'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TransferAmountDetailActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.iv_icon = null;
      target.tv_message = null;
      target.tv_monty = null;
      target.btn_accept = null;
      target.tv_tips = null;
      target.tv_time = null;
    }
  }
}
