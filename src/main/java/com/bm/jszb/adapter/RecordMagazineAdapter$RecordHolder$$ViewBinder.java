/*
 * Wires the nine views of a RecordMagazineHolder row to their ids in a source object through
 * Butter Knife's Finder: cover, pay icon, title, type, tag, content, new marker, notification
 * label and subscription label. The Unbinder it returns nulls each of these fields once. Calling
 * unbind a second time throws.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RecordMagazineAdapter$RecordHolder$$ViewBinder<T extends RecordMagazineAdapter.RecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a layout that lacks any of these ids makes bind throw, and the
    // error names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_book_pic, "field 'mBookPicIV'");
    target.mBookPicIV = finder.castView(view, R.id.iv_book_pic, "field 'mBookPicIV'");
    // castView infers the type from the target field, and mPayStatueTV is declared as an
    // ImageView, so the view with id iv_pay_statue must be an ImageView despite the field's TV
    // suffix.
    view = finder.findRequiredView(source, R.id.iv_pay_statue, "field 'mPayStatueTV'");
    target.mPayStatueTV = finder.castView(view, R.id.iv_pay_statue, "field 'mPayStatueTV'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'mBookNameTV'");
    target.mBookNameTV = finder.castView(view, R.id.tv_book_name, "field 'mBookNameTV'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTypeTV'");
    target.mTypeTV = finder.castView(view, R.id.tv_type, "field 'mTypeTV'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTagTV'");
    target.mTagTV = finder.castView(view, R.id.tv_tag, "field 'mTagTV'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'mNewStatueIV'");
    target.mNewStatueIV = finder.castView(view, R.id.iv_new, "field 'mNewStatueIV'");
    // The notification and subscription labels are both bound for every row, even though
    // RecordMagazineAdapter shows at most one of them per item.
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'mNotificationTV'");
    target.mNotificationTV = finder.castView(view, R.id.tv_notification, "field 'mNotificationTV'");
    view = finder.findRequiredView(source, R.id.tv_subscription_statue, "field 'mSubscriptionTV'");
    target.mSubscriptionTV = finder.castView(view, R.id.tv_subscription_statue, "field 'mSubscriptionTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecordMagazineAdapter.RecordHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Checking target before clearing makes a repeated unbind fail loudly. Nulling it afterwards
      // drops the reference to the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mBookPicIV = null;
      target.mPayStatueTV = null;
      target.mBookNameTV = null;
      target.mTypeTV = null;
      target.mTagTV = null;
      target.mContent = null;
      target.mNewStatueIV = null;
      target.mNotificationTV = null;
      target.mSubscriptionTV = null;
    }
  }
}
