/*
 * Fills the six view fields of a SubscribeComboAdapter.SubscribeComboHolder, including its
 * CheckBoxSpecial, and returns an Unbinder that later clears them. bind resolves each id through
 * the Finder, casts the view to the field's declared type and assigns it. The InnerUnbinder keeps
 * the holder only until unbind is called once.
 */
package com.bm.jszb.adapter.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CheckBoxSpecial;

public class SubscribeComboAdapter$SubscribeComboHolder$$ViewBinder<T extends SubscribeComboAdapter.SubscribeComboHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
    target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The id tv_real_price feeds the field tvOldPrice, which the adapter shows as the
    // struck-through old price, so the id and the field must stay paired.
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_real_price, "field 'tvOldPrice'");
    // castView needs each view to match its field type, for example a CheckBoxSpecial at cb_item,
    // or the binding fails.
    view = finder.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend'");
    target.ivRecommend = finder.castView(view, R.id.iv_recommend, "field 'ivRecommend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubscribeComboAdapter.SubscribeComboHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cbItem = null;
      target.tvName = null;
      target.tvDesc = null;
      target.tvPrice = null;
      target.tvOldPrice = null;
      target.ivRecommend = null;
    }
  }
}
