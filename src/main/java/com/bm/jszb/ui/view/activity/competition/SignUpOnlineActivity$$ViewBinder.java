/*
 * Connects the sign-up activity's views and click handling. bind looks up each required view in
 * the source by id, casts it into the matching field of the target, and gives the three clickable
 * views debounced listeners that forward to target.onClick. The returned InnerUnbinder keeps those
 * three views so that unbind can later detach their listeners and null the target's fields.
 * Unbinding works once only: the first call clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SignUpOnlineActivity$$ViewBinder<T extends SignUpOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field that expected this view, so a missing id produces an
    // error that points at the field.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_alipay_name, "field 'etAliPayName'");
    target.etAliPayName = finder.castView(view, R.id.et_alipay_name, "field 'etAliPayName'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onClick'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    // The view is kept in the unbinder as well as in the target, because unbind nulls
    // target.ivMine but still has to clear this listener.
    unbinder.ivMineView = view;
    // The debouncing listener collapses rapid repeated taps, so target.onClick runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onClick'");
    target.tvRestart = finder.castView(view, R.id.tv_restart, "field 'tvRestart'");
    unbinder.tvRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next has no field on the activity, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a binder for a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignUpOnlineActivity> implements Unbinder {
    private T target;

    View ivMineView;

    View tvRestartView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Checking for null before clearing the target is what makes a second unbind throw instead
      // of failing on null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views, which stay valid even after the matching
     * target fields are set to null.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etPhone = null;
      target.etAddress = null;
      target.etAliPayName = null;
      ivMineView.setOnClickListener(null);
      target.ivMine = null;
      tvRestartView.setOnClickListener(null);
      target.tvRestart = null;
      btnNextView.setOnClickListener(null);
    }
  }
}
