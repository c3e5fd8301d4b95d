/*
 * Binds ApplyCompetitionTotalInfoActivity's views and click handlers for ButterKnife. bind finds
 * each required view by id and casts it into the matching activity field. It also attaches a
 * DebouncingOnClickListener to the add-competition and confirm buttons, and each listener forwards
 * to target.onClick. The InnerUnbinder keeps those two button views so unbind can detach their
 * listeners after nulling the nine view fields. A second unbind call throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ApplyCompetitionTotalInfoActivity$$ViewBinder<T extends ApplyCompetitionTotalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mGenderTV'");
    target.mGenderTV = finder.castView(view, R.id.tv_sex, "field 'mGenderTV'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mAgeTV'");
    target.mAgeTV = finder.castView(view, R.id.tv_age, "field 'mAgeTV'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.tv_number, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mMobileTV'");
    target.mMobileTV = finder.castView(view, R.id.tv_mobile, "field 'mMobileTV'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'mApplyPriceTV'");
    target.mApplyPriceTV = finder.castView(view, R.id.tv_pay_price, "field 'mApplyPriceTV'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'mPic01'");
    target.mPic01 = finder.castView(view, R.id.img_01, "field 'mPic01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'mPic02'");
    target.mPic02 = finder.castView(view, R.id.img_02, "field 'mPic02'");
    view = finder.findRequiredView(source, R.id.ll_apply_group_convert, "field 'mApplyConvertView'");
    target.mApplyConvertView = finder.castView(view, R.id.ll_apply_group_convert, "field 'mApplyConvertView'");
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    // Kept on the unbinder because no activity field holds this button, yet unbind must still
    // clear its listener.
    unbinder.btnAddCompetitionView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    unbinder.btnConfirmView = view;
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

  protected static class InnerUnbinder<T extends ApplyCompetitionTotalInfoActivity> implements Unbinder {
    private T target;

    /**
     * Button views saved in bind; unbind sets their listeners to null, which drops the listeners
     * that capture the activity.
     */
    View btnAddCompetitionView;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a completed unbind, so a repeated call fails here instead of
      // touching null button views' owner again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNameTV = null;
      target.mGenderTV = null;
      target.mAgeTV = null;
      target.mNumberTV = null;
      target.mMobileTV = null;
      target.mApplyPriceTV = null;
      target.mPic01 = null;
      target.mPic02 = null;
      target.mApplyConvertView = null;

      btnAddCompetitionView.setOnClickListener(null);
      btnConfirmView.setOnClickListener(null);
    }
  }
}
