/*
 * Binds three views of MineMatchActivity on top of the views its parent binder already binds, and
 * sends clicks on the select-all and delete text views to the activity's onClick through
 * debouncing listeners. bind first calls the parent bind, which gets its unbinder from the
 * overridden createUnbinder, so the cast to this class's InnerUnbinder holds. The unbinder keeps
 * the two clickable views so that their listeners can be removed later.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bm.jszb.R;
import com.bm.jszb.ui.BaseTitleTabActivity$$ViewBinder;

public class MineMatchActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.mine.MineMatchActivity> extends com.bm.jszb.ui.BaseTitleTabActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom_delete, "field 'llBottomDelete'");
    target.llBottomDelete = finder.castView(view, R.id.ll_bottom_delete, "field 'llBottomDelete'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectorAll' and method 'onClick'");
    target.tvSelectorAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectorAll'");
    // The view is stored on the unbinder as well as in the field, so unbind can detach its
    // listener.
    unbinder.selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.mine.MineMatchActivity> extends com.bm.jszb.ui.BaseTitleTabActivity$$ViewBinder.InnerUnbinder<T> {
    View selectAllView;
    View deleteView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the parent's bindings first, then removes both click listeners and nulls the three
     * fields, so the activity holds no bound views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.llBottomDelete = null;
      selectAllView.setOnClickListener(null);
      target.tvSelectorAll = null;
      deleteView.setOnClickListener(null);
      target.tvDelete = null;
    }
  }
}
