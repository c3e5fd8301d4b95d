/*
 * Extends the base binder to also bind the coach explain TextView and to clear it on unbind. The
 * base bind creates the unbinder through the overridden createUnbinder, so the cast of its result
 * to this class's InnerUnbinder holds.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;

public class CoachAuthActivity$$ViewBinder<T extends CoachAuthActivity> extends BaseAuthActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_coach_explain, "field 'mCoachExplainTV'");
    target.mCoachExplainTV = finder.castView(view, R.id.tv_coach_explain, "field 'mCoachExplainTV'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CoachAuthActivity> extends BaseAuthActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields and the commit listener are cleared first, then the coach-only field.
      super.unbind(target);

      target.mCoachExplainTV = null;
    }
  }
}
