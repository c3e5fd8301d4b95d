/*
 * Connects a DeleteGroupUserHolder to its row. bind looks up three required views in source
 * (ctv_check, iv_header and tv_name), casts each to its field's type and assigns mChoiceCTV,
 * mHeaderView and mUserName in that order, then returns an InnerUnbinder. If a lookup throws, the
 * fields before it are already set and the later ones stay unassigned.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class DeleteGroupUserAdapter$DeleteGroupUserHolder$$ViewBinder<T extends DeleteGroupUserAdapter.DeleteGroupUserHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'mChoiceCTV'");
    target.mChoiceCTV = finder.castView(view, R.id.ctv_check, "field 'mChoiceCTV'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_header, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_name, "field 'mUserName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeleteGroupUserAdapter.DeleteGroupUserHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * All three fields are set to null here. Any field added to bind must also be cleared here, or
     * the holder keeps a view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mChoiceCTV = null;
      target.mHeaderView = null;
      target.mUserName = null;
    }
  }
}
