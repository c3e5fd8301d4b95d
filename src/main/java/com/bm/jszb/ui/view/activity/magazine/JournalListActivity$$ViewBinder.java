/*
 * Connects JournalListActivity's subscription-state text and pull-to-refresh journal list to views
 * found by id, and returns an unbinder that clears them. Both lookups are required and cast to the
 * field types. No listener is attached, so unbind only nulls the two fields, and a second call
 * throws because the target reference is cleared after the first.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class JournalListActivity$$ViewBinder<T extends JournalListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_subscribe_state, "field 'mSubscribeState'");
    target.mSubscribeState = finder.castView(view, R.id.tv_subscribe_state, "field 'mSubscribeState'");
    view = finder.findRequiredView(source, R.id.rv_journal, "field 'mJournalList'");
    target.mJournalList = finder.castView(view, R.id.rv_journal, "field 'mJournalList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JournalListActivity> implements Unbinder {
    private T target;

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
      target.mSubscribeState = null;
      target.mJournalList = null;
    }
  }
}
