/*
 * Binds the activity's mHeaderPic field to the ImageView with id iv_pic and returns an unbinder
 * that clears it. bind finds the required view in the source, casts it and assigns it. The
 * InnerUnbinder holds the target until unbind nulls the field and drops the target reference.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class UpdateHeaderPicActivity$$ViewBinder<T extends UpdateHeaderPicActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mHeaderPic'");
        target.mHeaderPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mHeaderPic'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UpdateHeaderPicActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws because the target reference was already cleared by the
            // first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mHeaderPic = null;
        }
    }
}
