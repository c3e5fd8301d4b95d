/*
 * Connects the icon and name views of a third-party share row to ThirdPartShareHolder's fields,
 * and clears them again. bind looks up R.id.iv_share_icon and R.id.tv_share_name as required views
 * and casts each into its field. It then returns an InnerUnbinder that nulls both fields on
 * unbind.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ThirdPartyShareAdapter$ThirdPartShareHolder$$ViewBinder<T extends ThirdPartyShareAdapter.ThirdPartShareHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is found first and then cast. The quoted field name lets the finder report which
    // binding failed.
    view = finder.findRequiredView(source, R.id.iv_share_icon, "field 'ivShareIcon'");
    target.ivShareIcon = finder.castView(view, R.id.iv_share_icon, "field 'ivShareIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_name, "field 'tvShareName'");
    target.tvShareName = finder.castView(view, R.id.tv_share_name, "field 'tvShareName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ThirdPartyShareAdapter.ThirdPartShareHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivShareIcon = null;
      target.tvShareName = null;
    }
  }
}
