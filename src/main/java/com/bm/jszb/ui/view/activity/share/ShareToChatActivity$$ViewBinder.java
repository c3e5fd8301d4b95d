/*
 * Puts the conversation RecyclerView of a ShareToChatActivity into its field, and gives back an
 * unbinder that sets the field to null on a single unbind call. The view lookup fails when the id
 * is absent from the source.
 */
package com.bm.jszb.ui.view.activity.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareToChatActivity$$ViewBinder<T extends ShareToChatActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from a protected factory, so a subclass can extend what is cleared.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView_conversation, "field 'mConversationRV'");
        target.mConversationRV = finder.castView(view, R.id.recyclerView_conversation, "field 'mConversationRV'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareToChatActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind again throws, since the target was dropped the first time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mConversationRV = null;
        }
    }
}
