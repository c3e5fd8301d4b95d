/*
 * Binds and clears the mConvertView field of a BaseBottomItemDialog. bind finds the view with id
 * ll_item_convert in the source, casts it to LinearLayout and stores it on the target, then
 * returns an unbinder that later sets the field back to null.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class BaseBottomItemDialog$$ViewBinder<T extends BaseBottomItemDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        BaseBottomItemDialog$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.ll_item_convert, "field \'mConvertView\'");
        target.mConvertView = (LinearLayout) finder.castView(view, R.id.ll_item_convert, "field \'mConvertView\'");
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can return its own unbinder that clears more fields.
     */
    protected BaseBottomItemDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new BaseBottomItemDialog$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind; a second unbind throws IllegalStateException because the
     * target was set to null the first time.
     */
    protected static class InnerUnbinder<T extends BaseBottomItemDialog> implements Unbinder {
        private T target;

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
            target.mConvertView = null;
        }
    }
}
