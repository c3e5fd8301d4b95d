/*
 * Binds the scroll view, row container and confirm button of a CompetitionFirstApplyActivity, and
 * routes clicks on the confirm and add-competition buttons to the target's onClick. The unbinder
 * keeps both clicked views so it can detach their listeners later. It holds the add-competition
 * button even though the activity has no field for it. It works only once: after the first unbind
 * its target is null and a second call throws.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class CompetitionFirstApplyActivity$$ViewBinder<T extends CompetitionFirstApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nsv_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.nsv_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_convert, "field 'mApplyConvertView'");
    target.mApplyConvertView = finder.castView(view, R.id.ll_convert, "field 'mApplyConvertView'");
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmView' and method 'onClick'");
    target.mConfirmView = finder.castView(view, R.id.btn_confirm, "field 'mConfirmView'");
    // The view is stored so unbind can remove the listener set on the next line.
    unbinder.btnConfirmView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button is bound only for its click method. It has no field, so the unbinder is the only
    // holder of the view.
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.btnAddCompetitionView = view;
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

  protected static class InnerUnbinder<T extends CompetitionFirstApplyActivity> implements Unbinder {
    private T target;

    View btnConfirmView;

    View btnAddCompetitionView;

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
      target.mScrollView = null;
      target.mApplyConvertView = null;
      // The listeners are removed so the buttons no longer point at the target once the activity
      // is unbound.
      btnConfirmView.setOnClickListener(null);
      target.mConfirmView = null;
      btnAddCompetitionView.setOnClickListener(null);
    }
  }
}
