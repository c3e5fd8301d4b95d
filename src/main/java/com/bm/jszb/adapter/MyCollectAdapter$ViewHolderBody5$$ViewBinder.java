/*
 * Extends the shared header bindings for the share row with an image and two text views. The
 * parent bind fills the six common fields and returns this class's unbinder via the overridden
 * createUnbinder. bind then binds them. ViewHolderBody5 declares its own tvName, which hides the
 * header tvName. The parent therefore fills the header field from tv_username, while this class
 * fills the subclass field from tv_content.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;

public class MyCollectAdapter$ViewHolderBody5$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody5> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // With T bounded by ViewHolderBody5, target.tvName is the subclass field, so this does not
    // overwrite the header name view the parent bound.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_content, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_content1, "field 'tvDesc'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody5> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // super.unbind nulls the hidden ViewHolder.tvName, and the next lines null this class's own
      // tvName and the other body fields.
      super.unbind(target);
      target.ivPic = null;
      target.tvName = null;
      target.tvDesc = null;
    }
  }
}
