/*
 * Binds ExchangeBeansByMoneyActivity's list view and account header to views found in the source
 * through ButterKnife's Finder. It returns an Unbinder that later clears both fields. bind must
 * run before the activity touches mListView or mAccount. unbind works once: it nulls its target,
 * so a second call throws.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.AccountTitleLinearLayout;

public class ExchangeBeansByMoneyActivity$$ViewBinder<T extends ExchangeBeansByMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target; findRequiredView fails if an id is
    // missing, and castView fails if the view is not the field's type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.iv_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExchangeBeansByMoneyActivity> implements Unbinder {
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

    /**
     * Nulls both fields, so any use of them after unbinding fails.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mAccount = null;
    }
  }
}
