/*
 * Adds the text row's content view to the shared header bindings. bind runs the parent bind first,
 * which fills the six common fields and creates this class's unbinder through the overridden
 * createUnbinder. It then binds tvContent. The unbinder clears the parent fields and then
 * tvContent.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;

public class MyCollectAdapter$ViewHolderBody0$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody0> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The downcast holds because the parent bind obtained its unbinder from the createUnbinder
    // override below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody0> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first, then the field this row type adds.
      super.unbind(target);
      target.tvContent = null;
    }
  }
}
