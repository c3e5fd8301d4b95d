/*
 * Binds the login screen's views to a LoginActivity. bind looks up each required view by id in the
 * source and stores the mobile field, password field and login button in the activity. It attaches
 * a DebouncingOnClickListener to five views, each forwarding the click to the activity's single
 * onClick. Each clickable view is also kept in an InnerUnbinder, whose unbind detaches those
 * listeners and nulls the activity's fields; unbind may run only once.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class LoginActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.launch.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mMobileET'");
    target.mMobileET = finder.castView(view, R.id.et_mobile, "field 'mMobileET'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_password, "field 'mPasswordET'");
    // The login button is both a field and a click target, so the same view is cast into mLoginBtn
    // and also kept on the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
    unbinder.btnLoginView = view;
    // Every listener passes the clicked view itself to onClick, which tells the five targets apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are click targets only: no activity field is set, and the unbinder
    // holds the sole reference used to clear the listener.
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    unbinder.tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_wechat, "method 'onClick'");
    unbinder.tvLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_sign, "method 'onClick'");
    unbinder.tvLoginSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_qq, "method 'onClick'");
    unbinder.tvLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity plus every view that got a listener, because those views are not all
   * reachable through activity fields.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btnLoginView;

    View tvForgetPasswordView;

    View tvLoginWechatView;

    View tvLoginSignView;

    View tvLoginQqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; without this check a second call would reach
      // unbind(T) with null and fail on the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Expects bind to have completed, since each stored view is dereferenced; listeners are
     * cleared before fields so no click can reach a half-cleared activity through them.
     */
    protected void unbind(T target) {
      target.mMobileET = null;
      target.mPasswordET = null;
      btnLoginView.setOnClickListener(null);
      target.mLoginBtn = null;
      tvForgetPasswordView.setOnClickListener(null);
      tvLoginWechatView.setOnClickListener(null);
      tvLoginSignView.setOnClickListener(null);
      tvLoginQqView.setOnClickListener(null);

    }
  }
}
