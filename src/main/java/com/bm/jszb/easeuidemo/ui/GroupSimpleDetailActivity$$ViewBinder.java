/*
 * Binds the group detail screen's eight image and text views and its join button by id. Debounced
 * clicks on that button go to the activity's onClick, with the view cast to Button. The returned
 * InnerUnbinder keeps the button view so that unbind can detach its listener before setting every
 * field to null. Calling unbind a second time throws.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupSimpleDetailActivity$$ViewBinder<T extends GroupSimpleDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails when its id is missing from the layout, so every bound field must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_groupicon, "field 'iv_groupicon'");
    target.iv_groupicon = finder.castView(view, R.id.iv_groupicon, "field 'iv_groupicon'");
    view = finder.findRequiredView(source, R.id.tv_qunid, "field 'tv_qunid'");
    target.tv_qunid = finder.castView(view, R.id.tv_qunid, "field 'tv_qunid'");
    view = finder.findRequiredView(source, R.id.tv_qungonggao, "field 'tv_qungonggao'");
    target.tv_qungonggao = finder.castView(view, R.id.tv_qungonggao, "field 'tv_qungonggao'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tv_join'");
    target.tv_join = finder.castView(view, R.id.tv_join, "field 'tv_join'");
    view = finder.findRequiredView(source, R.id.iv_qunzhu, "field 'iv_qunzhu'");
    target.iv_qunzhu = finder.castView(view, R.id.iv_qunzhu, "field 'iv_qunzhu'");
    view = finder.findRequiredView(source, R.id.iv_fuqunzhu, "field 'iv_fuqunzhu'");
    target.iv_fuqunzhu = finder.castView(view, R.id.iv_fuqunzhu, "field 'iv_fuqunzhu'");
    view = finder.findRequiredView(source, R.id.tv_qunzhu, "field 'tv_qunzhu'");
    target.tv_qunzhu = finder.castView(view, R.id.tv_qunzhu, "field 'tv_qunzhu'");
    view = finder.findRequiredView(source, R.id.tv_fuqunzhu, "field 'tv_fuqunzhu'");
    target.tv_fuqunzhu = finder.castView(view, R.id.tv_fuqunzhu, "field 'tv_fuqunzhu'");
    // The description names both the field and the method, so a missing view reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_add_to_group, "field 'btn_add_group' and method 'onClick'");
    target.btn_add_group = finder.castView(view, R.id.btn_add_to_group, "field 'btn_add_group'");
    // Stored so that unbind can later remove the click listener from this same view.
    unbinder.btnAddGroupView = view;
    // The debouncing listener ignores further clicks until the one being handled has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(finder.<Button>castParam(view, "doClick", 0, "onClick", 0));
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupSimpleDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set in bind; unbind uses it to remove the listener.
     */
    View btnAddGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_groupicon = null;
      target.tv_qunid = null;
      target.tv_qungonggao = null;
      target.tv_join = null;
      target.iv_qunzhu = null;
      target.iv_fuqunzhu = null;
      target.tv_qunzhu = null;
      target.tv_fuqunzhu = null;
      // Clearing the listener drops the view's reference back to target before the field is set to
      // null.
      btnAddGroupView.setOnClickListener(null);
      target.btn_add_group = null;
    }
  }
}
