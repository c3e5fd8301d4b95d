/*
 * Connects BaseAppealOtherActivity, or any subclass allowed by the type bound, to its layout. It
 * looks up the reason RecyclerView, the LinearLayout, the text input and the picture grid, and
 * stores each in the matching activity field. No listeners are set, so the unbinder only has to
 * null those four fields. unbind may run once, and a second call throws because the target
 * reference has been cleared.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridView;

public class BaseAppealOtherActivity$$ViewBinder<T extends BaseAppealOtherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the given description if the id is missing, and castView checks the
    // found view against the field's type.
    view = finder.findRequiredView(source, R.id.rc_view, "field 'mAppealRV'");
    target.mAppealRV = finder.castView(view, R.id.rc_view, "field 'mAppealRV'");
    view = finder.findRequiredView(source, R.id.ll_convert, "field 'mConvertView'");
    target.mConvertView = finder.castView(view, R.id.ll_convert, "field 'mConvertView'");
    view = finder.findRequiredView(source, R.id.input_view, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.input_view, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.gv_choice_pic, "field 'mChoiceGridView'");
    target.mChoiceGridView = finder.castView(view, R.id.gv_choice_pic, "field 'mChoiceGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseAppealOtherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAppealRV = null;
      target.mConvertView = null;
      target.mInputView = null;
      target.mChoiceGridView = null;
    }
  }
}
