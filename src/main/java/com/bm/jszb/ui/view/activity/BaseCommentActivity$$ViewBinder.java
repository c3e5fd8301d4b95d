/*
 * Finds the view with id et_content in the given source and assigns it, cast, to the target
 * activity's commentContent field, then returns an unbinder holding that activity. The unbinder's
 * unbind clears the field and drops its target reference, so a second call throws
 * IllegalStateException.
 */
package com.bm.jszb.ui.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class BaseCommentActivity$$ViewBinder<T extends BaseCommentActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'commentContent'");
        target.commentContent = finder.castView(view, R.id.et_content, "field 'commentContent'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder whose protected unbind(T) hook also
     * clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BaseCommentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.commentContent = null;
        }
    }
}
