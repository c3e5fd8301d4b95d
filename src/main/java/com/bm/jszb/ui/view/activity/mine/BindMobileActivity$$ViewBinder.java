/*
 * Looks up each required view of the bind-mobile screen in the source, casts it into the matching
 * field of BindMobileActivity, and sends clicks from six views to the activity's single onClick
 * method through debouncing listeners. The unbinder that bind returns keeps those six clicked
 * views. This lets unbind later detach their listeners and null the activity's view fields. bind
 * has to run before unbind, because the unbinder's view fields are filled only while bind runs. A
 * second unbind throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class BindMobileActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.mine.BindMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click-bound view can be stored in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is not present in the source; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_page01, "field 'mPageBind'");
    target.mPageBind = finder.castView(view, R.id.ll_page01, "field 'mPageBind'");
    view = finder.findRequiredView(source, R.id.ll_page02, "field 'mPageChangeBind01'");
    target.mPageChangeBind01 = finder.castView(view, R.id.ll_page02, "field 'mPageChangeBind01'");
    view = finder.findRequiredView(source, R.id.ll_page03, "field 'mPageChangeBind02'");
    target.mPageChangeBind02 = finder.castView(view, R.id.ll_page03, "field 'mPageChangeBind02'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mBindET'");
    target.mBindET = finder.castView(view, R.id.et_mobile, "field 'mBindET'");
    // This one view is both a field and a click target, so its description names both, and it is
    // the only field view also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_get_auth_code, "field 'mBindCountDownTV' and method 'onClick'");
    target.mBindCountDownTV = finder.castView(view, R.id.tv_get_auth_code, "field 'mBindCountDownTV'");
    // The view is kept here so that unbind can remove the click listener it is about to get.
    unbinder.tvGetAuthCode = view;
    // DebouncingOnClickListener ignores a click that comes before an earlier one has been handled,
    // so quick repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mBindAuthCodeET'");
    target.mBindAuthCodeET = finder.castView(view, R.id.et_auth_code, "field 'mBindAuthCodeET'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mBindPasswordET'");
    target.mBindPasswordET = finder.castView(view, R.id.et_password, "field 'mBindPasswordET'");
    view = finder.findRequiredView(source, R.id.et_old_mobile, "field 'mChangeOldMobileET'");
    target.mChangeOldMobileET = finder.castView(view, R.id.et_old_mobile, "field 'mChangeOldMobileET'");
    view = finder.findRequiredView(source, R.id.et_old_mobile_auth_code, "field 'mChangeOldAuthCodeET'");
    target.mChangeOldAuthCodeET = finder.castView(view, R.id.et_old_mobile_auth_code, "field 'mChangeOldAuthCodeET'");
    view = finder.findRequiredView(source, R.id.et_change_mobile, "field 'mChangeNewMobileET'");
    target.mChangeNewMobileET = finder.castView(view, R.id.et_change_mobile, "field 'mChangeNewMobileET'");
    view = finder.findRequiredView(source, R.id.et_change_auth_code, "field 'mChangeNewAuthCodeET'");
    target.mChangeNewAuthCodeET = finder.castView(view, R.id.et_change_auth_code, "field 'mChangeNewAuthCodeET'");
    // This button gets no field in the activity; it is only wired for clicks, so the unbinder
    // reference is the only handle kept for it.
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.btnAddCompetition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    unbinder.btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm02, "method 'onClick'");
    unbinder.btnConfirm02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_old_mobile_get_auth_code, "method 'onClick'");
    unbinder.tvOldMobileGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_get_auth_code, "method 'onClick'");
    unbinder.tvChangeGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the views later, because nothing else keeps
    // the six click-bound views.
    return unbinder;
  }

  /**
   * This protected factory lets a subclass return its own InnerUnbinder subtype without rewriting
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the click-bound views so the bindings can be undone once.
   */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.mine.BindMobileActivity> implements Unbinder {
    /**
     * This is set to null after the first unbind and then acts as the already-cleared flag.
     */
    private T target;

    View tvGetAuthCode;

    View btnAddCompetition;

    View btnNext;

    View btnConfirm02;

    View tvOldMobileGetAuthCode;

    View tvChangeGetAuthCode;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here instead of touching the nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field and listener cleanup has finished.
      target = null;
    }

    /**
     * Nulls every bound field on the activity and removes the six click listeners. The unbinder's
     * own view references are left as they are.
     */
    protected void unbind(T target) {
      target.mPageBind = null;
      target.mPageChangeBind01 = null;
      target.mPageChangeBind02 = null;
      target.mBindET = null;
      tvGetAuthCode.setOnClickListener(null);
      target.mBindCountDownTV = null;
      target.mBindAuthCodeET = null;
      target.mBindPasswordET = null;
      target.mChangeOldMobileET = null;
      target.mChangeOldAuthCodeET = null;
      target.mChangeNewMobileET = null;
      target.mChangeNewAuthCodeET = null;
      btnAddCompetition.setOnClickListener(null);
      btnNext.setOnClickListener(null);
      btnConfirm02.setOnClickListener(null);
      tvOldMobileGetAuthCode.setOnClickListener(null);
      tvChangeGetAuthCode.setOnClickListener(null);
    }
  }
}
