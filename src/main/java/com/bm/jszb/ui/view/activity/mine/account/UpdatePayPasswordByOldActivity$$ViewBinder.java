/*
 * Connects UpdatePayPasswordByOldActivity's three page containers and three password inputs by id.
 * It also hooks the three page buttons to the activity's onClick through debouncing listeners.
 * bind returns an InnerUnbinder that remembers those button views. Its unbind nulls the six
 * activity fields and removes the listeners, and calling unbind a second time throws.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

/**
 * T can be the activity or a subclass of it. The fields it writes must be reachable from this
 * package.
 */
public class UpdatePayPasswordByOldActivity$$ViewBinder<T extends UpdatePayPasswordByOldActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the source. The last argument names
        // the member in that failure message.
        view = finder.findRequiredView(source, R.id.page01, "field 'mPage01'");
        target.mPage01 = view;
        view = finder.findRequiredView(source, R.id.page02, "field 'mPage02'");
        target.mPage02 = view;
        view = finder.findRequiredView(source, R.id.page03, "field 'mPage03'");
        target.mPage03 = view;
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'mOldET'");
        // castView checks the found view against the field's EditText type and fails on a
        // mismatch.
        target.mOldET = finder.castView(view, R.id.et_old_password, "field 'mOldET'");
        view = finder.findRequiredView(source, R.id.et_password01, "field 'mNewPassword01'");
        target.mNewPassword01 = finder.castView(view, R.id.et_password01, "field 'mNewPassword01'");
        view = finder.findRequiredView(source, R.id.et_password02, "field 'mNewPassword02'");
        target.mNewPassword02 = finder.castView(view, R.id.et_password02, "field 'mNewPassword02'");
        // The button views are kept on the unbinder, because the activity has no field for them
        // and unbind must remove their listeners.
        view = finder.findRequiredView(source, R.id.btn_old_password, "method 'onClick'");
        unbinder.view2131821173 = view;
        // Debouncing ignores taps that arrive before the listener re-enables itself. All three
        // listeners forward to the same onClick, which dispatches by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_password01, "method 'onClick'");
        unbinder.view2131821169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_password02, "method 'onClick'");
        unbinder.view2131821172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Can be overridden so that a subclass binder returns its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends UpdatePayPasswordByOldActivity> implements Unbinder {
        private T target;

        View view2131821173;

        View view2131821169;

        View view2131821172;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run. Throwing here stops the clearing work
            // from running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears every field that bind set and removes every listener bind attached, so none of
         * these views keeps a path back to the activity.
         */
        protected void unbind(T target) {
            target.mPage01 = null;
            target.mPage02 = null;
            target.mPage03 = null;
            target.mOldET = null;
            target.mNewPassword01 = null;
            target.mNewPassword02 = null;
            view2131821173.setOnClickListener(null);
            view2131821169.setOnClickListener(null);
            view2131821172.setOnClickListener(null);
        }
    }
}
