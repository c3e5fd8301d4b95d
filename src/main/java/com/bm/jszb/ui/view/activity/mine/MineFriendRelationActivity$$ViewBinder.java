/*
 * Binds MineFriendRelationActivity's pull-to-refresh list by id into mRefreshView. It returns an
 * unbinder that clears that field once; a second unbind throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class MineFriendRelationActivity$$ViewBinder<T extends MineFriendRelationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.pull_refresh, "field 'mRefreshView'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MineFriendRelationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, which is what lets this check detect a
            // repeat call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRefreshView = null;
        }
    }
}
