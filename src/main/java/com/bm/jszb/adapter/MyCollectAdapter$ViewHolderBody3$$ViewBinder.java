/*
 * Extends the shared header bindings for the image-and-text row with ivPic and tvContent. The
 * parent bind fills the six common fields and, because createUnbinder is overridden, returns this
 * class's unbinder. bind then binds the two body views in order. The unbinder nulls the common
 * fields first, then ivPic and tvContent.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;

public class MyCollectAdapter$ViewHolderBody3$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody3> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The downcast works because the parent bind created the unbinder through this class's
    // createUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody3> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.ivPic = null;
      target.tvContent = null;
    }
  }
}
