/*
 * Binds four views from the activity's layout into its fields by resource id and returns an
 * unbinder that later sets those same fields to null. bind looks up each id through the Finder and
 * casts the result wherever the field type is narrower than View. The returned unbinder holds the
 * activity until unbind is called once.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class DeleteGroupUserActivity$$ViewBinder<T extends DeleteGroupUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_user, "field 'mGroupUserRV'");
    target.mGroupUserRV = finder.castView(view, R.id.rv_group_user, "field 'mGroupUserRV'");
    view = finder.findRequiredView(source, R.id.rv_select_person, "field 'mChoiceUserRV'");
    target.mChoiceUserRV = finder.castView(view, R.id.rv_select_person, "field 'mChoiceUserRV'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.et_search, "field 'mSearchEditText'");
    // The ll_choice field is typed as plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'mChoiceConvertView'");
    target.mChoiceConvertView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DeleteGroupUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends up here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind one-shot and releases the activity.
      target = null;
    }

    /**
     * Sets each of the four fields bound in bind back to null; any field added to bind must also
     * be cleared here.
     */
    protected void unbind(T target) {
      target.mGroupUserRV = null;
      target.mChoiceUserRV = null;
      target.mSearchEditText = null;
      target.mChoiceConvertView = null;
    }
  }
}
