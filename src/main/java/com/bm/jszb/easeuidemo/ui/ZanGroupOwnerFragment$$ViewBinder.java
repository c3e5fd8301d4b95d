/*
 * Connects the fields of the amount-entry fragment to their views and routes clicks on the send
 * button to Onclick through a listener that drops rapid repeat clicks. The unbinder removes that
 * listener and sets every bound field back to null, once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ZanGroupOwnerFragment$$ViewBinder<T extends ZanGroupOwnerFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id et_money_amount fills the field et_money, and the id tv_money below fills
    // tvShow.
    view = finder.findRequiredView(source, R.id.et_money_amount, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money_amount, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'tv_money_amount'");
    target.tv_money_amount = finder.castView(view, R.id.tv_money_amount, "field 'tv_money_amount'");
    // The message names the method too, because a missing view here breaks both the field and the
    // click handler.
    view = finder.findRequiredView(source, R.id.btn_single_put_money, "field 'btn_send' and method 'Onclick'");
    target.btn_send = finder.castView(view, R.id.btn_single_put_money, "field 'btn_send'");
    // The unbinder keeps this view so it can remove the listener without reading target.btn_send.
    unbinder.view2131821999 = view;
    // The debouncing listener ignores clicks that come again before the first one is handled, so
    // Onclick cannot finish the activity twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_money, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.et_greetings, "field 'et_greeting'");
    target.et_greeting = finder.castView(view, R.id.et_greetings, "field 'et_greeting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ZanGroupOwnerFragment>
      implements Unbinder {
    private T target;

    /**
     * Holds the send button view whose click listener unbind must remove.
     */
    View view2131821999;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_money = null;
      target.tv_limit = null;
      target.tv_money_amount = null;
      // The listener is removed through the stored view before the field is cleared.
      view2131821999.setOnClickListener(null);
      target.btn_send = null;
      target.tvShow = null;
      target.et_greeting = null;
    }
  }
}
