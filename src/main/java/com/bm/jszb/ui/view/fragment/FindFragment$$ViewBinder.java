/*
 * Connects the find fragment's banner, magazine hint dot and magazine text to its fields. Clicks
 * on four entry views are routed to the fragment's onClick through debouncing listeners. The
 * fragment has no fields for those four views, so the inner unbinder keeps its own references and
 * can detach their listeners on unbind. Bind must complete before unbind, and unbind can run only
 * once.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.R;

public class FindFragment$$ViewBinder<T extends com.bm.jszb.ui.view.fragment.FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.<BGABanner>castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.v_magazine_hint_round, "field 'mMagazineHintRedRoundView'");
    // The hint dot is used as a plain View, so no cast is needed.
    target.mMagazineHintRedRoundView = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mMagazineContentTV'");
    target.mMagazineContentTV = finder.<TextView>castView(view, R.id.tv_content, "field 'mMagazineContentTV'");
    view = finder.findRequiredView(source, R.id.prt_on_line, "method 'onClick'");
    // Kept on the unbinder rather than the fragment, so unbind can clear this listener later.
    unbinder.prtOnLineView = view;
    // The debouncing listener ignores a tap that follows too closely on the last handled one, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_show_circle, "method 'onClick'");
    unbinder.prtShowCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_hot_group, "method 'onClick'");
    unbinder.prtHotGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_magazine, "method 'onClick'");
    unbinder.llMagazineView = view;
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

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.fragment.FindFragment> implements Unbinder {
    private T target;

    View prtOnLineView;

    View prtShowCircleView;

    View prtHotGroupView;

    View llMagazineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the fields it bound and removes the four click listeners, so the views no longer
     * hold the fragment through them.
     */
    protected void unbind(T target) {
      target.mBanner = null;
      target.mMagazineHintRedRoundView = null;
      target.mMagazineContentTV = null;

      prtOnLineView.setOnClickListener(null);
      prtShowCircleView.setOnClickListener(null);
      prtHotGroupView.setOnClickListener(null);
      llMagazineView.setOnClickListener(null);
    }
  }
}
