/*
 * Wires the views of the group settings layout into a GroupSettingActivity and sends their clicks
 * to its single onClick method, then undoes that wiring on request. bind finds each view by id
 * through the Finder, casts the ones stored in typed fields, and records every view that gets a
 * listener in an InnerUnbinder, which it returns. InnerUnbinder.unbind clears those listeners and
 * nulls the target's fields, and it can run only once. createUnbinder is the hook a subclass can
 * override to supply its own InnerUnbinder.
 */
package com.bm.jszb.ui.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method for that error.
    view = (View) finder.findRequiredView(source, R.id.iv_more_users, "field 'mAllUser' and method 'onClick'");
    // mAllUser is declared as a plain View, so unlike the other fields it needs no castView.
    target.mAllUser = view;
    unbinder.allUserView = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id; the
    // debouncing base class drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_group_name, "field 'mGroupNamePRT' and method 'onClick'");
    // castView turns a layout view of the wrong class into an error that names the field, rather
    // than a bare ClassCastException.
    target.mGroupNamePRT = (PartyItemView) finder.castView(view, R.id.prt_group_name, "field 'mGroupNamePRT'");
    unbinder.groupNamePrtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_group_manager, "field 'mGroupManagerPRT' and method 'onClick'");
    target.mGroupManagerPRT = (PartyItemView) finder.castView(view, R.id.prt_group_manager, "field 'mGroupManagerPRT'");
    unbinder.groupManagerPrtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get a field but no listener, so nothing is recorded in the unbinder and
    // unbind only nulls their fields.
    view = (View) finder.findRequiredView(source, R.id.rv_group_user, "field 'mGroupUserRV'");
    target.mGroupUserRV = (RecyclerView) finder.castView(view, R.id.rv_group_user, "field 'mGroupUserRV'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_notice, "field 'mGroupNoticeTV'");
    target.mGroupNoticeTV = (TextView) finder.castView(view, R.id.tv_group_notice, "field 'mGroupNoticeTV'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    target.mGroupIntroTV = (TextView) finder.castView(view, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    view = (View) finder.findRequiredView(source, R.id.ctv_chat_top, "field 'mTopSetting' and method 'onClick'");
    target.mTopSetting = (CheckedTextView) finder.castView(view, R.id.ctv_chat_top, "field 'mTopSetting'");
    unbinder.topSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ctv_no_disturb, "field 'mDisturbSetting' and method 'onClick'");
    target.mDisturbSetting = (CheckedTextView) finder.castView(view, R.id.ctv_no_disturb, "field 'mDisturbSetting'");
    unbinder.disturbSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have a click handler but no field on the target, so the unbinder's
    // reference is the only handle left for removing the listener.
    view = (View) finder.findRequiredView(source, R.id.prt_clear, "method 'onClick'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_complain, "method 'onClick'");
    unbinder.complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_group_notice, "method 'onClick'");
    unbinder.groupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_intro, "method 'onClick'");
    unbinder.introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_group_info, "method 'onClick'");
    unbinder.groupInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.prt_leave_group, "method 'onClick'");
    unbinder.leaveGroupView = view;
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

  /**
   * Holds the target plus each view that was given a listener, so unbind can detach listeners even
   * for views the target never stores.
   */
  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    View allUserView;
    View groupNamePrtView;
    View groupManagerPrtView;
    View topSettingView;
    View disturbSettingView;
    View clearView;
    View complainView;
    View groupNoticeView;
    View introView;
    View groupInfoView;
    View leaveGroupView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled once the bindings are cleared, so a second unbind call fails here instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass created through createUnbinder can extend it. Listeners are cleared
     * first, then the matching target field is nulled.
     */
    protected void unbind(T target) {
      allUserView.setOnClickListener(null);
      target.mAllUser = null;
      groupNamePrtView.setOnClickListener(null);
      target.mGroupNamePRT = null;
      groupManagerPrtView.setOnClickListener(null);
      target.mGroupManagerPRT = null;
      target.mGroupUserRV = null;
      target.mGroupNoticeTV = null;
      target.mGroupIntroTV = null;
      topSettingView.setOnClickListener(null);
      target.mTopSetting = null;
      disturbSettingView.setOnClickListener(null);
      target.mDisturbSetting = null;
      clearView.setOnClickListener(null);
      complainView.setOnClickListener(null);
      groupNoticeView.setOnClickListener(null);
      introView.setOnClickListener(null);
      groupInfoView.setOnClickListener(null);
      leaveGroupView.setOnClickListener(null);
    }
  }
}
