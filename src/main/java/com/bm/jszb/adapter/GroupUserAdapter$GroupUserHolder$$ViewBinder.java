package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

/**
 * Binds the avatar, badge and name views by id. A missing id fails at bind time, with the field
 * name in the message.
 */
public class GroupUserAdapter$GroupUserHolder$$ViewBinder<T extends GroupUserAdapter.GroupUserHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.iv_manager, "field 'mManagerFlag'");
    target.mManagerFlag = finder.castView(view, R.id.iv_manager, "field 'mManagerFlag'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mNickNameTV'");
    target.mNickNameTV = finder.castView(view, R.id.tv_nick_name, "field 'mNickNameTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupUserAdapter.GroupUserHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws. The fields are nulled first, then target is dropped.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderIV = null;
      target.mManagerFlag = null;
      target.mNickNameTV = null;
    }
  }
}
