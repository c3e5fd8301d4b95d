/*
 * Looks up each required view by id in the source and casts it onto the matching field of an
 * IssueActivity. It routes clicks on the add-video and location views to the activity's single
 * onClick. bind returns an InnerUnbinder that remembers those two clickable views, so that unbind
 * can detach their listeners and null out every bound field. A second unbind throws.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridViewForShowCircle;
import com.bm.jszb.widgets.SampleCoverVideoForIss;

public class IssueActivity$$ViewBinder<T extends IssueActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.gv_choice_pic, "field 'mChoicePic'");
    target.mChoicePic = finder.castView(view, R.id.gv_choice_pic, "field 'mChoicePic'");
    view = finder.findRequiredView(source, R.id.add_video, "field 'ivAddVideo' and method 'onClick'");
    target.ivAddVideo = finder.castView(view, R.id.add_video, "field 'ivAddVideo'");
    // Kept on the unbinder because the listener must later be removed from this exact view, after
    // target's field has already been cleared.
    unbinder.addVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then forwards to onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'location'");
    target.location = finder.castView(view, R.id.tv_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.cb_square, "field 'cbSquare'");
    target.cbSquare = finder.castView(view, R.id.cb_square, "field 'cbSquare'");
    view = finder.findRequiredView(source, R.id.scv_video, "field 'gsyVideoPlayer'");
    target.gsyVideoPlayer = finder.castView(view, R.id.scv_video, "field 'gsyVideoPlayer'");
    view = finder.findRequiredView(source, R.id.v_onclick, "field 'vOnclick'");
    // vOnclick is declared as a plain View, so it is assigned without a cast.
    target.vOnclick = view;
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    // The location row has no field on the activity; only its listener is bound, so the unbinder's
    // reference is the only handle kept on it.
    view = finder.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that does extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IssueActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View addVideoView;

    View rlLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the remembered views rather than through target, since the
     * location row never had a field.
     */
    protected void unbind(T target) {
      target.mChoicePic = null;

      addVideoView.setOnClickListener(null);
      target.ivAddVideo = null;

      target.content = null;
      target.location = null;
      target.cbSquare = null;
      target.gsyVideoPlayer = null;
      target.vOnclick = null;
      target.flVideo = null;

      rlLocationView.setOnClickListener(null);
    }
  }
}
