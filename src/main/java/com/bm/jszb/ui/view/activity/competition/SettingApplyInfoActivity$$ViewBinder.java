/*
 * Binds SettingApplyInfoActivity's five text inputs and its photo grid to the activity's fields,
 * and wires the confirm button to the activity's onClick through a debouncing click listener.
 * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail rather
 * than leave a field null. The InnerUnbinder keeps the confirm button so unbind can remove its
 * listener after nulling the six fields.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.ChoiceImgGridView;

public class SettingApplyInfoActivity$$ViewBinder<T extends SettingApplyInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the confirm button can be stored on it once it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.et_name, "field 'mNameET'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'mSexET'");
    target.mSexET = finder.castView(view, R.id.et_sex, "field 'mSexET'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'mAgeET'");
    target.mAgeET = finder.castView(view, R.id.et_age, "field 'mAgeET'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'mNumberET'");
    target.mNumberET = finder.castView(view, R.id.et_id_number, "field 'mNumberET'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mMobileET'");
    target.mMobileET = finder.castView(view, R.id.et_mobile, "field 'mMobileET'");
    view = finder.findRequiredView(source, R.id.gv_choice_pic, "field 'mChoicePics'");
    target.mChoicePics = finder.castView(view, R.id.gv_choice_pic, "field 'mChoicePics'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // Stored only on the unbinder, since the activity holds no field for this button, so the
    // listener can be detached later.
    unbinder.btnConfirm = view;
    // Rapid repeat taps are dropped, so a double tap calls onClick only once.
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

  protected static class InnerUnbinder<T extends SettingApplyInfoActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: once the first unbind has nulled it, any later call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled before the listener is removed; after this the activity must not touch
     * these views through its fields.
     */
    protected void unbind(T target) {
      target.mNameET = null;
      target.mSexET = null;
      target.mAgeET = null;
      target.mNumberET = null;
      target.mMobileET = null;
      target.mChoicePics = null;

      btnConfirm.setOnClickListener(null);
    }
  }
}
