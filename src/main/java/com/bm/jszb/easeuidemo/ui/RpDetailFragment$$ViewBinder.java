/*
 * Binds the views of a RpDetailFragment layout to the fragment's fields, wires three click targets
 * to its OnClick method, and returns an unbinder that undoes this. bind looks up each required
 * view by id through the Finder and casts it into the matching target field. For the clickable
 * views it also stores the view in the InnerUnbinder so the listener can be removed later.
 * InnerUnbinder keeps the target reference from bind, and unbind may run only once after bind,
 * because it clears fields and listeners through those stored views.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RpDetailFragment$$ViewBinder<T extends RpDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is found;
    // createUnbinder is protected so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that includes the description string when the id is
    // missing from source, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.lv_results, "field 'lv_results'");
    target.lv_results = finder.castView(view, R.id.lv_results, "field 'lv_results'");
    view = finder.findRequiredView(source, R.id.fl_surfaceRP, "field 'fl_surfaceRP'");
    target.fl_surfaceRP = finder.castView(view, R.id.fl_surfaceRP, "field 'fl_surfaceRP'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_money_total, "field 'tv_money_total'");
    target.tv_money_total = finder.castView(view, R.id.tv_money_total, "field 'tv_money_total'");
    view = finder.findRequiredView(source, R.id.tv_money_result, "field 'tv_money_result'");
    target.tv_money_result = finder.castView(view, R.id.tv_money_result, "field 'tv_money_result'");
    view = finder.findRequiredView(source, R.id.tv_money_total_un, "field 'tv_money_total_un'");
    target.tv_money_total_un = finder.castView(view, R.id.tv_money_total_un, "field 'tv_money_total_un'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'OnClick'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
    // Stored so unbind can remove this listener; the target field is nulled separately and is not
    // used for that.
    unbinder.closeView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one. All three
    // listeners forward to the same OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The view with id iv_rp_sender is stored in the field named iv_sp_sender.
    view = finder.findRequiredView(source, R.id.iv_rp_sender, "field 'iv_sp_sender'");
    target.iv_sp_sender = finder.castView(view, R.id.iv_rp_sender, "field 'iv_sp_sender'");
    view = finder.findRequiredView(source, R.id.tv_rp_sender_name, "field 'tv_rp_sender_name'");
    target.tv_rp_sender_name = finder.castView(view, R.id.tv_rp_sender_name, "field 'tv_rp_sender_name'");
    view = finder.findRequiredView(source, R.id.tv_rp_type, "field 'tv_rp_type'");
    target.tv_rp_type = finder.castView(view, R.id.tv_rp_type, "field 'tv_rp_type'");
    view = finder.findRequiredView(source, R.id.tv_rp_content, "field 'tv_rp_content'");
    target.tv_rp_content = finder.castView(view, R.id.tv_rp_content, "field 'tv_rp_content'");
    view = finder.findRequiredView(source, R.id.tv_see_other, "field 'tv_see_other' and method 'OnClick'");
    target.tv_see_other = finder.castView(view, R.id.tv_see_other, "field 'tv_see_other'");
    unbinder.seeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rpowner, "field 'tv_rpowner'");
    target.tv_rpowner = finder.castView(view, R.id.tv_rpowner, "field 'tv_rpowner'");
    // iv_open has no field on the target; only its listener is attached, and openView is the only
    // reference kept to it.
    view = finder.findRequiredView(source, R.id.iv_open, "method 'OnClick'");
    unbinder.openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three click views so unbind can reach them after bind has returned.
   */
  protected static class InnerUnbinder<T extends RpDetailFragment> implements Unbinder {
    private T target;

    View closeView;

    View seeOtherView;

    View openView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after clearing is what lets the check above catch repeat calls.
      target = null;
    }

    /**
     * Protected so a subclass can clear extra bindings and then call this. It nulls the bound
     * fields and detaches the three listeners through the stored views, which bind must have set.
     */
    protected void unbind(T target) {
      target.rl_top = null;
      target.lv_results = null;
      target.fl_surfaceRP = null;
      target.iv_icon = null;
      target.tv_money_total = null;
      target.tv_money_result = null;
      target.tv_money_total_un = null;
      closeView.setOnClickListener(null);
      target.tv_close = null;
      target.iv_sp_sender = null;
      target.tv_rp_sender_name = null;
      target.tv_rp_type = null;
      target.tv_rp_content = null;
      seeOtherView.setOnClickListener(null);
      target.tv_see_other = null;
      target.tv_rpowner = null;
      openView.setOnClickListener(null);
    }
  }
}
