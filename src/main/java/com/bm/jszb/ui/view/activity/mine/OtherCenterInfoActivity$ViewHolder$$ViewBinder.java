/*
 * Binds the eight header views of OtherCenterInfoActivity.ViewHolder from the given source and
 * returns an unbinder that nulls them again. The activity passes the inflated header layout as the
 * source. No click listeners are set here, so the unbinder holds only the target and clears
 * nothing but fields.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class OtherCenterInfoActivity$ViewHolder$$ViewBinder<T extends OtherCenterInfoActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a later required view is missing,
    // findRequiredView throws, and fields assigned before it stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in the header layout, or the lookup throws with the field name in its
    // message.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderPic'");
    target.mHeaderPic = finder.castView(view, R.id.iv_header, "field 'mHeaderPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.tv_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mIntroTV'");
    target.mIntroTV = finder.castView(view, R.id.tv_intro, "field 'mIntroTV'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mFollowCountTV'");
    target.mFollowCountTV = finder.castView(view, R.id.tv_follow_count, "field 'mFollowCountTV'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'mFansCountTV'");
    target.mFansCountTV = finder.castView(view, R.id.tv_fans_count, "field 'mFansCountTV'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mShowIDTV'");
    target.mShowIDTV = finder.castView(view, R.id.tv_id, "field 'mShowIDTV'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mAreaTV'");
    target.mAreaTV = finder.castView(view, R.id.tv_area, "field 'mAreaTV'");
    view = finder.findRequiredView(source, R.id.iv_auth_state, "field 'mAuthStateIV'");
    target.mAuthStateIV = finder.castView(view, R.id.iv_auth_state, "field 'mAuthStateIV'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder, one that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OtherCenterInfoActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so unbind works once and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bound above, in the same set as bind, so the holder stops referencing the
     * header views.
     */
    protected void unbind(T target) {
      target.mHeaderPic = null;
      target.mNickName = null;
      target.mIntroTV = null;
      target.mFollowCountTV = null;
      target.mFansCountTV = null;
      target.mShowIDTV = null;
      target.mAreaTV = null;
      target.mAuthStateIV = null;
    }
  }
}
