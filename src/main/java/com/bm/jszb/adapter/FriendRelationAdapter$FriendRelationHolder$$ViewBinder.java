/*
 * Looks up the five required views of a friend-relation row by resource id and stores them in the
 * holder's fields, then returns an unbinder that clears those same fields. The field lists in bind
 * and in unbind must stay in step, so that every view set here is released again.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class FriendRelationAdapter$FriendRelationHolder$$ViewBinder<T extends FriendRelationAdapter.FriendRelationHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView gets a text naming the target field, which goes into its error when the row
    // layout has no such id. castView then narrows the View to the field's declared type, for
    // example ImageView for mHeaderView.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_pic, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.ctv_status, "field 'mRightStatus'");
    target.mRightStatus = finder.castView(view, R.id.ctv_status, "field 'mRightStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
    target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FriendRelationAdapter.FriendRelationHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes a second unbind throw instead of quietly
     * running again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderView = null;
      target.mRightStatus = null;
      target.tvName = null;
      target.tvSign = null;
      target.ivAuthentication = null;
    }
  }
}
