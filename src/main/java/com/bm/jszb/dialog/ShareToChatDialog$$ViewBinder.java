/*
 * Binds a ShareToChatDialog to its layout. Five required views go into the dialog's fields. The
 * avatar, confirm, cancel and content-area views get debouncing listeners that call the dialog's
 * onClick. The unbinder records those four clickable views so it can detach their listeners and
 * null the fields, once only.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareToChatDialog$$ViewBinder<T extends ShareToChatDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The avatar is both a field and a click target, so one lookup serves both and its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV' and method 'onClick'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    // Kept on the unbinder so unbind can clear the listener without going through the dialog's
    // field.
    unbinder.ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat_name, "field 'mChatNameTV'");
    target.mChatNameTV = finder.castView(view, R.id.tv_chat_name, "field 'mChatNameTV'");
    view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'mSharePic'");
    target.mSharePic = finder.castView(view, R.id.iv_item_pic, "field 'mSharePic'");
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mShareTitleTV'");
    target.mShareTitleTV = finder.castView(view, R.id.tv_share_title, "field 'mShareTitleTV'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'mShareContentTV'");
    target.mShareContentTV = finder.castView(view, R.id.tv_share_content, "field 'mShareContentTV'");
    // Confirm, cancel and the content area have no dialog fields; only the unbinder holds them.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_convert, "method 'onClick'");
    unbinder.llConvertView = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id.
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

  protected static class InnerUnbinder<T extends ShareToChatDialog> implements Unbinder {
    private T target;

    View ivHeaderView;

    View tvConfirmView;

    View tvCancelView;

    View llConvertView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaching the listeners releases the anonymous wrappers, which each hold a reference to
      // the dialog.
      ivHeaderView.setOnClickListener(null);
      target.mHeaderIV = null;
      target.mChatNameTV = null;
      target.mSharePic = null;
      target.mShareTitleTV = null;
      target.mShareContentTV = null;
      tvConfirmView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
      llConvertView.setOnClickListener(null);
    }
  }
}
