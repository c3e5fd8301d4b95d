/*
 * Connects a PayPasswordDialog to its layout. bind looks up each required view by id and casts it
 * into the matching dialog field. It also routes the confirm and back buttons to the dialog's
 * onClick through debouncing listeners. The returned unbinder keeps the two clickable views so it
 * can later remove their listeners and null the fields, and it works only once.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class PayPasswordDialog$$ViewBinder<T extends PayPasswordDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the click views found below can be recorded on it for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoneyTV'");
    target.mMoneyTV = finder.castView(view, R.id.tv_money, "field 'mMoneyTV'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_number, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'mPayTypeNameTV'");
    target.mPayTypeNameTV = finder.castView(view, R.id.tv_pay_name, "field 'mPayTypeNameTV'");
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.btnAddCompetitionView = view;
    // The debouncing wrapper drops rapid repeat taps, so one tap on confirm gives a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayPasswordDialog> implements Unbinder {
    private T target;

    View btnAddCompetitionView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMoneyTV = null;
      target.mPasswordET = null;
      target.mPayTypeNameTV = null;
      btnAddCompetitionView.setOnClickListener(null);
      ivBackView.setOnClickListener(null);
    }
  }
}
