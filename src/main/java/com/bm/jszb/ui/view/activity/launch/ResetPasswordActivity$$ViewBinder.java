/*
 * Binds ResetPasswordActivity's three input fields and its code link to the layout, and routes
 * clicks on two views to target.onClick. The get-code link is stored both as the field mAuthCodeTV
 * and in the unbinder, while btn_add_competition is stored only in the unbinder. Keeping both
 * views there lets unbind remove both listeners while clearing the fields.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails bind when the layout lacks the id, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mMobileET'");
    target.mMobileET = finder.castView(view, R.id.et_mobile, "field 'mMobileET'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeET'");
    target.mAuthCodeET = finder.castView(view, R.id.et_auth_code, "field 'mAuthCodeET'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_password, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.tv_get_auth_code, "field 'mAuthCodeTV' and method 'onClick'");
    target.mAuthCodeTV = finder.castView(view, R.id.tv_get_auth_code, "field 'mAuthCodeTV'");
    // unbind detaches this listener through the unbinder's reference, independent of the activity
    // field it also nulls.
    unbinder.view2131820802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_add_competition has no field, so this reference is the only way unbind can reach it.
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.view2131820771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ResetPasswordActivity> implements Unbinder {
    private T target;

    View view2131820802;

    View view2131820771;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of repeating the cleanup on views already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMobileET = null;
      target.mAuthCodeET = null;
      target.mPasswordET = null;
      view2131820802.setOnClickListener(null);
      target.mAuthCodeTV = null;
      view2131820771.setOnClickListener(null);
    }
  }
}
