/*
 * Wires the five views of a RecordFriendHolder to their ids in a source object through Butter
 * Knife's Finder: the avatar, the follow-status label, the nickname, the signature and the
 * verification icon. The Unbinder it returns clears every one of those fields on unbind, and it
 * may be used only once.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RecordFriendAdapter$RecordFriendHolder$$ViewBinder<T extends RecordFriendAdapter.RecordFriendHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of calls looks up a required view by id and casts it to the field's declared type.
    // A missing id or a wrong view type throws, and the error names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_pic, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.ctv_status, "field 'mRightStatus'");
    target.mRightStatus = finder.castView(view, R.id.ctv_status, "field 'mRightStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNickNameTV'");
    target.mNickNameTV = finder.castView(view, R.id.tv_name, "field 'mNickNameTV'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mSignTV'");
    target.mSignTV = finder.castView(view, R.id.tv_sign, "field 'mSignTV'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'mAuthStateIV'");
    target.mAuthStateIV = finder.castView(view, R.id.iv_authentication, "field 'mAuthStateIV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecordFriendAdapter.RecordFriendHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is nulled afterwards so the holder is no longer
      // referenced from here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind filled, so the holder stops referencing views from an
     * old layout.
     */
    protected void unbind(T target) {
      target.mHeaderView = null;
      target.mRightStatus = null;
      target.mNickNameTV = null;
      target.mSignTV = null;
      target.mAuthStateIV = null;
    }
  }
}
