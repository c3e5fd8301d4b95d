/*
 * Binds the twelve views of SubscribeMagazineActivity's layout into the activity's fields, and
 * returns an unbinder that clears the same fields. bind looks up each view by resource id through
 * the Finder and casts it to the field's declared type. findRequiredView throws if a view is
 * missing, and its message includes the quoted field description. InnerUnbinder keeps the target
 * until its single allowed unbind call.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SubscribeMagazineActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.magazine.SubscribeMagazineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every lookup succeeds, so a missing
    // view throws before the caller receives any unbinder.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
    target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_current_desc, "field 'tvCurrentDesc'");
    target.tvCurrentDesc = finder.castView(view, R.id.tv_current_desc, "field 'tvCurrentDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.lv_combo, "field 'lvCombo'");
    target.lvCombo = finder.castView(view, R.id.lv_combo, "field 'lvCombo'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    // The tv_need_pay id fills the tvPay field; the quoted text names the field so that an error
    // points at tvPay.
    view = finder.findRequiredView(source, R.id.tv_need_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_need_pay, "field 'tvPay'");
    // btnPay is declared as a TextView, so castView yields a TextView here.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.rl_single, "field 'rlSingle'");
    target.rlSingle = finder.castView(view, R.id.rl_single, "field 'rlSingle'");
    return innerUnbinder;
  }

  /** Creates a unbinder for the view bindings of SubscribeMagazineActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected hook, so a subclass of this binder can supply its own InnerUnbinder subclass that
    // clears more fields.
    return new InnerUnbinder<>(target);
  }

  /** The unbinder for the view bindings of SubscribeMagazineActivity. */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.magazine.SubscribeMagazineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null right after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same fields bind assigned, so the activity stops referencing its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivCover = null;
      target.tvTitle = null;
      target.tvCycle = null;
      target.tvTag = null;
      target.tvDesc = null;
      target.tvCurrentDesc = null;
      target.tvPrice = null;
      target.lvCombo = null;
      target.tvNotice = null;
      target.tvPay = null;
      target.btnPay = null;
      target.rlSingle = null;
    }
  }
}
