/*
 * Binds HomeAdvertisementDialog's image view into ivAdvertisement and routes taps on the close
 * view to the dialog's onClick through a debouncing listener. The InnerUnbinder keeps the close
 * view so that unbind can detach that listener and null the field. A second unbind throws
 * IllegalStateException because target is cleared after the first.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class HomeAdvertisementDialog$$ViewBinder<T extends HomeAdvertisementDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAdvertisement'");
    target.ivAdvertisement = finder.castView(view, R.id.iv_ad, "field 'ivAdvertisement'");
    // The close view is not stored in a field of the dialog, only in the unbinder, which needs it
    // later to remove the listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.closeView = view;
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

  protected static class InnerUnbinder<T extends HomeAdvertisementDialog> implements Unbinder {
    private T target;

    View closeView;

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
      target.ivAdvertisement = null;

      closeView.setOnClickListener(null);
    }
  }
}
