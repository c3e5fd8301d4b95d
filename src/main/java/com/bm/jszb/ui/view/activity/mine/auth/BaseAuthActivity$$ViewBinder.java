/*
 * Binds the auth screen's views to fields of a BaseAuthActivity or subclass, wires the commit
 * button to the activity's onClick, and returns an unbinder that undoes both. bind looks each view
 * up by id and casts it into its field. createUnbinder is the hook a subclass binder overrides, so
 * that its own unbinder, which also clears its extra fields, is the one returned. unbind may run
 * only once per binding.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.AutoFullGridView;
import com.bm.jszb.widgets.ChoiceImgGridView;

public class BaseAuthActivity$$ViewBinder<T extends BaseAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable hook, so a subclass binder whose bind calls this one
    // first gets back its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_tab, "field 'mTabGV'");
    target.mTabGV = finder.castView(view, R.id.gv_tab, "field 'mTabGV'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mExplainTV'");
    target.mExplainTV = finder.castView(view, R.id.tv_explain, "field 'mExplainTV'");
    view = finder.findRequiredView(source, R.id.gv_choice_pic, "field 'mChoicePicGV'");
    target.mChoicePicGV = finder.castView(view, R.id.gv_choice_pic, "field 'mChoicePicGV'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'mExpandView'");
    target.mExpandView = finder.castView(view, R.id.ll_other, "field 'mExpandView'");
    // The button view is kept on the unbinder so that unbind can remove the listener later.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    unbinder.btnCommitView = view;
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

  protected static class InnerUnbinder<T extends BaseAuthActivity> implements Unbinder {
    private T target;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching the fields of a target that was
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabGV = null;
      target.mExplainTV = null;
      target.mChoicePicGV = null;
      target.mExpandView = null;

      btnCommitView.setOnClickListener(null);
    }
  }
}
