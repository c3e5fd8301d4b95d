/*
 * Wires the five views of a share-contact row to the holder's fields: section title, check mark,
 * avatar, auth badge and name. It returns an unbinder that clears them. bind fetches each view
 * from source by id through the Finder, casts it to the field's type and assigns it; a missing id
 * makes findRequiredView fail, with the description string naming the field. The InnerUnbinder
 * holds the target until its single allowed unbind call.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareChoiceContactAdapter$ShareChoiceContactHolder$$ViewBinder<T extends ShareChoiceContactAdapter.ShareChoiceContactHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.tv_title, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mChoiceCTV'");
    target.mChoiceCTV = finder.castView(view, R.id.checkbox, "field 'mChoiceCTV'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.iv_auth_state, "field 'mAuthStatueIV'");
    target.mAuthStatueIV = finder.castView(view, R.id.iv_auth_state, "field 'mAuthStatueIV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    return unbinder;
  }

  /**
   * Overridable hook letting a subclass return its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareChoiceContactAdapter.ShareChoiceContactHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all five fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mTitleTV = null;
      target.mChoiceCTV = null;
      target.mHeaderIV = null;
      target.mAuthStatueIV = null;
      target.mNameTV = null;
    }
  }
}
