/*
 * Connects AddFriendActivity to its layout. bind looks up the friend list and the search box and
 * stores them in the activity's fields. It then hooks the QQ and WeChat share views to the
 * activity's onClick through debouncing listeners. The returned unbinder keeps those two clickable
 * views so that unbind can detach their listeners, and it drops its target reference after one
 * use.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the id is absent from source, so every id
    // looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ptf_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ptf_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.tv_share_to_qq, "method 'onClick'");
    // Kept on the unbinder because the activity has no field for this view, yet unbind must clear
    // its listener.
    unbinder.tvShareToQqView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts one share rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_wechat, "method 'onClick'");
    unbinder.tvShareWechatView = view;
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

  protected static class InnerUnbinder<T extends AddFriendActivity> implements Unbinder {
    private T target;

    View tvShareToQqView;

    View tvShareWechatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.mSearchET = null;

      tvShareToQqView.setOnClickListener(null);
      tvShareWechatView.setOnClickListener(null);
    }
  }
}
