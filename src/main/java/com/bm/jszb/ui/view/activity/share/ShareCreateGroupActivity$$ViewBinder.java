/*
 * Puts the contact list and sidebar views of a ShareCreateGroupActivity into its fields, and
 * returns an unbinder that clears those fields again. bind finds each view by id in the source,
 * casts it and assigns it, and fails if the view is absent. The InnerUnbinder holds the target
 * until unbind runs, and unbind may run only once.
 */
package com.bm.jszb.ui.view.activity.share;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.hyphenate.easeui.widget.EaseSidebar;

public class ShareCreateGroupActivity$$ViewBinder<T extends ShareCreateGroupActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first, through a protected factory, so a subclass can return its
        // own InnerUnbinder that also clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lv_list_view, "field 'mContactLV'");
        target.mContactLV = finder.castView(view, R.id.lv_list_view, "field 'mContactLV'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'mSideBar'");
        target.mSideBar = finder.castView(view, R.id.sidebar, "field 'mSideBar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareCreateGroupActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, instead of clearing the fields
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mContactLV = null;
            target.mSideBar = null;
        }
    }
}
