/*
 * Wires MessageFragment to its inflated layout. bind looks up each required view in the source and
 * casts it into the fragment's fields. It also attaches debounced click listeners that forward to
 * onClick and toContact. The returned InnerUnbinder keeps the two clickable views so that unbind
 * can null the fields and detach those listeners, and it can be used once only.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so a
    // layout without any of these ids stops binding instead of leaving null fields.
    view = finder.findRequiredView(source, R.id.rl_title_convert, "field 'mTitleConvertView'");
    target.mTitleConvertView = (RelativeLayout) finder.castView(view, R.id.rl_title_convert, "field 'mTitleConvertView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    // No cast is needed because the field is typed as plain View.
    target.mTitleView = view;
    view = finder.findRequiredView(source, R.id.iv_function, "field 'mEFunctionIV' and method 'onClick'");
    target.mEFunctionIV = (ImageView) finder.castView(view, R.id.iv_function, "field 'mEFunctionIV'");
    // Stored on the unbinder so that unbind can detach the listener without depending on the
    // target's field.
    unbinder.functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_contact, "method 'toContact'");
    unbinder.toContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContact(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder to be used for this type. Override to create custom implementations. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    private T target;

    View functionView;

    View toContactView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleConvertView = null;
      target.mTitleView = null;
      functionView.setOnClickListener(null);
      target.mEFunctionIV = null;
      toContactView.setOnClickListener(null);
    }
  }
}
