/*
 * Binds the three views of the user-pick screen by ID: the strip of chosen people, the search box
 * and the fans entry row. Each is stored in the activity's matching field. Every lookup is
 * required and is cast to the field's type, so a missing ID or a view of the wrong type fails at
 * bind time. The returned unbinder clears all three fields once and throws if unbind is called
 * again.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

public class GroupUserPickActivity$$ViewBinder<T extends GroupUserPickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_select_person, "field 'rv_select_person'");
    target.rv_select_person = finder.castView(view, R.id.rv_select_person, "field 'rv_select_person'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.prt_fans, "field 'mChoiceFansView'");
    target.mChoiceFansView = finder.castView(view, R.id.prt_fans, "field 'mChoiceFansView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupUserPickActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rv_select_person = null;
      target.mSearchET = null;
      target.mChoiceFansView = null;
    }
  }
}
