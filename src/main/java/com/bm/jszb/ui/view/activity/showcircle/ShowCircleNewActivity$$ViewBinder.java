/*
 * Extends the base tab binder with the create-post button. super.bind binds the base views and,
 * through the overridden createUnbinder, returns this class's InnerUnbinder, so the cast holds.
 * Unbinding clears the base fields first and then this one.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.ui.BaseTitleTabActivity$$ViewBinder;

public class ShowCircleNewActivity$$ViewBinder<T extends ShowCircleNewActivity> extends BaseTitleTabActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast is valid only because createUnbinder below is overridden to build this
        // subclass's InnerUnbinder.
        ShowCircleNewActivity$$ViewBinder.InnerUnbinder<T> unbinder = (ShowCircleNewActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, com.bm.jszb.R.id.iv_create_show_circle, "field 'ivCreateShowCircle'");
        target.ivCreateShowCircle = finder.castView(view, com.bm.jszb.R.id.iv_create_show_circle, "field 'ivCreateShowCircle'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShowCircleNewActivity> extends BaseTitleTabActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first, and the base unbinder's once-only rule still
            // applies.
            super.unbind(target);

            target.ivCreateShowCircle = null;
        }
    }
}
