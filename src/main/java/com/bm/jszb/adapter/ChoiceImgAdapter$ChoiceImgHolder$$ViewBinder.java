/*
 * Wires the single picture view of a ChoiceImgAdapter cell to ivPic and clears it again. bind
 * finds the view by id in source, casts it to ImageView and returns an InnerUnbinder that holds
 * the target. unbind nulls ivPic and drops the target, so a second call throws.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceImgAdapter$ChoiceImgHolder$$ViewBinder<T extends ChoiceImgAdapter.ChoiceImgHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivPic'");
        target.ivPic = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivPic'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoiceImgAdapter.ChoiceImgHolder> implements Unbinder {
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
            target.ivPic = null;
        }
    }
}
