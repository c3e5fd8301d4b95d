/*
 * Connects a BindAccountActivity to its layout. bind looks up four required account rows into the
 * activity's fields and gives two more rows debounced click listeners that forward to the
 * activity's onClick. It then returns an unbinder that keeps those two rows. Calling unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.BindAccountView;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.bav_mobile, "field 'mBindMobile'");
    target.mBindMobile = finder.castView(view, R.id.bav_mobile, "field 'mBindMobile'");
    view = finder.findRequiredView(source, R.id.bav_wechat, "field 'mBindWeChat'");
    target.mBindWeChat = finder.castView(view, R.id.bav_wechat, "field 'mBindWeChat'");
    view = finder.findRequiredView(source, R.id.bav_qq, "field 'mBindQQ'");
    target.mBindQQ = finder.castView(view, R.id.bav_qq, "field 'mBindQQ'");
    view = finder.findRequiredView(source, R.id.bav_sign, "field 'mBindSign'");
    target.mBindSign = finder.castView(view, R.id.bav_sign, "field 'mBindSign'");
    // These views are not stored on the activity, so the unbinder keeps them in order to remove
    // their listeners later.
    view = finder.findRequiredView(source, R.id.prt_update_password, "method 'onClick'");
    unbinder.updatePasswordView = view;
    // The Butterknife debouncing listener ignores a burst of repeated taps, so onClick is not run
    // twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_appeal, "method 'onClick'");
    unbinder.appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a factory hook, so a subclass of the binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindAccountActivity> implements Unbinder {
    private T target;

    View updatePasswordView;

    View appealView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which makes any second call fail here rather than
      // touch the cleared views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBindMobile = null;
      target.mBindWeChat = null;
      target.mBindQQ = null;
      target.mBindSign = null;

      updatePasswordView.setOnClickListener(null);
      appealView.setOnClickListener(null);
    }
  }
}
