/*
 * Wraps Glide request chains into static one-call helpers that load a URL or local file into an
 * ImageView. Each helper starts with Glide.with on the given Activity, support Fragment or
 * Context, which ties the request to that lifecycle. It then adds placeholder and error images,
 * optional transformations and a cache policy, and into starts the load. The NoCache helpers add a
 * fresh random signature on every call, so the cache key never matches an earlier load and the
 * image is fetched again, while DiskCacheStrategy.ALL still writes the new result to disk.
 */
package com.bm.jszb.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bm.jszb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.util.UUID;

/**
 * Glide加载工具类
 *
 */

public final class GlideUtils {

    /**
     * The Fragment variant gives CircleTransform the fragment's Activity as its Context, and
     * getActivity returns null while the fragment is not attached.
     */
    public static void loadCircle(Fragment target, ImageView img, String url) {
        Glide.with(target).load(url).error(R.mipmap.ic_header_station)
                .placeholder(R.mipmap.ic_header_station)
                .transform(new BitmapTransformation[]{new CircleTransform(target.getActivity())})
                .into(img);
    }

    public static void loadCircle(Context context, ImageView img, String url) {
        Glide.with(context).load(url).error(R.mipmap.ic_header_station)
                .placeholder(R.mipmap.ic_header_station)
                .transform(new BitmapTransformation[]{new CircleTransform(context)})
                .into(img);
    }

    /**
     * Loads a local file through CircleTransform; the random signature means a file rewritten at
     * the same path is decoded again instead of being served from memory or disk under its old
     * key.
     */
    public static void loadCircleNoCache(Activity target, ImageView img, File file) {
        Glide.with(target)
                .load(file)
                .error(R.mipmap.ic_header_station)
                .placeholder(R.mipmap.ic_header_station)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .transform(new BitmapTransformation[]{new CircleTransform(target)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }
    public static void loadCircleNoCache(Fragment target, ImageView img, File file) {
        Glide.with(target)
                .load(file)
                .error(R.mipmap.ic_header_station)
                .placeholder(R.mipmap.ic_header_station)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .transform(new BitmapTransformation[]{new CircleTransform(target.getActivity())})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    /**
     * Sets no placeholder or error image, unlike the other NoCache helpers.
     */
    public static void loadUrlNoCache(Context mContext, ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    public static void loadUrl(Context mContext, ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.ic_normal_placeholder)
                .placeholder(R.drawable.ic_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    public static void loadUrlWithCenterCrop(Context mContext, ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.ic_normal_placeholder)
                .placeholder(R.drawable.ic_normal_placeholder)
                .into(img);
    }

    /**
     * The caller's defaultId drawable is shown both while loading and on failure, so each call
     * site picks its own fallback.
     */
    public static void loadUrlByDefault(Activity mContext, ImageView img, String url, int defaultId) {
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(defaultId)
                .placeholder(defaultId)
                .into(img);
    }

    /**
     * roundPx goes straight to GlideRoundTransform, which is the only transformation here, with no
     * crop applied first.
     */
    public static void loadUrlByRound(Context mContext, ImageView img, String url, int roundPx) {
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, roundPx)})
                .error(R.drawable.ic_normal_placeholder)
                .placeholder(R.drawable.ic_normal_placeholder)
                .into(img);
    }

    /**
     * Transformations run in array order: CenterCrop first fills the view's bounds, then
     * GlideRoundTransform rounds the cropped bitmap using roundPx.
     */
    public static void loadUrlCenterRound(Context mContext, ImageView img, String url, int roundPx) {
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,roundPx,false)})
                .error(R.drawable.ic_normal_placeholder)
                .placeholder(R.drawable.ic_normal_placeholder)
                .into(img);
    }

    /**
     * Same chain as loadUrlCenterRound but with a fixed radius of 6 and the round placeholder
     * drawable.
     */
    public static void loadUrlNormalCenterRound(Context mContext, ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,6,false)})
                .error(R.drawable.ic_normal_placeholder_round)
                .placeholder(R.drawable.ic_normal_placeholder_round)
                .into(img);
    }
    /**
     * Same crop-and-round chain as loadUrlNormalCenterRound, plus a random signature on each call
     * so a changed image at the same URL is fetched again.
     */
    public static void loadUrlNormalCenterRoundNoCache(Context mContext, ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,6,false)})
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_normal_placeholder_round)
                .placeholder(R.drawable.ic_normal_placeholder_round)
                .into(img);
    }
}
