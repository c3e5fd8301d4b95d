/*
 * Connects the four views of an essay search row to the holder's fields and returns an unbinder
 * that clears them later. bind looks up each view by id in source through the Finder, casts it to
 * the field's type and stores it on the target. findRequiredView fails if an id is absent, and the
 * description string names the field in that error. The returned InnerUnbinder keeps the target
 * until unbind is called once.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SearchLGCEssayAdapter$LGCEssayHolder$$ViewBinder<T extends SearchLGCEssayAdapter.LGCEssayHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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

  /**
   * Overridable hook so a subclass can supply its own unbinder subclass for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchLGCEssayAdapter.LGCEssayHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind, so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.ivPic = null;
      target.tvTitle = null;
      target.tvDesc = null;
      target.tvDate = null;
    }
  }
}
