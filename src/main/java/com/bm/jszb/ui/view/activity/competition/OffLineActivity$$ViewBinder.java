/*
 * Binds OffLineActivity's header layout, background image and action text to their fields, and
 * routes clicks on the action text and the rules text to the activity's onClick. The InnerUnbinder
 * keeps both clicked views so that unbind can remove their listeners, since it nulls the target's
 * fields as it goes.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class OffLineActivity$$ViewBinder<T extends OffLineActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_header, "field 'mHeaderView'");
        target.mHeaderView = finder.castView(view, R.id.rv_header, "field 'mHeaderView'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBGImg'");
        target.mBGImg = finder.castView(view, R.id.iv_bg, "field 'mBGImg'");
        // tv_function is both a field and a click source, so its description names both for error
        // messages.
        view = finder.findRequiredView(source, R.id.tv_function, "field 'mNextTV' and method 'onClick'");
        target.mNextTV = finder.castView(view, R.id.tv_function, "field 'mNextTV'");
        // Stored on the unbinder because unbind nulls mNextTV, yet the listener still has to be
        // removed from this view.
        unbinder.tvFunctionView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_constitution has no field and only its listener is bound, so the unbinder's reference
        // is the only handle to it.
        view = finder.findRequiredView(source, R.id.tv_constitution, "method 'onClick'");
        unbinder.tvConstitutionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OffLineActivity> implements Unbinder {
        private T target;

        View tvFunctionView;

        View tvConstitutionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mHeaderView = null;
            target.mBGImg = null;
            // Clearing the listeners stops the views from calling back into the target after
            // unbinding.
            tvFunctionView.setOnClickListener(null);
            target.mNextTV = null;
            tvConstitutionView.setOnClickListener(null);
        }
    }
}
