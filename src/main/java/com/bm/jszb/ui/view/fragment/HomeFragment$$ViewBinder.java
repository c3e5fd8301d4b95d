/*
 * Binds the home fragment's banner, show-circle container, recommended-master list, empty view and
 * scroll view to its fields. Clicks on the scan, more-shows, show and sport entries are routed to
 * the fragment's onClick through debouncing listeners. The fragment has no fields for those four
 * clickable views, so the inner unbinder keeps them itself and clears their listeners on unbind.
 * Each bound field is set back to null there as well.
 */
package com.bm.jszb.ui.view.fragment;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.R;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;

public class HomeFragment$$ViewBinder<T extends com.bm.jszb.ui.view.fragment.HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return a subclass of InnerUnbinder and
    // extend what unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.bg_banner, "field 'mBanner'");
    target.mBanner = finder.<BGABanner>castView(view, R.id.bg_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.prl_show_convert, "field 'mShowConvertView'");
    target.mShowConvertView = finder.<PercentRelativeLayout>castView(view, R.id.prl_show_convert, "field 'mShowConvertView'");
    view = finder.findRequiredView(source, R.id.rc_master, "field 'mRecommendMasterRV'");
    target.mRecommendMasterRV = finder.<RecyclerView>castView(view, R.id.rc_master, "field 'mRecommendMasterRV'");
    view = finder.findRequiredView(source, R.id.v_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.<NetUnConnectEmptyRefreshView>castView(view, R.id.v_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.nsv_scroll, "field 'mScrollView'");
    target.mScrollView = finder.<NestedScrollView>castView(view, R.id.nsv_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.qr_sao, "method 'onClick'");
    // Stored for unbind, which has to reach this view to remove its listener.
    unbinder.qrSaoView = view;
    // Each wrapper only forwards the clicked view, so onClick tells the four entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_to_more_show, "method 'onClick'");
    unbinder.flToMoreShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.function_to_show, "method 'onClick'");
    unbinder.functionToShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.function_to_sport, "method 'onClick'");
    unbinder.functionToSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.fragment.HomeFragment> implements Unbinder {
    private T target;

    View qrSaoView;

    View flToMoreShowView;

    View functionToShowView;

    View functionToSportView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: the target is nulled right after the first call, so a
      // repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners matters because each one captures the fragment; leaving them in place
     * would keep the fragment reachable from its views.
     */
    protected void unbind(T target) {
      target.mBanner = null;
      target.mShowConvertView = null;
      target.mRecommendMasterRV = null;
      target.mEmptyView = null;
      target.mScrollView = null;

      qrSaoView.setOnClickListener(null);
      flToMoreShowView.setOnClickListener(null);
      functionToShowView.setOnClickListener(null);
      functionToSportView.setOnClickListener(null);
    }
  }
}
