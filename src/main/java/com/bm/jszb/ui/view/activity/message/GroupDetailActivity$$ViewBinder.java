/*
 * Wires the group-detail screen's views to the activity. bind looks up each required view in the
 * source by id, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners to three views, and all three call target.onClick. The returned
 * unbinder keeps those three clickable views so that unbind can drop their listeners and clear
 * every view field. unbind may run only once per bind; a second call throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

 public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it. Each lookup fails if the id
   * is missing, and the quoted description names the field or method in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_group_pic, "field 'mGroupPic'");
    target.mGroupPic = (ImageView) finder.castView(view, R.id.iv_group_pic, "field 'mGroupPic'");
    view = finder.findRequiredView(source, R.id.tv_group_id, "field 'mGroupIdTV'");
    target.mGroupIdTV = (TextView) finder.castView(view, R.id.tv_group_id, "field 'mGroupIdTV'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupNameTV'");
    target.mGroupNameTV = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mGroupNameTV'");
    view = finder.findRequiredView(source, R.id.tv_group_notice, "field 'mGroupNoticeTV'");
    target.mGroupNoticeTV = (TextView) finder.castView(view, R.id.tv_group_notice, "field 'mGroupNoticeTV'");
    view = finder.findRequiredView(source, R.id.prt_group_notice, "field 'mGroupNotice'");
    target.mGroupNotice = (PartyItemView) finder.castView(view, R.id.prt_group_notice, "field 'mGroupNotice'");
    view = finder.findRequiredView(source, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    target.mGroupIntroTV = (TextView) finder.castView(view, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    view = finder.findRequiredView(source, R.id.prt_intro, "field 'mGroupIntro'");
    target.mGroupIntro = (PartyItemView) finder.castView(view, R.id.prt_intro, "field 'mGroupIntro'");
    // btn_next is both the mNextBtn field and a click source, so one lookup covers both, and the
    // view is remembered for unbind.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = (Button) finder.castView(view, R.id.btn_next, "field 'mNextBtn'");
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_group_user, "field 'mGroupUserRV'");
    target.mGroupUserRV = (RecyclerView) finder.castView(view, R.id.rv_group_user, "field 'mGroupUserRV'");
    // iv_user_enter and prt_group_code have no field; only their click listener is bound, and the
    // view is kept so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.iv_user_enter, "method 'onClick'");
    unbinder.userEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_group_code, "method 'onClick'");
    unbinder.groupCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can return their own InnerUnbinder to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
    private T target;

    View nextBtnView;

    View userEnterView;

    View groupCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a repeated call
      // is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupPic = null;
      target.mGroupIdTV = null;
      target.mGroupNameTV = null;
      target.mGroupNoticeTV = null;
      target.mGroupNotice = null;
      target.mGroupIntroTV = null;
      target.mGroupIntro = null;
      // Listeners are removed from the stored views because their anonymous classes still
      // reference the activity.
      nextBtnView.setOnClickListener(null);
      target.mNextBtn = null;
      target.mGroupUserRV = null;
      userEnterView.setOnClickListener(null);
      groupCodeView.setOnClickListener(null);
    }
  }
}
