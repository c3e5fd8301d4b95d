/*
 * Binds GroupSettingActivity's view fields to views found by resource id, and sends clicks on
 * seventeen of those views to the activity's single onClick(View). bind looks up each id, casts
 * the view into the matching field and, for clickable views, records the same view in an
 * InnerUnbinder field and installs a DebouncingOnClickListener. The returned InnerUnbinder holds
 * the target and those recorded views. Its unbind clears every listener bind set and nulls every
 * field bind filled. Each unbinder can be unbound once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.widget.myhorizontalscrollview.MyHorizontalScrollView;

/**
 * The type bound is T, so a subclass of GroupSettingActivity reuses this binder with the same
 * field names and ids.
 */
public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {
  /**
   * Works in a fixed order, one id at a time. If a required view is absent, findRequiredView
   * throws, and any fields assigned before that point stay set on the target.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only feeds the error message, which names the field and method that
    // needed this id.
    view = finder.findRequiredView(source, R.id.rb_needCheck, "field 'rb_needCheck'");
    // castView casts to the declared field type. A layout view of another type fails here with a
    // message naming the field.
    target.rb_needCheck = finder.castView(view, R.id.rb_needCheck, "field 'rb_needCheck'");
    view = finder.findRequiredView(source, R.id.rb_free, "field 'rb_free'");
    target.rb_free = finder.castView(view, R.id.rb_free, "field 'rb_free'");
    view = finder.findRequiredView(source, R.id.tv_fuqunzhu, "field 'fuqunzhu' and method 'onClick'");
    target.fuqunzhu = finder.castView(view, R.id.tv_fuqunzhu, "field 'fuqunzhu'");
    // The view is kept on the unbinder as well as on the target, so unbind can still reach it to
    // clear the listener.
    unbinder.fuqunzhuView = view;
    // The debouncing listener drops a second click that arrives before the first has been released
    // on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view calls the same target method, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qungonggao, "field 'qungonggao' and method 'onClick'");
    target.qungonggao = finder.castView(view, R.id.qungonggao, "field 'qungonggao'");
    unbinder.qungonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qunzhibo, "field 'qunzhibo' and method 'onClick'");
    target.qunzhibo = finder.castView(view, R.id.qunzhibo, "field 'qunzhibo'");
    unbinder.qunzhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qunliaomingcheng, "field 'qunliaomingcheng' and method 'onClick'");
    target.qunliaomingcheng = finder.castView(view, R.id.qunliaomingcheng, "field 'qunliaomingcheng'");
    unbinder.qunliaomingchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qunerweima, "field 'qunerweima' and method 'onClick'");
    target.qunerweima = finder.castView(view, R.id.qunerweima, "field 'qunerweima'");
    unbinder.qunerweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myname, "field 'myname' and method 'onClick'");
    target.myname = finder.castView(view, R.id.myname, "field 'myname'");
    unbinder.mynameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.background, "field 'background' and method 'onClick'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_msg, "field 'clearMsg' and method 'onClick'");
    target.clearMsg = finder.castView(view, R.id.clear_msg, "field 'clearMsg'");
    unbinder.clearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qunzhuzhuanrang, "field 'qunzhuzhuanrang' and method 'onClick'");
    target.qunzhuzhuanrang = finder.castView(view, R.id.qunzhuzhuanrang, "field 'qunzhuzhuanrang'");
    unbinder.qunzhuzhuanrangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onClick'");
    target.jubao = finder.castView(view, R.id.jubao, "field 'jubao'");
    unbinder.jubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onClick'");
    target.iv_notice = finder.castView(view, R.id.iv_notice, "field 'iv_notice'");
    unbinder.ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_isTop, "field 'iv_isTop' and method 'onClick'");
    target.iv_isTop = finder.castView(view, R.id.iv_isTop, "field 'iv_isTop'");
    unbinder.ivIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_showGroupNick, "field 'iv_showGroupNick' and method 'onClick'");
    target.iv_showGroupNick = finder.castView(view, R.id.iv_showGroupNick, "field 'iv_showGroupNick'");
    unbinder.ivShowGroupNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to myScroll the views are assigned to fields only and get no click listener from
    // this binder.
    view = finder.findRequiredView(source, R.id.rg_joinWay, "field 'rg_joinWay'");
    target.rg_joinWay = finder.castView(view, R.id.rg_joinWay, "field 'rg_joinWay'");
    view = finder.findRequiredView(source, R.id.ll_ownerLable, "field 'll_ownerLayble'");
    target.ll_ownerLayble = finder.castView(view, R.id.ll_ownerLable, "field 'll_ownerLayble'");
    view = finder.findRequiredView(source, R.id.groupUserNum, "field 'groupUserNum'");
    target.groupUserNum = finder.castView(view, R.id.groupUserNum, "field 'groupUserNum'");
    // The layout id horizontalScrollView fills the field named myScroll, so searches by id and by
    // field name differ.
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'myScroll'");
    target.myScroll = finder.castView(view, R.id.horizontalScrollView, "field 'myScroll'");
    // iv_isSave is bound later than the other toggles but follows the same field-plus-listener
    // pattern.
    view = finder.findRequiredView(source, R.id.iv_isSave, "field 'iv_isSave' and method 'onClick'");
    target.iv_isSave = finder.castView(view, R.id.iv_isSave, "field 'iv_isSave'");
    unbinder.ivIsSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qunzhibo_detail, "field 'rl_qunzhibo_detail'");
    target.rl_qunzhibo_detail = finder.castView(view, R.id.rl_qunzhibo_detail, "field 'rl_qunzhibo_detail'");
    view = finder.findRequiredView(source, R.id.tv_msg_1, "field 'tv_msg_1'");
    target.tv_msg_1 = finder.castView(view, R.id.tv_msg_1, "field 'tv_msg_1'");
    view = finder.findRequiredView(source, R.id.tv_msg_2, "field 'tv_msg_2'");
    target.tv_msg_2 = finder.castView(view, R.id.tv_msg_2, "field 'tv_msg_2'");
    view = finder.findRequiredView(source, R.id.tv_msg_3, "field 'tv_msg_3'");
    target.tv_msg_3 = finder.castView(view, R.id.tv_msg_3, "field 'tv_msg_3'");
    view = finder.findRequiredView(source, R.id.tv_msg_4, "field 'tv_msg_4'");
    target.tv_msg_4 = finder.castView(view, R.id.tv_msg_4, "field 'tv_msg_4'");
    view = finder.findRequiredView(source, R.id.tv_baoming, "field 'tv_baoming'");
    target.tv_baoming = finder.castView(view, R.id.tv_baoming, "field 'tv_baoming'");
    // tv_xieyi and more have no activity field. Only the unbinder keeps their views, for clearing
    // the listener later.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    unbinder.xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder; it is the only handle that can remove the listeners
    // installed above.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype with extra
   * views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind attached so it can be detached again: the target, plus every view that
   * received a click listener.
   */
  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    /**
     * Non-null until the first unbind. The null value then marks the bindings as cleared.
     */
    private T target;

    /**
     * Each of the following View fields is set in bind exactly when that id also gets a click
     * listener.
     */
    View fuqunzhuView;

    View qungonggaoView;

    View qunzhiboView;

    View qunliaomingchengView;

    View qunerweimaView;

    View mynameView;

    View backgroundView;

    View clearMsgView;

    View qunzhuzhuanrangView;

    View jubaoView;

    View ivBackView;

    View ivNoticeView;

    View ivIsTopView;

    View ivShowGroupNickView;

    View ivIsSaveView;

    View xieyiView;

    View moreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed. A second call throws instead of touching
     * views that were already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the protected unbind is what makes any later call fail the check
      // above.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled. The subclass
     * hook receives the target as a parameter, because the field is cleared right after.
     */
    protected void unbind(T target) {
      target.rb_needCheck = null;
      target.rb_free = null;
      fuqunzhuView.setOnClickListener(null);
      target.fuqunzhu = null;
      qungonggaoView.setOnClickListener(null);
      target.qungonggao = null;
      qunzhiboView.setOnClickListener(null);
      target.qunzhibo = null;
      qunliaomingchengView.setOnClickListener(null);
      target.qunliaomingcheng = null;
      qunerweimaView.setOnClickListener(null);
      target.qunerweima = null;
      mynameView.setOnClickListener(null);
      target.myname = null;
      backgroundView.setOnClickListener(null);
      target.background = null;
      clearMsgView.setOnClickListener(null);
      target.clearMsg = null;
      qunzhuzhuanrangView.setOnClickListener(null);
      target.qunzhuzhuanrang = null;
      jubaoView.setOnClickListener(null);
      target.jubao = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivNoticeView.setOnClickListener(null);
      target.iv_notice = null;
      ivIsTopView.setOnClickListener(null);
      target.iv_isTop = null;
      ivShowGroupNickView.setOnClickListener(null);
      target.iv_showGroupNick = null;
      target.rg_joinWay = null;
      target.ll_ownerLayble = null;
      target.groupUserNum = null;
      target.myScroll = null;
      ivIsSaveView.setOnClickListener(null);
      target.iv_isSave = null;
      target.rl_qunzhibo_detail = null;
      target.tv_msg_1 = null;
      target.tv_msg_2 = null;
      target.tv_msg_3 = null;
      target.tv_msg_4 = null;
      target.tv_baoming = null;
      xieyiView.setOnClickListener(null);
      // These two views have no target field, so only their listeners are removed.
      moreView.setOnClickListener(null);
    }
  }
}
