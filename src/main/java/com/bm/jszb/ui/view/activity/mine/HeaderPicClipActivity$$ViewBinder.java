/*
 * Binds a HeaderPicClipActivity to its layout. bind finds the required clip view by id, casts it
 * and stores it in the activity's mClipView field, then returns an unbinder that clears that field
 * again. The unbinder works once only: a second unbind throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.ClipViewLayout;

public class HeaderPicClipActivity$$ViewBinder<T extends HeaderPicClipActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.clipView, "field 'mClipView'");
        target.mClipView = finder.castView(view, R.id.clipView, "field 'mClipView'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subtype while bind stays
     * unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HeaderPicClipActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first call, so this guard makes a repeated unbind
            // fail loudly instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mClipView = null;
        }
    }
}
