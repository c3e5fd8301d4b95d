/*
 * Wires UpdateNicknameActivity's input and counter views and its one click handler to views found
 * in the given source, and returns an unbinder that undoes that wiring. bind looks up each
 * required view by id and casts it into the target's field. It keeps the button view on the
 * unbinder so unbind can later detach its listener.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.DeleteEditText;

public class UpdateNicknameActivity$$ViewBinder<T extends UpdateNicknameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that the button view can be stored on it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.et_input, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountView'");
    target.mCountView = finder.castView(view, R.id.tv_count, "field 'mCountView'");
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.clickView = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before doClick forwards
    // the click to the activity's onClick.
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

  protected static class InnerUnbinder<T extends UpdateNicknameActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInputView = null;
      target.mCountView = null;

      // The button was never stored on the activity, so clickView is the only handle left for
      // removing its listener.
      clickView.setOnClickListener(null);
    }
  }
}
