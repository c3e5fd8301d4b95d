/*
 * Wires the three views of a ChoiceGroupUserHolder row to its fields and clears them again. bind
 * looks up each view by id in source through the Finder, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target; unbind nulls the same
 * three fields and drops the target.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceGroupUserAdapter$ChoiceGroupUserHolder$$ViewBinder<T extends ChoiceGroupUserAdapter.ChoiceGroupUserHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent; the quoted text names the field in that
        // error and in a failed cast.
        view = finder.findRequiredView(source, R.id.ctv_check, "field 'mCheckView'");
        target.mCheckView = (CheckedTextView) finder.castView(view, R.id.ctv_check, "field 'mCheckView'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'mHeadPic'");
        target.mHeadPic = (ImageView) finder.castView(view, R.id.iv_user, "field 'mHeadPic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mUserNameTV'");
        target.mUserNameTV = (TextView) finder.castView(view, R.id.tv_name, "field 'mUserNameTV'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoiceGroupUserAdapter.ChoiceGroupUserHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mCheckView = null;
            target.mHeadPic = null;
            target.mUserNameTV = null;
        }
    }
}
