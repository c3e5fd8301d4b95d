/*
 * Wires AddFrdActivity's views. bind looks up each required view by id and casts it into the
 * activity's field; for the three clickable views it keeps the view in an InnerUnbinder and
 * forwards clicks to the activity's onClick through ButterKnife's debouncing listener. The
 * returned unbinder reverses this by detaching listeners and nulling fields, and it can run only
 * once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddFrdActivity$$ViewBinder<T extends com.bm.jszb.easeuidemo.ui.AddFrdActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = (RoundedImageView) finder.castView(view, R.id.touxiang, "field 'touxiang'");
    unbinder.touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onClick'");
    target.tianjia = (TextView) finder.castView(view, R.id.tianjia, "field 'tianjia'");
    unbinder.tianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text gets no click handler, so the unbinder keeps no reference to its view.
    view = finder.findRequiredView(source, R.id.actionbar_edittext, "field 'actionbar_edittext'");
    target.actionbar_edittext = (EditText) finder.castView(view, R.id.actionbar_edittext, "field 'actionbar_edittext'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.easeuidemo.ui.AddFrdActivity> implements Unbinder {
    private T target;

    /**
     * These views are held so unbind can set their click listeners back to null.
     */
    View touxiangView;

    View tianjiaView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      touxiangView.setOnClickListener(null);
      target.touxiang = null;
      tianjiaView.setOnClickListener(null);
      target.tianjia = null;
      target.actionbar_edittext = null;
      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
    }
  }
}
