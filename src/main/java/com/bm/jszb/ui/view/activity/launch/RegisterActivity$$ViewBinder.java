/*
 * Connects RegisterActivity's fields and click handler to the views of its layout, and later
 * undoes that link. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. Four views also get a listener that forwards clicks to
 * target.onClick, which tells them apart by view id. The returned InnerUnbinder keeps those four
 * views so that one unbind call can detach their listeners and null every field.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes bind fail when the layout lacks the id, and the quoted text names the
    // member in that error. castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mMobileET'");
    target.mMobileET = finder.castView(view, R.id.et_mobile, "field 'mMobileET'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeET'");
    target.mAuthCodeET = finder.castView(view, R.id.et_auth_code, "field 'mAuthCodeET'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_password, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.tv_register_protocol, "field 'mRegisterProtocol' and method 'onClick'");
    target.mRegisterProtocol = finder.castView(view, R.id.tv_register_protocol, "field 'mRegisterProtocol'");
    // The protocol link is both a field and a click target. It is also kept here because unbind
    // detaches listeners through these references, not through the activity fields it nulls.
    unbinder.view2131821073 = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, then hands the event to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_page01, "field 'mPage01Parent'");
    target.mPage01Parent = finder.castView(view, R.id.ll_page01, "field 'mPage01Parent'");
    view = finder.findRequiredView(source, R.id.rl_page02, "field 'mPage02Parent'");
    target.mPage02Parent = finder.castView(view, R.id.rl_page02, "field 'mPage02Parent'");
    view = finder.findRequiredView(source, R.id.ll_protocol_parent, "field 'mRegisterProtocolParent'");
    target.mRegisterProtocolParent = finder.castView(view, R.id.ll_protocol_parent, "field 'mRegisterProtocolParent'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mAgreementCB'");
    target.mAgreementCB = finder.castView(view, R.id.cb_agreement, "field 'mAgreementCB'");
    // btn_next, tv_get_auth_code and btn_register_already have no field, so this unbinder
    // reference is the only place their views are kept.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    unbinder.view2131820808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    unbinder.view2131820802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_already, "method 'onClick'");
    unbinder.view2131821075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * target is the activity still bound; it becomes null after the first unbind, which is how a
   * repeated call is detected.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View view2131821073;

    View view2131820808;

    View view2131820802;

    View view2131821075;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Walks the bindings in the order bind created them; afterwards the activity holds no view
     * from this binder and the four views have no click listener.
     */
    protected void unbind(T target) {
      target.mMobileET = null;
      target.mAuthCodeET = null;
      target.mPasswordET = null;
      view2131821073.setOnClickListener(null);
      target.mRegisterProtocol = null;
      target.mPage01Parent = null;
      target.mPage02Parent = null;
      target.mRegisterProtocolParent = null;
      target.mAgreementCB = null;
      view2131820808.setOnClickListener(null);
      view2131820802.setOnClickListener(null);
      view2131821075.setOnClickListener(null);
    }
  }
}
