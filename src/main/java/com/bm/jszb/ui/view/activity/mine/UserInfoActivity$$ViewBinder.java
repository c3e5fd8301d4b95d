/*
 * Connects the user-info screen's layout views to the activity's fields and sends clicks on six of
 * them to the activity's single onClick(View). bind looks up each view through the Finder, casts
 * it and stores it on the target. It records each clickable view in an InnerUnbinder and attaches
 * a DebouncingOnClickListener to it. The returned unbinder later removes those listeners and nulls
 * the fields; it may be called once, after bind.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, ready for listener removal in unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source; the description string names the
    // field and method involved in that failure.
    view = finder.findRequiredView(source, R.id.prt_nickname, "field 'prtNickname' and method 'onClick'");
    target.prtNickname = finder.castView(view, R.id.prt_nickname, "field 'prtNickname'");
    unbinder.prtNicknameView = view;
    // The debouncing listener passes each accepted click to doClick, which forwards the clicked
    // view so the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header image and, below, the id row only get fields; they have no listener, so the
    // unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_header_pic, "field 'mHeaderPicIV'");
    target.mHeaderPicIV = finder.castView(view, R.id.iv_header_pic, "field 'mHeaderPicIV'");
    view = finder.findRequiredView(source, R.id.prt_gender, "field 'mGenderPRT' and method 'onClick'");
    target.mGenderPRT = finder.castView(view, R.id.prt_gender, "field 'mGenderPRT'");
    unbinder.genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_date, "field 'mDatePRT' and method 'onClick'");
    target.mDatePRT = finder.castView(view, R.id.prt_date, "field 'mDatePRT'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_city, "field 'mCityPRT' and method 'onClick'");
    target.mCityPRT = finder.castView(view, R.id.prt_city, "field 'mCityPRT'");
    unbinder.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_user_intro, "field 'mIntroInfoPRT' and method 'onClick'");
    target.mIntroInfoPRT = finder.castView(view, R.id.prt_user_intro, "field 'mIntroInfoPRT'");
    unbinder.introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_user_id, "field 'mIdPRT'");
    target.mIdPRT = finder.castView(view, R.id.prt_user_id, "field 'mIdPRT'");
    // ll_header_pic has no field on the target; the view is kept on the unbinder only so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_header_pic, "method 'onClick'");
    unbinder.llHeaderPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the clickable views found in bind and the target, whose reference also marks that
   * unbinding has not yet happened.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    View prtNicknameView;

    View genderView;

    View dateView;

    View cityView;

    View introView;

    View llHeaderPicView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here because the first call sets target to null after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: removes each listener set there and nulls each field assigned there, so the
     * views no longer hold callbacks into the activity.
     */
    protected void unbind(T target) {
      prtNicknameView.setOnClickListener(null);
      target.prtNickname = null;
      target.mHeaderPicIV = null;
      genderView.setOnClickListener(null);
      target.mGenderPRT = null;
      dateView.setOnClickListener(null);
      target.mDatePRT = null;
      cityView.setOnClickListener(null);
      target.mCityPRT = null;
      introView.setOnClickListener(null);
      target.mIntroInfoPRT = null;
      target.mIdPRT = null;
      llHeaderPicView.setOnClickListener(null);
    }
  }
}
