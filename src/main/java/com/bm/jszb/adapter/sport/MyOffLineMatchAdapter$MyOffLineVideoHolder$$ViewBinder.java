/*
 * Binds the four views of one offline-match row to the holder's fields, and later clears them.
 * bind looks up each id in the source view, casts the view to the field's type and stores it. It
 * then returns an InnerUnbinder that keeps the target, and calling unbind on that nulls the same
 * four fields.
 */
package com.bm.jszb.adapter.sport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class MyOffLineMatchAdapter$MyOffLineVideoHolder$$ViewBinder<T extends com.bm.jszb.adapter.sport.MyOffLineMatchAdapter.MyOffLineVideoHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it captures the target. A subclass can
        // override createUnbinder to return its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ctv_view, "field 'ctvView'");
        target.ctvView = finder.castView(view, R.id.ctv_view, "field 'ctvView'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_img, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
        target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
        view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
        target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.bm.jszb.adapter.sport.MyOffLineMatchAdapter.MyOffLineVideoHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: the target is set to null after the first call, so a
            // second call throws instead of touching the holder again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.ctvView = null;
            target.ivBg = null;
            target.ivTop = null;
            target.cbItem = null;
        }
    }
}
