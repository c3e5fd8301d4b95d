/*
 * Connects a row holder of the show-circle list to the views of its row layout, and later clears
 * those references. bind looks up nineteen views by resource id in the source and casts each one
 * to the declared type of its field. It stores each view on the target holder and returns an
 * InnerUnbinder that remembers the holder. Calling unbind on that object nulls the same nineteen
 * fields and releases the holder, and a second call throws.
 */
package com.bm.jszb.adapter.showcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.jszb.widgets.MultiImageView;
import com.bm.jszb.widgets.SampleCoverVideo;

/**
 * The type parameter is bounded by the holder, so each castView call below returns the exact field
 * type (ImageView, TextView, MultiImageView, CheckBoxSpecial and so on) with no explicit cast.
 */
public class ShowCircleAdapter$ShowCircleHolder$$ViewBinder<T extends ShowCircleAdapter.ShowCircleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any view is assigned, so it already holds the target.
        // Subclasses can override createUnbinder to return their own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every view here is required: findRequiredView fails with an error naming the quoted
        // field when the id is not in the source. Each id listed must therefore exist in the row
        // layout.
        view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'iconHead'");
        target.iconHead = finder.castView(view, R.id.iv_head_icon, "field 'iconHead'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'userName'");
        target.userName = finder.castView(view, R.id.tv_username, "field 'userName'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
        target.date = finder.castView(view, R.id.tv_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
        target.content = finder.castView(view, R.id.tv_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'follow'");
        target.follow = finder.castView(view, R.id.tv_follow, "field 'follow'");
        view = finder.findRequiredView(source, R.id.multiImagView, "field 'multiImagView'");
        target.multiImagView = finder.castView(view, R.id.multiImagView, "field 'multiImagView'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'location'");
        target.location = finder.castView(view, R.id.tv_location, "field 'location'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'collect'");
        target.collect = finder.castView(view, R.id.tv_collect, "field 'collect'");
        view = finder.findRequiredView(source, R.id.tv_zan, "field 'zan'");
        target.zan = finder.castView(view, R.id.tv_zan, "field 'zan'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'share'");
        target.share = finder.castView(view, R.id.tv_share, "field 'share'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.iv_delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
        target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
        view = finder.findRequiredView(source, R.id.video_item_player, "field 'gsyVideoPlayer'");
        target.gsyVideoPlayer = finder.castView(view, R.id.video_item_player, "field 'gsyVideoPlayer'");
        view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
        target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
        view = finder.findRequiredView(source, R.id.ll_share_body, "field 'llShareBody'");
        target.llShareBody = finder.castView(view, R.id.ll_share_body, "field 'llShareBody'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // The tv_content1 view goes into tvDesc. The content field gets tv_content further up, so
        // the two ids must not be swapped.
        view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_content1, "field 'tvDesc'");
        // Releasing the views later depends on calling unbind on this returned object.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    /**
     * Holds the bound holder until unbind runs. A null target also marks that the bindings are
     * already cleared.
     */
    protected static class InnerUnbinder<T extends ShowCircleAdapter.ShowCircleHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is cleared after its fields are nulled, so the unbinder stops keeping the
            // holder reachable and any later call trips the check above.
            target = null;
        }

        /**
         * Resets exactly the fields that bind assigns. A field added to bind must also be nulled
         * here, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.iconHead = null;
            target.userName = null;
            target.date = null;
            target.content = null;
            target.follow = null;
            target.multiImagView = null;
            target.location = null;
            target.comment = null;
            target.collect = null;
            target.zan = null;
            target.share = null;
            target.delete = null;
            target.cbItem = null;
            target.gsyVideoPlayer = null;
            target.ivAuthentication = null;
            target.llShareBody = null;
            target.ivPic = null;
            target.tvName = null;
            target.tvDesc = null;
        }
    }
}
