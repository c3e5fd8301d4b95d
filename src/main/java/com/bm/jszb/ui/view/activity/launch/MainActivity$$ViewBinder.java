/*
 * Binds the main screen's views to a MainActivity. bind looks up each required view by id, stores
 * the pager, centre button and message and mine tabs in activity fields, and attaches a
 * DebouncingOnClickListener to five views that forwards each click to the activity's onClick.
 * Clickable views are also kept in an InnerUnbinder, whose unbind removes those listeners and
 * nulls the fields; unbind may run only once.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.TabItemView;

public class MainActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.launch.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The pager is a field only, so it gets no listener and is not stored on the unbinder.
    view = finder.findRequiredView(source, R.id.vp_main, "field 'mPageVP'");
    target.mPageVP = finder.castView(view, R.id.vp_main, "field 'mPageVP'");
    // The centre button, message tab and mine tab are each both a field and a click target, cast
    // into the activity field and also kept for listener removal.
    view = finder.findRequiredView(source, R.id.iv_center, "field 'mHomeButton' and method 'onClick'");
    target.mHomeButton = finder.castView(view, R.id.iv_center, "field 'mHomeButton'");
    unbinder.ivCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_message, "field 'mMessageView' and method 'onClick'");
    target.mMessageView = finder.castView(view, R.id.tab_message, "field 'mMessageView'");
    unbinder.tabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'mMineView' and method 'onClick'");
    target.mMineView = finder.castView(view, R.id.tab_mine, "field 'mMineView'");
    unbinder.tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home and find tabs are click targets only; the unbinder is the single holder of these
    // views.
    view = finder.findRequiredView(source, R.id.tab_home, "method 'onClick'");
    unbinder.tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_find, "method 'onClick'");
    unbinder.tabFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and every view given a listener, since the home and find tabs have no
   * activity field.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View ivCenterView;

    View tabMessageView;

    View tabMineView;

    View tabHomeView;

    View tabFindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an earlier unbind; without this check a second call would pass null on
      // and fail at the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Requires a finished bind, because each stored view is dereferenced; each listener is removed
     * before the matching field is nulled.
     */
    protected void unbind(T target) {
      target.mPageVP = null;
      ivCenterView.setOnClickListener(null);
      target.mHomeButton = null;
      tabMessageView.setOnClickListener(null);
      target.mMessageView = null;
      tabMineView.setOnClickListener(null);
      target.mMineView = null;
      tabHomeView.setOnClickListener(null);
      tabFindView.setOnClickListener(null);
    }
  }
}
