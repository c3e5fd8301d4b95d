/*
 * Binds the fragment's ten view fields from the inflated layout and returns an unbinder that
 * clears them again. bind looks up each view by resource id, casts it to the field's widget type
 * and assigns it; the unbinder keeps the target until unbind sets every bound field back to null.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class MyRedPacketGroupFragment$$ViewBinder<T extends MyRedPacketGroupFragment> implements ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails here; the
     * string passed along names the field for that failure message.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is assigned and is returned even though it
        // plays no part in the lookups.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_rp_amount, "field 'et_rp_amount'");
        target.et_rp_amount = (EditText) finder.castView(view, R.id.et_rp_amount, "field 'et_rp_amount'");
        view = (View) finder.findRequiredView(source, R.id.tv_group_num, "field 'tv_group_num'");
        target.tv_group_num = (TextView) finder.castView(view, R.id.tv_group_num, "field 'tv_group_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_singgle_amount, "field 'tv_single_amount'");
        target.tv_single_amount = (TextView) finder.castView(view, R.id.tv_singgle_amount, "field 'tv_single_amount'");
        view = (View) finder.findRequiredView(source, R.id.et_money_amount, "field 'et_money'");
        target.et_money = (EditText) finder.castView(view, R.id.et_money_amount, "field 'et_money'");
        view = (View) finder.findRequiredView(source, R.id.et_greetings, "field 'et_greeting'");
        target.et_greeting = (EditText) finder.castView(view, R.id.et_greetings, "field 'et_greeting'");
        view = (View) finder.findRequiredView(source, R.id.tv_type1, "field 'tv_type1'");
        target.tv_type1 = (TextView) finder.castView(view, R.id.tv_type1, "field 'tv_type1'");
        view = (View) finder.findRequiredView(source, R.id.tv_type2, "field 'tv_type2'");
        target.tv_type2 = (TextView) finder.castView(view, R.id.tv_type2, "field 'tv_type2'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvShow'");
        target.tvShow = (TextView) finder.castView(view, R.id.tv_money, "field 'tvShow'");
        view = (View) finder.findRequiredView(source, R.id.btn_group_put_money, "field 'btn_put_money'");
        target.btn_put_money = (Button) finder.castView(view, R.id.btn_group_put_money, "field 'btn_put_money'");
        view = (View) finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
        target.tv_limit = (TextView) finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
        return unbinder;
    }

    /**
     * A subclass can override this hook to return its own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind runs, then drops it so the fragment is not kept alive
     * by this object.
     */
    protected static class InnerUnbinder<T extends MyRedPacketGroupFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same ten fields that bind assigned; any field added to bind must also be
         * cleared here.
         */
        protected void unbind(T target) {
            target.et_rp_amount = null;
            target.tv_group_num = null;
            target.tv_single_amount = null;
            target.et_money = null;
            target.et_greeting = null;
            target.tv_type1 = null;
            target.tv_type2 = null;
            target.tvShow = null;
            target.btn_put_money = null;
            target.tv_limit = null;
        }
    }
}
