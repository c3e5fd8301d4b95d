/*
 * Connects MineFragment to its inflated layout. bind resolves eight required views into the
 * fragment's image, text and title bar fields. It then finds ten clickable rows and buttons and
 * gives each a debounced listener that forwards to the single onClick, which switches on the view
 * id. The clickable views are held only by InnerUnbinder, whose unbind nulls the fields and
 * removes every listener; unbinding twice throws.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.showbaselibrary.widget.TitleBarView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    // createUnbinder is the hook where a subclass can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id, and castView
    // throws when the view is not of the field's type. Binding therefore stops at the first
    // mismatch.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderPic'");
    target.mHeaderPic = (ImageView) finder.castView(view, R.id.iv_header, "field 'mHeaderPic'");
    view = finder.findRequiredView(source, R.id.iv_auth, "field 'mAuthImg'");
    target.mAuthImg = (ImageView) finder.castView(view, R.id.iv_auth, "field 'mAuthImg'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.tv_nick, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.introduceTv, "field 'introduceTv'");
    target.introduceTv = (TextView) finder.castView(view, R.id.introduceTv, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.dynamicNumTv, "field 'dynamicNumTv'");
    target.dynamicNumTv = (TextView) finder.castView(view, R.id.dynamicNumTv, "field 'dynamicNumTv'");
    view = finder.findRequiredView(source, R.id.attentionNumTv, "field 'attentionNumTv'");
    target.attentionNumTv = (TextView) finder.castView(view, R.id.attentionNumTv, "field 'attentionNumTv'");
    view = finder.findRequiredView(source, R.id.fansNumTv, "field 'fansNumTv'");
    target.fansNumTv = (TextView) finder.castView(view, R.id.fansNumTv, "field 'fansNumTv'");
    view = finder.findRequiredView(source, R.id.title_bar_view_id, "field 'mTitleBarView'");
    target.mTitleBarView = (TitleBarView) finder.castView(view, R.id.title_bar_view_id, "field 'mTitleBarView'");
    // The description names only the method because this row has no field on the fragment, so the
    // unbinder reference below is its only handle.
    view = finder.findRequiredView(source, R.id.ll_mine_trend, "method 'onClick'");
    unbinder.trendView = view;
    // The debouncing listener filters taps that come in quick succession, so a double tap normally
    // starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_attention, "method 'onClick'");
    unbinder.attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_fans, "method 'onClick'");
    unbinder.fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_title forwards to the same onClick, and the fragment's switch tells the ten sources apart
    // by id.
    view = finder.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    unbinder.llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_count, "method 'onClick'");
    unbinder.countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_auth, "method 'onClick'");
    unbinder.authButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_qr_code, "method 'onClick'");
    unbinder.qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_mine_collection, "method 'onClick'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_mine_competition, "method 'onClick'");
    unbinder.competitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_mine_about, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned to the caller, which keeps it for the later unbind.
    return unbinder;
  }

  /** Creates the unbinder to be used for this type. Override to create custom implementations. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the ten clickable views between bind and unbind. The view fields are
   * package-visible so bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View trendView;

    View attentionView;

    View fansView;

    View llTitleView;

    View countView;

    View authButtonView;

    View qrCodeView;

    View collectionView;

    View competitionView;

    View aboutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, so a repeated unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass supplied through createUnbinder can override this to clear more state. The fields
     * are nulled so the fragment no longer holds destroyed views, and the listeners are removed so
     * those views no longer refer back to the fragment.
     */
    protected void unbind(T target) {
      target.mHeaderPic = null;
      target.mAuthImg = null;
      target.mNickname = null;
      target.introduceTv = null;
      target.dynamicNumTv = null;
      target.attentionNumTv = null;
      target.fansNumTv = null;
      target.mTitleBarView = null;
      trendView.setOnClickListener(null);
      attentionView.setOnClickListener(null);
      fansView.setOnClickListener(null);
      llTitleView.setOnClickListener(null);
      countView.setOnClickListener(null);
      authButtonView.setOnClickListener(null);
      qrCodeView.setOnClickListener(null);
      collectionView.setOnClickListener(null);
      competitionView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
    }
  }
}
