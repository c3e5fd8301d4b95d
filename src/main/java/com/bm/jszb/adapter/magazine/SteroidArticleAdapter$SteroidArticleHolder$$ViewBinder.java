/*
 * Fills the four view fields of a SteroidArticleAdapter.SteroidArticleHolder from an item view and
 * returns an Unbinder for clearing them. bind resolves each id through the Finder, casts the view
 * to the field type and assigns it. The InnerUnbinder holds the holder only until its single
 * permitted unbind call.
 */
package com.bm.jszb.adapter.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SteroidArticleAdapter$SteroidArticleHolder$$ViewBinder<T extends SteroidArticleAdapter.SteroidArticleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every id must be present in the layout, because findRequiredView throws with the field named
    // in the message when one is missing.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SteroidArticleAdapter.SteroidArticleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all four fields so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.ivPic = null;
      target.tvTitle = null;
      target.tvDesc = null;
      target.tvDate = null;
    }
  }
}
