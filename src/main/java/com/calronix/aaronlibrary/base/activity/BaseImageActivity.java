/*
 * Shows a full-screen, swipeable viewer over an album layout, zooming a tapped thumbnail up into a
 * ViewPager and shrinking it back on dismissal. onCreate stacks the subclass's content layout and
 * the pager layout inside the root RelativeLayout. zoomImageFromThumb then finds the pager by id,
 * builds a SamplePagerAdapter, measures the thumbnail and animates the pager out from it;
 * photoDismiss reverses this through getScaleFinalBounds. Pages come either from network paths
 * (isNet, with imgLists giving sizes) or from local ImageItems, which may be pictures or muted
 * looping videos; oversized non-GIF pictures go to a SubsamplingScaleImageView and the rest to a
 * PhotoView. currentPosition, startBounds, startScale and mCurrentAnimator are shared by the zoom
 * and dismiss paths, so zoomImageFromThumb must run before photoDismiss.
 */
package com.calronix.aaronlibrary.base.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.calronix.aaronlibrary.R;
import com.calronix.aaronlibrary.bean.ImgList;
import com.calronix.aaronlibrary.listener.BaseImageListener;
import com.calronix.aaronlibrary.photoutil.Bimp;
import com.calronix.aaronlibrary.photoutil.FileUtils;
import com.calronix.aaronlibrary.photoutil.ImageItem;
import com.calronix.aaronlibrary.utils.AppInfo;
import com.calronix.aaronlibrary.utils.DownloadUtils;
import com.calronix.aaronlibrary.utils.ImageUtils;
import com.calronix.aaronlibrary.utils.MathUtils;
import com.calronix.aaronlibrary.widget.HackyViewPager;
import com.calronix.aaronlibrary.widget.photoview.PhotoView;
import com.calronix.aaronlibrary.widget.photoview.PhotoViewAttacher;
import com.calronix.aaronlibrary.widget.subscaleview.ImageSource;
import com.calronix.aaronlibrary.widget.subscaleview.SubsamplingScaleImageView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片大图查看抽类
 */
public abstract class BaseImageActivity extends BaseActivity implements BaseImageListener.onRightClickListener, BaseImageListener.onSelectClickListener {

    /**
     * The running zoom-in or zoom-out set. Each path cancels it before starting its own, and its
     * listeners reset it to null when it ends or is cancelled.
     */
    protected Animator mCurrentAnimator;
    /**
     * Zoom animation length in milliseconds; the fallback dismissal uses a fixed 500 instead.
     */
    protected int mShortAnimationDuration = 300;
    protected RelativeLayout parent;
    /**
     * Paths shown in network mode. onCreate replaces it with getPathList(), or with an empty list
     * when that returns null.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Per-page size records for network images, read by imageIsTooBig to choose the tiled viewer.
     * setImgList only fills it while it is empty.
     */
    public ArrayList<ImgList> imgLists = new ArrayList<>();
    /**
     * Left null by setAlbumContentLayout, which inflates into a local of the same name;
     * zoomImageFromThumb looks the pager up by id on its first call.
     */
    protected HackyViewPager viewPager;
    protected SamplePagerAdapter adapter;
    /**
     * The inflated album layout, faded out while the pager is shown and faded back in on
     * dismissal.
     */
    protected ViewGroup target;
    /**
     * Thumbnails indexed by page, used by getScaleFinalBounds to find where to shrink back to when
     * there is no gridView.
     */
    public ArrayList<View> views = new ArrayList<>();
    public ArrayList<View> tempHeadViews = new ArrayList<>();
    /**
     * Page index carrying an offset. It equals the pager index in network or chat mode and is one
     * higher otherwise; getCurrentPhotoPage removes the offset.
     */
    protected int currentPosition;
    /**
     * Grid position of the first visible child, subtracted from the page index to find the
     * matching grid cell.
     */
    protected int firstPosition;
    protected GridView gridView;
    /**
     * Video view of the most recently built video page. It is restarted on zoom-in and stopped on
     * dismissal.
     */
    protected VideoView currentVideoView;
    protected View currentPhotoBg;
    /**
     * Thumbnail last tapped; its measured height decides in photoDismiss whether to shrink back
     * onto it.
     */
    protected View clickView;
    /**
     * When false, the next dismissal skips the shrink-to-thumbnail path and collapses to the
     * screen centre, then resets this to true.
     */
    protected boolean isNotSwitch = true;
    /**
     * Scale of the thumbnail relative to the full-screen area. startScaleFinal is the copy the
     * dismissal animates back to.
     */
    protected float startScale, startScaleFinal;
    /**
     * Thumbnail rectangle, widened to the full-screen aspect ratio, in coordinates relative to the
     * parent layout.
     */
    protected Rect startBounds;
    /**
     * True for network paths. False for local album items, which add a title bar, a selection
     * button and video support.
     */
    protected boolean isNet = true;
    /**
     * Like isNet, this drops the one-page offset on currentPosition.
     */
    protected boolean isChat = false;
    protected List<ImageItem> imageItems = new ArrayList<>();
    /**
     * PhotoView per page index, filled as pages are built and read by onBackPressed and
     * setPageData. Entries stay null until that page is instantiated.
     */
    protected List<PhotoView> currentPhotoView = new ArrayList<>();

    /**
     * 根据条件设置ViewPager的是否可左右滑动
     * @param enabled               是否开关
     */
    public void setCheckViewPagerEnabled(boolean enabled) {
        // The pager is null until the first zoom, so calls before then do nothing.
        if (viewPager != null) {
            viewPager.setEnabled(enabled);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_image);
        parent = (RelativeLayout) findViewById(R.id.parent);

        setAlbumContentLayout(getContentLayoutId());
        findView();
        init();
        // This runs after init, so anything init puts in pathList is replaced. A null from
        // getPathList becomes an empty list so later size checks do not throw.
        pathList = (getPathList() != null)?(getPathList()):(new ArrayList<String>());
    }

    /**
     * 自动设置控件点击监听
     * @param layoutId
     */
    @Override
    protected View findAndSetClickListener(int layoutId) {
        // The result is used without a check, so an id missing from the current layout throws
        // NullPointerException.
        View view = findViewById(layoutId);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 设置相册布局
     * @param layoutId
     */
    protected void setAlbumContentLayout(int layoutId){
        View albumContentLayout = View.inflate(mContext, layoutId, null);
        // This local pager is only added to the layout; the field of the same name is filled later
        // by id lookup.
        HackyViewPager viewPager = (HackyViewPager) View.inflate(mContext, R.layout.item_base_image_viewpager, null);

        // Added in this order, the pager is drawn above the album content within the
        // RelativeLayout.
        parent.addView(albumContentLayout);
        parent.addView(viewPager);

        target = (ViewGroup) albumContentLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // 如果当前大图正在显示，则消失大图
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            // Passes the current page's PhotoView so setBackgroundState can resolve its container.
            // A null entry makes it fall back to finding the page by tag.
            photoDismiss(currentPhotoView.get(getCurrentPhotoPage()));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Supplies the network paths; read in onCreate after init.
     */
    protected abstract ArrayList<String> getPathList();

    public void back(View v) {
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            // With no view, setBackgroundState finds the current page by its tag.
            photoDismiss(null);
        } else {
            finish();
        }
    }

    public void ok() {
    }

    protected void initAdapter() {

    }

    /**
     * Rebuilds the list whenever its size differs from pathList's, which drops every PhotoView
     * registered so far. The new length follows pathList in network mode and imageItems otherwise;
     * for example, 5 paths and an empty list give five nulls.
     */
    private void initPhotoViews() {
        if (currentPhotoView.size() == 0 || currentPhotoView.size() != pathList.size()) {
            currentPhotoView = new ArrayList<>();

            int size = isNet ? pathList.size() : imageItems.size();

            for (int i = 0; i < size; i++) {
                currentPhotoView.add(null);
            }
        }
    }

    /**
     * 放大图片
     *
     * @param thumbView
     * @param position
     */
    public void zoomImageFromThumb(final View thumbView, final int position) {
        // 初始化currentPhotoView
        initPhotoViews();

        // Restarts the video that a previous dismissal stopped and hid.
        if (currentVideoView != null) {
            currentVideoView.start();
            currentVideoView.setVisibility(View.VISIBLE);
        }

        // 全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Stored for photoDismiss, which compares this thumbnail's height to the screen.
        clickView = thumbView;
        // Cancelling a running dismissal fires its cancel listener, which hides the pager. Doing
        // it here, before the pager is shown again below, keeps that listener from undoing this
        // zoom.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        if (viewPager == null) {
            viewPager = (HackyViewPager) ((Activity) mContext).findViewById(R.id.base_image_viewpager);
        }

        // 添加背景颜色
        final RelativeLayout finalContainer = setBackgroundState(null, true, position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selectedPosition) {
                currentPosition = selectedPosition;

                // Applies the same album-mode offset as on open, so selecting page 2 stores 3.
                if (isNet || isChat) {
                    currentPosition = selectedPosition;
                } else {
                    currentPosition = selectedPosition + 1;
                }

                // Every built page, not only the selected one, gets the "selected/max" text, such
                // as "3/9". Each child must contain head_title or this throws.
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    TextView tv_tile = (TextView) viewPager.getChildAt(i).findViewById(R.id.head_title);
                    tv_tile.setText(Bimp.tempSelectBitmap.size() + "/" + Bimp.max);
                }

                // Paints the newly selected page black; the previous page keeps its black
                // background.
                setBackgroundState(null, true, selectedPosition);
            }

            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A fresh adapter is built on each zoom, sharing pathList and imgLists by reference.
        adapter = new SamplePagerAdapter(pathList, mContext);
        adapter.setImgLists(imgLists);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        currentPosition = position;

        // In album mode, tapping item 0 stores 1.
        if (isNet || isChat) {
            currentPosition = position;
        } else {
            currentPosition = position + 1;
        }

        // 计算图片起始的范围
        startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rectangles start in screen coordinates. Subtracting the parent's offset below makes
        // them relative to the parent, the space the pager's x and y use.
        thumbView.getGlobalVisibleRect(startBounds);
        ((Activity) mContext).findViewById(R.id.parent).getGlobalVisibleRect(finalBounds, globalOffset);

        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // 保持长宽比，调整起始位置区域以充满最终图像
        float startWidth, startHeight, deltaWidth, deltaHeight;
        // Compares aspect ratios and stretches the thumbnail rectangle along one axis until it
        // matches the final ratio. Example: final 1080x1920 (0.5625) and thumb 200x200 at top 500
        // (1.0) take the else branch. startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and
        // deltaHeight ≈ 77.8. Top becomes 422 and bottom 777, because the compound assignment
        // truncates the float result to int.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            startWidth = startScale * finalBounds.width();
            deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            startHeight = startScale * finalBounds.height();
            deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // 显示大图
        viewPager.setVisibility(View.VISIBLE);

        // 设置PIVOT为0，定位动画变换的起始位置，使缩放后的图片显示在正确位置
        AnimatorSet animSet = new AnimatorSet();
        // A 1 ms set that puts the pivot at the top-left, so scaling grows from the x/y position
        // animated below. It also restores alpha to 1, since an earlier dismissal may have faded
        // the pager to 0.
        animSet.setDuration(1);
        animSet.play(ObjectAnimator.ofFloat(viewPager, "pivotX", 0)).with(ObjectAnimator.ofFloat(viewPager, "pivotY", 0)).with(ObjectAnimator.ofFloat(viewPager, "alpha", 1));
        animSet.start();

        // 实现从selectview到viewpager的动画
        AnimatorSet set1 = new AnimatorSet();
        // The album fades out while the page container fades in and the pager moves and scales
        // from the thumbnail rectangle to the full parent area.
        ObjectAnimator targetAlpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        ObjectAnimator containerAlpha = ObjectAnimator.ofFloat(finalContainer, "alpha", 0f, 1f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(viewPager, "x", startBounds.left, finalBounds.left);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(viewPager, "y", startBounds.top, finalBounds.top);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(viewPager, "scaleX", startScale, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(viewPager, "scaleY", startScale, 1f);

        // setBackgroundState returns null when the page is not yet instantiated, so the container
        // fade is then left out.
        if (finalContainer != null) {
            set1.play(targetAlpha).with(containerAlpha).with(xAnimator).with(yAnimator).with(scaleXAnimator).with(scaleYAnimator);
        } else {
            set1.play(targetAlpha).with(xAnimator).with(yAnimator).with(scaleXAnimator).with(scaleYAnimator);
        }
        set1.setDuration(mShortAnimationDuration);
        set1.setInterpolator(new DecelerateInterpolator());
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set1.start();
        mCurrentAnimator = set1;
        // Kept separately because getScaleFinalBounds overwrites startScale, and photoDismiss
        // animates to this copy.
        startScaleFinal = startScale;
    }

    /**
     * Recomputes startBounds and startScale for the thumbnail at a page index so the dismissal can
     * shrink back onto it. It returns false when no view is found, which makes photoDismiss
     * collapse to the centre instead.
     */
    public boolean getScaleFinalBounds(int position) {
        View view = null;

        if (clickView != null) {
            view = clickView;
        }

        // clickView is the default, replaced by the grid child at position - firstPosition, or by
        // views.get(position) when there is no grid and the index is in range. A grid child that
        // is off screen comes back null.
        if (gridView != null) {
            view = gridView.getChildAt(position - firstPosition);
        } else {
            if (views.size() > 0 && position < views.size()) {
                view = views.get(position);
            }
        }

        // 计算图片起始的范围，这里需要减去状态栏的高度
        startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        // A null view makes getGlobalVisibleRect throw; the exception is caught here and reported
        // as false.
        try {
            view.getGlobalVisibleRect(startBounds);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        ((Activity) mContext).findViewById(R.id.parent).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // 保持长宽比，调整起始位置区域以充满最终图像
        float startWidth, startHeight, deltaWidth, deltaHeight;
        // Same fit as on zoom-in, except that in the else branch the expansion on each side
        // shrinks by half the status bar height. For example, delta 77.8 with a 60 px bar gives
        // 47.8.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            startWidth = startScale * finalBounds.width();
            deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            startHeight = startScale * finalBounds.height();
            deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= (deltaHeight - (AppInfo.getStatusBarHeight() / 2));
            startBounds.bottom += (deltaHeight - (AppInfo.getStatusBarHeight() / 2));
        }

        // Lets photoDismiss animate to the scale computed for this thumbnail.
        startScaleFinal = startScale;
        return true;
    }

    /**
     * 添加或者删除viewpager中item的背景色
     *
     * @param view
     * @param isShow   true添加，反之删除
     * @param position 当前索引
     */
    protected RelativeLayout setBackgroundState(View view, boolean isShow,
                                                int position) {
        // instantiateItem tags each page with its Integer index, so this finds the page only while
        // it is instantiated.
        RelativeLayout containerLayout = (RelativeLayout) viewPager
                .findViewWithTag(position);

        // 判断是否点击的是视频背景
        if (view != null) {
            // A tapped PhotoView's direct parent, or the video button's great-grandparent, is used
            // as the container in place of the tag lookup.
            int viewId = view.getId();
            if (viewId == R.id.item_base_image_photoview) {
                containerLayout = (RelativeLayout) view.getParent();
            } else if (viewId == R.id.item_base_image_btn_videoView) {
                containerLayout = (RelativeLayout) view.getParent().getParent().getParent();
            }
        }


        // No container is found, for example, for a page that is not currently built.
        if (containerLayout == null) {
            return null;
        }
        // The page turns black while zoomed. On dismissal the blank colour lets the album show
        // through as it fades in, and album pages also toggle their title bar.
        if (isShow) {
            containerLayout.setBackgroundColor(getResources().getColor(
                    R.color.black));

            if (!isNet) {
                containerLayout.findViewById(R.id.rl_titlebar).setVisibility(View.VISIBLE);
            }
        } else if (!isShow) {
            containerLayout.setBackgroundColor(getResources().getColor(
                    R.color.blank));

            if (!isNet) {
                containerLayout.findViewById(R.id.rl_titlebar).setVisibility(
                        View.GONE);
            }
        }

        return containerLayout;
    }

    /**
     * Builds each page, choosing among the PhotoView, the tiled SubsamplingScaleImageView and the
     * video container, and wires taps back to photoDismiss.
     */
    class SamplePagerAdapter extends PagerAdapter {

        protected ArrayList<ImgList> imgLists;
        protected ArrayList<String> pathList;
        protected Context mContext;

        public SamplePagerAdapter(ArrayList<String> pathList, Context context) {
            this.pathList = pathList;
            this.mContext = context;
        }

        public ArrayList<ImgList> getImgLists() {
            return imgLists;
        }

        public void setImgLists(ArrayList<ImgList> imgLists) {
            this.imgLists = imgLists;
        }

        @Override
        public int getCount() {
            // Local items decide the count whenever imageItems is non-empty; otherwise pathList
            // does.
            return (imageItems.size() != 0 ? imageItems.size() : pathList.size());
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(mContext,
                    R.layout.item_base_image_viewpager_item, null);
            // This Integer tag is what setBackgroundState searches for.
            view.setTag(position);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.item_base_image_photoview);
            final SubsamplingScaleImageView scaleView = (SubsamplingScaleImageView) view.findViewById(R.id.item_base_image_scaleview);
            final ProgressBar bar = (ProgressBar) view.findViewById(R.id.item_base_image_progress);

            // 显示的时候需要显示一份，不让后面的切换条状显示出来
            bar.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

            // 初始化currentPhotoView
            initPhotoViews();

            // Must happen before setPageData below, which reads this entry; initPhotoViews first
            // gives the list a slot per page.
            currentPhotoView.set(position, photoView);
            // Holds the last page built. Because ViewPager also builds neighbouring pages off
            // screen, this is not necessarily the page shown.
            currentPhotoBg = view;
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            final RelativeLayout rl_video = (RelativeLayout) view.findViewById(R.id.item_base_rl_videoView);
            final VideoView videoView = (VideoView) view.findViewById(R.id.item_base_image_videoView);
            if (isNet) {
                bar.setVisibility(View.VISIBLE);
                // Non-GIF images that their imgLists size marks as too big are downloaded to a
                // file and shown tiled; everything else goes straight to the PhotoView.
                if (!FileUtils.fileIsGif(pathList.get(position)) && imageIsTooBig(imgLists, position)) {
                    DownloadUtils.downloadFile(mContext, pathList.get(position), FileUtils.getServerFileName(pathList.get(position)), new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onProgress(long soFarBytes, long totalBytes, int percent, int speed) {

                        }

                        @Override
                        public void onFinished(File file, boolean isAlreadyExist) {
                            // The bar stays visible until the scale view's onImageLoaded hides it.
                            bar.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.GONE);
                            scaleView.setVisibility(View.VISIBLE);
                            scaleView.setImage(ImageSource.uri(file.getAbsolutePath()));
                        }

                        @Override
                        public void onError(String exception) {
                            // On download failure, the image is loaded into the PhotoView from its
                            // path instead.
                            bar.setVisibility(View.GONE);
                            scaleView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            ImageUtils.loadImage(mContext, pathList.get(position), photoView, false, false);
                        }
                    });
                } else {
                    ImageUtils.loadImageWithListener(mContext, pathList.get(position), photoView, new ImageUtils.Callback() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideDrawable glideDrawable) {
                            // 当资源加载好，就隐藏条形并显示图片
                            bar.setVisibility(View.GONE);
                            scaleView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Network pages have no title bar or video.
                view.findViewById(R.id.rl_titlebar).setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_titlebar).setVisibility(View.VISIBLE);
                bar.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                setPageData(position);

                Button btn_right = (Button) view.findViewById(R.id.head_right_button);

                if (btn_right != null) {
                    btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRightClick(v, position);
                        }
                    });
                }

                final ImageView iv_select = (ImageView) view.findViewById(R.id.head_select_button);
                if (iv_select != null) {
                    iv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is read as a Boolean, so it must be set before the first
                            // tap. Deselecting always flips it to false.
                            if ((boolean) iv_select.getTag()) {
                                iv_select.setTag(false);
                                iv_select.setImageResource(R.drawable.no_select_image);
                                onSelectClick(iv_select, position, false);
                            } else {
                                // The handler decides whether a selection is accepted. The button
                                // turns selected only if onSelectClick changed the size of
                                // Bimp.tempSelectBitmap; otherwise it stays unselected.
                                int size = Bimp.tempSelectBitmap.size();

                                onSelectClick(iv_select, position, true);
                                if (size != Bimp.tempSelectBitmap.size()) {
                                    iv_select.setTag(true);
                                    iv_select.setImageResource(R.drawable.select_btn_red);
                                }
                            }
                        }
                    });
                }

                // imageItems is indexed by the page position, so in this mode the page count must
                // match imageItems.
                if (imageItems != null) {
                    ImageItem imageItem = imageItems.get(position);

                    if (imageItem.isPic()) {
                        // 如果不是gif并且太长或者太高
                        if (!FileUtils.fileIsGif(imageItem.getImagePath()) && imageIsTooBig(position)) {
                            bar.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.GONE);
                            scaleView.setVisibility(View.VISIBLE);

                            scaleView.setImage(ImageSource.uri(imageItem.getImagePath()));
                        } else {
                            scaleView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            ImageUtils.loadImage(mContext, imageItem.getImagePath(), photoView, false, true);
                        }
                        rl_video.setVisibility(View.GONE);
                    } else {
                        scaleView.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        // For a video, the item path is still loaded into the PhotoView, which is
                        // then hidden behind the video container.
                        ImageUtils.loadImage(mContext, imageItem.getImagePath(), photoView, false, true);
                        photoView.setVisibility(View.GONE);
                        rl_video.setVisibility(View.VISIBLE);

                        // The last video page built becomes the one zoomImageFromThumb restarts
                        // and photoDismiss stops.
                        currentVideoView = videoView;
                        videoView.setVideoURI(Uri.parse(imageItems.get(position).getImagePath()));
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Once prepared, the video plays muted and loops.
                                mp.setVolume(0, 0);
                                mp.start();
                                mp.setLooping(true);
                            }
                        });
                    }

                    // Tapping the video button dismisses the viewer; setBackgroundState climbs
                    // from the button to the page container.
                    view.findViewById(R.id.item_base_image_btn_videoView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            photoDismiss(v);
                        }
                    });
                }
            }

            scaleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDismiss(v);
                }
            });
            scaleView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                @Override
                public void onReady() {

                }

                @Override
                public void onImageLoaded() {
                    // Hides the bar shown while a tiled image or download was pending.
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void onPreviewLoadError(Exception e) {

                }

                @Override
                public void onImageLoadError(Exception e) {

                }

                @Override
                public void onTileLoadError(Exception e) {

                }
            });

            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View tappedView, float x, float y) {
                    photoDismiss(tappedView);
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The currentPhotoView entry for this page is left in place.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * 动态设置当前ViewPager的数据
     *
     * @param position 当前页面的索引值
     */
    protected void setPageData(int position) {
        // Album mode only: shows the selected count over the maximum, such as "2/9". It throws if
        // no PhotoView is registered for the position.
        if (!isNet) {
            final TextView tv_title = (TextView) ((View) currentPhotoView.get(position).getParent()).findViewById(R.id.head_title);

            if (tv_title != null) {
                tv_title.setText(Bimp.tempSelectBitmap.size() + "/" + Bimp.max);
            }
        }
    }

    /**
     * 获取当前大图页面的索引值
     *
     * @return 索引值
     */
    protected int getCurrentPhotoPage() {
        // Undoes the album-mode offset; for example, currentPosition 3 gives page 2.
        return (isNet || isChat) ? (currentPosition) : (currentPosition - 1);
    }

    public void setImgList(List<ImgList> imgLists) {
        // Ignored once imgLists has entries. The given list is shared, not copied, and the cast
        // throws if it is not an ArrayList.
        if (this.imgLists.size() == 0) {
            this.imgLists = (ArrayList<ImgList>) imgLists;
        }
    }

    /**
     * Shrinks the pager back onto the current thumbnail, or collapses it to the screen centre when
     * that is not possible, then hides it. The parameter only helps find the page container;
     * this.clickView is the thumbnail from zoomImageFromThumb.
     */
    protected void photoDismiss(View clickView) {
        // 关闭视频
        if (currentVideoView != null) {
            currentVideoView.stopPlayback();
            currentVideoView.setVisibility(View.GONE);
        }

        // 非全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Clears the page's black background before animating so the album can show through as it
        // fades in.
        setBackgroundState(clickView, false, getCurrentPhotoPage());
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        // currentPosition keeps its album-mode offset, so in that mode getScaleFinalBounds
        // receives the page index plus one.
        boolean isFinalBounds = getScaleFinalBounds(currentPosition);

        if (!isNotSwitch) {
            isFinalBounds = false;
        }

        // A thumbnail almost as tall as the screen minus the action bar and 52 dp collapses to the
        // centre instead. This needs this.clickView set by an earlier zoom.
        if (this.clickView.getMeasuredHeight() >= AppInfo.getScreenWidthOrHeight(mContext, false) - getDimen(R.dimen.actionbar_height) - MathUtils.dip2px(mContext, 52)) {
            isFinalBounds = false;
        }

        AnimatorSet as = new AnimatorSet();
        ObjectAnimator targetAlpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        // Shrinks back to startBounds at startScaleFinal. Album pages also fade out, while network
        // pages only shrink before being hidden.
        if (isFinalBounds) {
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(viewPager, "x", startBounds.left);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(viewPager, "y", startBounds.top);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(viewPager, "scaleX", startScaleFinal);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(viewPager, "scaleY", startScaleFinal);
            if (!isNet) {
                ObjectAnimator pagerAlpha = ObjectAnimator.ofFloat(viewPager, "alpha", 0f);
                as.play(targetAlpha).with(xAnimator).with(yAnimator).with(scaleXAnimator).with(scaleYAnimator).with(pagerAlpha);
            } else {
                as.play(targetAlpha).with(xAnimator).with(yAnimator).with(scaleXAnimator).with(scaleYAnimator);
            }
            as.setDuration(mShortAnimationDuration);
        } else {
            // Fallback: shrinks to zero at the screen centre while fading out, over 500 ms, and
            // re-arms isNotSwitch.
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(viewPager, "x", AppInfo.getScreenWidthOrHeight(mContext, true) / 2);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(viewPager, "y", AppInfo.getScreenWidthOrHeight(mContext, false) / 2);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(viewPager, "scaleX", 0f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(viewPager, "scaleY", 0f);
            ObjectAnimator pagerAlpha = ObjectAnimator.ofFloat(viewPager, "alpha", 0f);
            as.play(targetAlpha).with(pagerAlpha).with(scaleXAnimator).with(scaleYAnimator).with(xAnimator).with(yAnimator);
            isNotSwitch = true;
            as.setDuration(500);
        }

        as.setInterpolator(new DecelerateInterpolator());
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Because the pager is also hidden on cancel, a dismissal cut short by another
                // still leaves it gone.
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                mCurrentAnimator = null;
            }
        });
        as.start();
        mCurrentAnimator = as;
    }

    /**
     * 右按钮的点击监听
     * @param v                     点击的按钮
     * @param position              点击的页索引值
     */
    @Override
    public void onRightClick(View v, int position) {
    }

    /**
     * 选择按钮的点击监听
     * @param imageView             当前的选择按钮
     * @param position              点击的页索引值
     * @param isSelect              是否选择 true - 被选择，false - 取消选择
     */
    @Override
    public void onSelectClick(ImageView imageView, int position, boolean isSelect) {
    }

    /**
     * 判断图片是否太大
     *
     * @param position 页的索引
     * @return 返回值
     */
    private boolean imageIsTooBig(ArrayList<ImgList> pathList, int position) {
        // The bounds check makes a missing or short imgLists report false, so the image goes to
        // the PhotoView. Otherwise ImageUtils.imageIsTooLong decides from the stored width and
        // height.
        if (pathList != null && pathList.size() - 1 >= position && pathList.get(position) != null) {
            return ImageUtils.imageIsTooLong(mContext, pathList.get(position).getFwidthEx(), pathList.get(position).getFheightEx());
        }
        return false;
    }

    /**
     * 判断图片是否太大
     *
     * @param position 位置
     * @return 返回值
     */
    private boolean imageIsTooBig(int position) {
        // Same check against the local imageItems' width and height.
        if (imageItems != null && imageItems.size() - 1 >= position && imageItems.get(position) != null) {
            return ImageUtils.imageIsTooLong(mContext, imageItems.get(position).getWidth(), imageItems.get(position).getHeight());
        }
        return false;
    }
}
