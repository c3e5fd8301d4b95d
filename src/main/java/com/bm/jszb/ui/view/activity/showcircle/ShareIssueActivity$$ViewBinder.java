/*
 * Binds the views of ShareIssueActivity's layout to its fields and sends clicks on the rl_location
 * row to the activity's onClick. bind looks up each id through the Finder, casts it, and assigns
 * it to the target. The row view is kept in the returned unbinder so that unbind can detach its
 * listener later. unbind clears the fields and may run only once per bind; a second call throws
 * because the target has been set to null.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShareIssueActivity$$ViewBinder<T extends ShareIssueActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first through the overridable createUnbinder, so a subclass binder
        // can return its own unbinder type.
        ShareIssueActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, com.bm.jszb.R.id.et_content, "field 'content'");
        target.content = finder.castView(view, com.bm.jszb.R.id.et_content, "field 'content'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, com.bm.jszb.R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.bm.jszb.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, com.bm.jszb.R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.tv_location, "field 'location'");
        target.location = finder.castView(view, com.bm.jszb.R.id.tv_location, "field 'location'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.iv_location, "field 'ivLocation'");
        target.ivLocation = finder.castView(view, com.bm.jszb.R.id.iv_location, "field 'ivLocation'");
        view = finder.findRequiredView(source, com.bm.jszb.R.id.cb_square, "field 'cbSquare'");
        target.cbSquare = finder.castView(view, com.bm.jszb.R.id.cb_square, "field 'cbSquare'");
        // The "method 'onClick'" text only names this binding in the error raised when the layout
        // lacks the rl_location view.
        view = finder.findRequiredView(source, com.bm.jszb.R.id.rl_location, "method 'onClick'");
        unbinder.rlLocationView = view;
        // DebouncingOnClickListener drops further clicks that come in quick succession, so one tap
        // cannot open the location search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareIssueActivity> implements Unbinder {
        private T target;

        View rlLocationView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once target is null, the bindings have already been cleared; calling unbind again
            // throws instead of failing on null fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.content = null;
            target.ivPic = null;
            target.tvName = null;
            target.tvContent = null;
            target.location = null;
            target.ivLocation = null;
            target.cbSquare = null;

            // Removing the listener drops the view's reference to the anonymous listener, which
            // holds the target activity.
            rlLocationView.setOnClickListener(null);
        }
    }
}
