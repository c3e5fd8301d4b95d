/*
 * Connects TransferAmountActivity's six view fields to their layout views by id, and hands back an
 * unbinder that clears those fields again. Every lookup uses findRequiredView, so if any id is
 * missing from the layout, bind throws before the unbinder is returned. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class TransferAmountActivity$$ViewBinder<T extends TransferAmountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.et_detail, "field 'et_detail'");
    target.et_detail = finder.castView(view, R.id.et_detail, "field 'et_detail'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.castView(view, R.id.tv_max, "field 'tv_max'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TransferAmountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind fail fast instead of quietly
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_icon = null;
      target.tv_name = null;
      target.et_money = null;
      target.et_detail = null;
      target.btn_send = null;
      target.tv_max = null;
    }
  }
}
