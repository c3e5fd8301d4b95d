/*
 * Copies the group-info screen's name label and text editor onto the activity's fields and hands
 * back an unbinder that clears them again. bind looks up each view by id as a required view, so a
 * layout lacking either id fails during bind, and casts each view to its field's type.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CharacterChangeEditText;

public class UpdateGroupInfoActivity$$ViewBinder<T extends UpdateGroupInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupName'");
    target.mGroupName = finder.castView(view, R.id.tv_group_name, "field 'mGroupName'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mInputEdit'");
    target.mInputEdit = finder.castView(view, R.id.et_content, "field 'mInputEdit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateGroupInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its target after the first call, so a second unbind finds null here and
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupName = null;
      target.mInputEdit = null;
    }
  }
}
