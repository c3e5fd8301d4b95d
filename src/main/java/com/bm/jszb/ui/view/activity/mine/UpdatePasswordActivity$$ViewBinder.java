/*
 * Wires the password-change screen into an UpdatePasswordActivity for ButterKnife. bind looks up
 * each required view in source and casts it into the activity's fields. It also attaches debounced
 * click listeners to the three buttons, and each listener forwards to the activity's onClick. The
 * returned InnerUnbinder keeps the button views so that unbind can later null the fields and
 * detach those listeners. bind must run before unbind, and unbind works only once.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name
    // describes the failure. castView gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_page01, "field 'mPage01View'");
    target.mPage01View = finder.castView(view, R.id.ll_page01, "field 'mPage01View'");
    view = finder.findRequiredView(source, R.id.ll_page02, "field 'mPage02View'");
    target.mPage02View = finder.castView(view, R.id.ll_page02, "field 'mPage02View'");
    view = finder.findRequiredView(source, R.id.ll_page03, "field 'mPage03View'");
    target.mPage03View = finder.castView(view, R.id.ll_page03, "field 'mPage03View'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'mOldPasswordET'");
    target.mOldPasswordET = finder.castView(view, R.id.et_old_password, "field 'mOldPasswordET'");
    view = finder.findRequiredView(source, R.id.et_new_password01, "field 'mNewPasswordET01'");
    target.mNewPasswordET01 = finder.castView(view, R.id.et_new_password01, "field 'mNewPasswordET01'");
    view = finder.findRequiredView(source, R.id.et_new_password02, "field 'mNewPasswordET02'");
    target.mNewPasswordET02 = finder.castView(view, R.id.et_new_password02, "field 'mNewPasswordET02'");
    // The button views are kept on the unbinder because the activity has no fields for them, yet
    // unbind needs them to clear their listeners.
    view = finder.findRequiredView(source, R.id.btn_page01_next, "method 'onClick'");
    unbinder.page01NextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_page02_next, "method 'onClick'");
    unbinder.page02NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.addCompetitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; the null value is how a second unbind call is detected.
     */
    private T target;

    View page01NextView;

    View page02NextView;

    View addCompetitionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of touching references that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPage01View = null;
      target.mPage02View = null;
      target.mPage03View = null;
      target.mOldPasswordET = null;
      target.mNewPasswordET01 = null;
      target.mNewPasswordET02 = null;

      // Removing the listeners drops their captured reference to the activity.
      page01NextView.setOnClickListener(null);
      page02NextView.setOnClickListener(null);
      addCompetitionView.setOnClickListener(null);
    }
  }
}
