/*
 * Binds a HomeIssueCircleActivity's layout. Three text views go into the activity's tvDay, tvWeek
 * and tvDate fields. Four views, the close icon and the text, photo and video entries, each get a
 * click listener that forwards to the activity's single onClick. The unbinder keeps its own
 * references to these four clickable views so unbind can detach their listeners, because the
 * activity holds no fields for them. Every lookup is required.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class HomeIssueCircleActivity$$ViewBinder<T extends HomeIssueCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The description names a method instead of a field, because this view is used only for its
    // click; the unbinder stores it so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.ivClose = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_text, "method 'onClick'");
    unbinder.llText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    unbinder.llPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    unbinder.llVideo = view;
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

  protected static class InnerUnbinder<T extends HomeIssueCircleActivity> implements Unbinder {
    private T target;

    View ivClose;

    View llText;

    View llPhoto;

    View llVideo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDay = null;
      target.tvWeek = null;
      target.tvDate = null;
      // Removing the listeners drops the anonymous listeners' references to the target activity
      // along with the text-view fields cleared above.
      ivClose.setOnClickListener(null);
      llText.setOnClickListener(null);
      llPhoto.setOnClickListener(null);
      llVideo.setOnClickListener(null);
    }
  }
}
