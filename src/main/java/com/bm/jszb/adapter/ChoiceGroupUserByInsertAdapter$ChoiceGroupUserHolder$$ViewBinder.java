/*
 * Wires the avatar and name views of a ChoiceGroupUserByInsertAdapter row to its holder fields.
 * bind finds each view by id in source, casts it and stores it on the target, then returns an
 * InnerUnbinder for that target. Calling unbind on it nulls both fields and drops the target.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceGroupUserByInsertAdapter$ChoiceGroupUserHolder$$ViewBinder<T extends ChoiceGroupUserByInsertAdapter.ChoiceGroupUserHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
        target.mHeaderIV = (ImageView) finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
        // The view with id tv_count is the one stored in mNickNameTV.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mNickNameTV'");
        target.mNickNameTV = (TextView) finder.castView(view, R.id.tv_count, "field 'mNickNameTV'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoiceGroupUserByInsertAdapter.ChoiceGroupUserHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Bindings can be cleared only once; after that target is null and this throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mHeaderIV = null;
            target.mNickNameTV = null;
        }
    }
}
