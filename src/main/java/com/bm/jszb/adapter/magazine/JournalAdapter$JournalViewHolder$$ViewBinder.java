/*
 * Fills the five view fields of a JournalAdapter.JournalViewHolder from an item view and returns
 * an Unbinder that later clears them. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and assigns it. The returned InnerUnbinder keeps the holder
 * only until unbind is called once, and then drops its reference.
 */
package com.bm.jszb.adapter.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class JournalAdapter$JournalViewHolder$$ViewBinder<T extends JournalAdapter.JournalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the field named in the message when the id is absent, so all
    // five ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_subscribe_state, "field 'ivSubscribeState'");
    target.ivSubscribeState = finder.castView(view, R.id.iv_subscribe_state, "field 'ivSubscribeState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JournalAdapter.JournalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected, and nulling target below is what makes this check work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field so the holder stops referencing views of the detached layout.
     */
    protected void unbind(T target) {
      target.ivCover = null;
      target.ivSubscribeState = null;
      target.tvName = null;
      target.tvDesc = null;
      target.tvPrice = null;
    }
  }
}
