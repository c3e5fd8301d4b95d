/*
 * Binds the activity's pull-to-refresh list field to the view with id ptr_list_view and returns an
 * unbinder that clears it. bind finds the required view in the source, casts it and stores it on
 * the target. The InnerUnbinder keeps the target until unbind nulls the field and drops the
 * target.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class MyShowCircleActivity$$ViewBinder<T extends MyShowCircleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ptr_list_view, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.ptr_list_view, "field 'mPullToRefreshListView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyShowCircleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mPullToRefreshListView = null;
        }
    }
}
