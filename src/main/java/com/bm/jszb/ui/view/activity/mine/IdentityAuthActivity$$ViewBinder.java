/*
 * Binds IdentityAuthActivity's five authentication rows. For each id it finds the required view,
 * stores it in the matching field and keeps it in the unbinder. It also attaches a click listener
 * that forwards to target.onClick. The unbinder detaches every listener and nulls every field, and
 * refuses to run a second time. Butter Knife's findRequiredView throws when an id is absent, so
 * the layout must contain all five ids.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

public class IdentityAuthActivity$$ViewBinder<T extends IdentityAuthActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only feeds the error message raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.prt_real_name, "field 'mRealNameAuth' and method 'onClick'");
        target.mRealNameAuth = finder.castView(view, R.id.prt_real_name, "field 'mRealNameAuth'");
        // Kept in the unbinder so the listener can still be removed in unbind, independent of the
        // target's field.
        unbinder.realNameView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not open two auth screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.prt_expert, "field 'mExpertAuth' and method 'onClick'");
        target.mExpertAuth = finder.castView(view, R.id.prt_expert, "field 'mExpertAuth'");
        unbinder.expertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.prt_coach, "field 'mCoachAuth' and method 'onClick'");
        target.mCoachAuth = finder.castView(view, R.id.prt_coach, "field 'mCoachAuth'");
        unbinder.coachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.prt_master, "field 'mMasterAuth' and method 'onClick'");
        target.mMasterAuth = finder.castView(view, R.id.prt_master, "field 'mMasterAuth'");
        unbinder.masterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.prt_company, "field 'mCompanyAuth' and method 'onClick'");
        target.mCompanyAuth = finder.castView(view, R.id.prt_company, "field 'mCompanyAuth'");
        unbinder.companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends IdentityAuthActivity> implements Unbinder {
        /**
         * Raw views held apart from the target's fields so their listeners can be cleared in
         * unbind.
         */
        View realNameView;

        View expertView;

        View coachView;

        View masterView;

        View companyView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first call, so this check turns a repeated unbind
            // into an exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears listener and field pair by pair for the same five rows, in the same order bind
         * set them up.
         */
        protected void unbind(T target) {
            realNameView.setOnClickListener(null);
            target.mRealNameAuth = null;
            expertView.setOnClickListener(null);
            target.mExpertAuth = null;
            coachView.setOnClickListener(null);
            target.mCoachAuth = null;
            masterView.setOnClickListener(null);
            target.mMasterAuth = null;
            companyView.setOnClickListener(null);
            target.mCompanyAuth = null;
        }
    }
}
