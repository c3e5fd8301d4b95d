/*
 * Binds the eight views of one online-video row to the holder's fields and clears them on unbind.
 * bind resolves each id in turn against the source view, casts it to the field's declared type and
 * assigns it; the checkbox comes back as CheckBoxSpecial. A missing id makes ButterKnife's
 * findRequiredView fail, with the quoted field name in its message. The returned InnerUnbinder
 * keeps the target until unbind nulls every field.
 */
package com.bm.jszb.adapter.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CheckBoxSpecial;

public class MyOnLineMatchAdapter$MyOnLineVideoHolder$$ViewBinder<T extends com.bm.jszb.adapter.sport.MyOnLineMatchAdapter.MyOnLineVideoHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        view = finder.findRequiredView(source, R.id.tv_pv, "field 'tvPv'");
        target.tvPv = finder.castView(view, R.id.tv_pv, "field 'tvPv'");
        view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
        target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_votes, "field 'tvVotes'");
        target.tvVotes = finder.castView(view, R.id.tv_votes, "field 'tvVotes'");
        // The field cbItem is bound to the id cb_item_online here, while the offline row binds its
        // cbItem to cb_item.
        view = finder.findRequiredView(source, R.id.cb_item_online, "field 'cbItem'");
        target.cbItem = finder.castView(view, R.id.cb_item_online, "field 'cbItem'");
        view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
        target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.bm.jszb.adapter.sport.MyOnLineMatchAdapter.MyOnLineVideoHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind: the target is set to null right after the fields are
            // cleared, so a repeated call throws IllegalStateException.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls the same eight fields that bind set, so the holder no longer references the row's
         * views.
         */
        protected void unbind(T target) {
            target.ivBg = null;
            target.tvRank = null;
            target.tvPv = null;
            target.ivHeadIcon = null;
            target.tvName = null;
            target.tvVotes = null;
            target.cbItem = null;
            target.ivRank = null;
        }
    }
}
