/*
 * Binds the header image and name text of a share-to-chat conversation row to the holder's fields,
 * and clears them again. bind finds each required view by id in the source, casts it into the
 * target field, and returns an InnerUnbinder that keeps the holder. Calling unbind on that object
 * nulls both fields.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareToChatConversationAdapter$ShareToChatConversationHolder$$ViewBinder<T extends ShareToChatConversationAdapter.ShareToChatConversationHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed to the finder so that a missing or wrongly typed view can be
    // reported by field.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.iv_name, "field 'mNameTV'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return their own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareToChatConversationAdapter.ShareToChatConversationHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. After it nulls the fields it drops the target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderIV = null;
      target.mNameTV = null;
    }
  }
}
