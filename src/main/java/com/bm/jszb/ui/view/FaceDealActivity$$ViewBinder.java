/*
 * Binds the eight view fields of FaceDealActivity by looking up each layout id in the given source
 * through the Finder and casting the view to the field's type. It then returns an unbinder that
 * clears those same fields. bind must run before the activity uses any of these fields. The
 * returned Unbinder may be unbound only once.
 */
package com.bm.jszb.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class FaceDealActivity$$ViewBinder<T extends FaceDealActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target until unbind. Because
        // createUnbinder is protected, a subclass can supply its own clearing logic.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // Each id is required, so a missing view fails here instead of leaving a null field. The
        // quoted field name is the description the Finder uses if the lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.imagePreview, "field 'ivPreview'");
        target.ivPreview = finder.castView(view, R.id.imagePreview, "field 'ivPreview'");
        view = finder.findRequiredView(source, R.id.st_seekBar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.st_seekBar, "field 'seekBar'");
        view = finder.findRequiredView(source, R.id.st_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.st_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottomShow'");
        target.llBottomShow = finder.castView(view, R.id.ll_bottom, "field 'llBottomShow'");
        view = finder.findRequiredView(source, R.id.rg_all, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg_all, "field 'rg'");
        view = finder.findRequiredView(source, R.id.rb_filter, "field 'rbFilter'");
        target.rbFilter = finder.castView(view, R.id.rb_filter, "field 'rbFilter'");
        view = finder.findRequiredView(source, R.id.rb_fair, "field 'rbFair'");
        target.rbFair = finder.castView(view, R.id.rb_fair, "field 'rbFair'");
        view = finder.findRequiredView(source, R.id.rb_sharpen, "field 'rbSharpen'");
        target.rbSharpen = finder.castView(view, R.id.rb_sharpen, "field 'rbSharpen'");
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Simple unbinder that nulls the view properties of FaceDealActivity. */
    protected static class InnerUnbinder<T extends FaceDealActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so any repeated unbind reaches this guard and
            // throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind assigns. A field assigned in bind but left out
         * here would keep its view referenced after unbind.
         */
        protected void unbind(T target) {
            target.ivPreview = null;
            target.seekBar = null;
            target.tvLevel = null;
            target.llBottomShow = null;
            target.rg = null;
            target.rbFilter = null;
            target.rbFair = null;
            target.rbSharpen = null;
        }
    }
}
