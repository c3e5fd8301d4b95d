/*
 * Connects the views and click handlers of ChatActivity's layout to its fields and its onClick
 * method, and undoes that later. bind looks up four views by ID and stores them in the activity's
 * fields. The two text buttons get debounced listeners that both call target.onClick.
 * InnerUnbinder keeps those two button views so that unbind can detach their listeners after it
 * nulls the fields. unbind works once, and a second call throws.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the ID is absent from the layout, and the description string
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.ll_private, "field 'mPrivateView'");
    target.mPrivateView = finder.castView(view, R.id.ll_private, "field 'mPrivateView'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mAttentionView'");
    target.mAttentionView = view;
    view = finder.findRequiredView(source, R.id.tv_shiled, "field 'mBlackTV' and method 'onClick'");
    target.mBlackTV = finder.castView(view, R.id.tv_shiled, "field 'mBlackTV'");
    // The view is kept on the unbinder because unbind nulls target.mBlackTV before it clears this
    // listener.
    unbinder.shieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionTV' and method 'onClick'");
    target.mAttentionTV = finder.castView(view, R.id.tv_attention, "field 'mAttentionTV'");
    unbinder.attentionTextView = view;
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

  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    private T target;

    View shieldView;

    View attentionTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPrivateView = null;
      target.mAttentionView = null;
      shieldView.setOnClickListener(null);
      target.mBlackTV = null;
      attentionTextView.setOnClickListener(null);
      target.mAttentionTV = null;
    }
  }
}
