/*
 * Puts the pull-to-refresh list and the search field of a ShareSearchActivity into its fields, and
 * returns an unbinder that later nulls them. Each view is found by id and cast, and the lookup
 * fails if the view is missing. The unbinder keeps its target until a single unbind call.
 */
package com.bm.jszb.ui.view.activity.share;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class ShareSearchActivity$$ViewBinder<T extends ShareSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from an overridable factory, so subclasses can add more fields to
        // clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh, "field 'mPullView'");
        target.mPullView = finder.castView(view, R.id.pull_refresh, "field 'mPullView'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
        target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareSearchActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because the first call drops the target reference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mPullView = null;
            target.mSearchET = null;
        }
    }
}
