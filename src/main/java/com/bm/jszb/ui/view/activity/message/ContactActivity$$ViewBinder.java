/*
 * Binds ContactActivity's contact list and search box. Each view is found by id through the Finder
 * and cast to its field's type, and the returned unbinder later nulls both fields. The quoted
 * field names only feed the Finder's error messages.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.hyphenate.easeui.widget.EaseContactList;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contact_list, "field 'mContactListView'");
    target.mContactListView = finder.castView(view, R.id.contact_list, "field 'mContactListView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its target after clearing, so it is good for one unbind; a second call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order they were bound; the views themselves are left
     * untouched.
     */
    protected void unbind(T target) {
      target.mContactListView = null;
      target.mSearchET = null;
    }
  }
}
