/*
 * Binds the search screen's input box, hot-tag flow layout, pull-to-refresh list and hot-tag
 * container into the activity's fields. bind looks up each required view by id and casts it.
 * InnerUnbinder clears all four fields once and throws if unbind is called again.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MagazineHotSearchActivity$$ViewBinder<T extends MagazineHotSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.<EditText>castView(view, R.id.et_search, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.tag_container, "field 'mFlowLayout'");
    target.mFlowLayout = finder.<TagFlowLayout>castView(view, R.id.tag_container, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.pull_refresh, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.<PullToRefreshListView>castView(view, R.id.pull_refresh, "field 'mPullToRefreshView'");
    // The field is a plain View, so the lookup result is stored as it is, with no cast.
    view = finder.findRequiredView(source, R.id.ll_hot_tag_container, "field 'mHotTagContainerView'");
    target.mHotTagContainerView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MagazineHotSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means these bindings were already cleared, so a repeat call throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the target lets the activity be collected and arms the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.mSearchET = null;
      target.mFlowLayout = null;
      target.mPullToRefreshView = null;
      target.mHotTagContainerView = null;
    }
  }
}
