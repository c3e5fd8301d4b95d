/*
 * Builds a reusable title bar: the constructors inflate a layout with left, center and right text
 * views plus a divider, read the TitleBarView XML attributes into fields, and then initView
 * applies visibility, text, icons and colors from those fields. Clicks on the left and right views
 * go through onClick to an optional OnTitleBarListener. setFitSystem makes room above the bar for
 * the status bar. The getters expose the child views so callers can change them after
 * construction.
 */
package com.bm.showbaselibrary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.showbaselibrary.R;
import com.bm.showbaselibrary.listeners.OnTitleBarListener;
import com.bm.showbaselibrary.utils.BaseCommonUtils;

public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout mRootView;
    protected TextView mLeftTV;
    protected TextView mRightTV;
    protected TextView mCenterTV;
    private View mDivideView;
    private OnTitleBarListener mTitleBarListener;
    /**
     * These flags are read once in init, and initView is only called from init, so changing them
     * later has no effect.
     */
    private boolean isShowLeftView,isShowCenterView,isShowRightView,isUseDefaultViewID;
    /**
     * Each is null when its attribute is absent, and the matching view then keeps the text color
     * from the layout.
     */
    private ColorStateList mRightViewColor,mLeftViewColor,mCenterViewColor;
    /**
     * Inner container found inside mRootView. It holds the background color and the status-bar
     * padding, so setBGColor, setBGColorAlpha and setFitSystem all act on it and not on this view.
     */
    private RelativeLayout mConvertView;
    private Drawable mLeftViewDrawable,mRightViewDrawable;
    private String mLeftTVContent,mCenterTVContent,mRightTVContent;

    public TitleBarView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false, so the root's layout params are generated against this
        // view; it is then attached explicitly by addView below.
        mRootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_title, this, false);
        mLeftTV = (TextView) mRootView.findViewById(R.id.tv_left);
        mRightTV = (TextView) mRootView.findViewById(R.id.tv_right);
        mCenterTV = (TextView) mRootView.findViewById(R.id.tv_center);
        mDivideView = mRootView.findViewById(R.id.v_divide);
        mConvertView = (RelativeLayout) mRootView.findViewById(R.id.rl_parent);
        // Only the left and right views get this listener, so onClick never receives the center
        // view.
        mLeftTV.setOnClickListener(this);
        mRightTV.setOnClickListener(this);
        addView(mRootView);
        // attrs is null when the bar is built from code, and the defaults given below then apply:
        // left and center shown, right hidden, default id used, white background.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        isShowLeftView=attributes.getBoolean(R.styleable.TitleBarView_show_left_view, true);
        isShowCenterView=attributes.getBoolean(R.styleable.TitleBarView_show_center_view, true);
        isShowRightView=attributes.getBoolean(R.styleable.TitleBarView_show_right_view, false);
        mLeftTVContent=attributes.getString(R.styleable.TitleBarView_left_view_text);
        mCenterTVContent=attributes.getString(R.styleable.TitleBarView_title_name);
        mRightTVContent=attributes.getString(R.styleable.TitleBarView_right_view_text);
        mLeftViewDrawable=attributes.getDrawable(R.styleable.TitleBarView_left_view_icon);
        mRightViewDrawable=attributes.getDrawable(R.styleable.TitleBarView_right_view_icon);
        isUseDefaultViewID=attributes.getBoolean(R.styleable.TitleBarView_user_default_view_id,true);
        mRightViewColor=attributes.getColorStateList(R.styleable.TitleBarView_right_view_color);
        mLeftViewColor=attributes.getColorStateList(R.styleable.TitleBarView_left_view_color);
        mCenterViewColor=attributes.getColorStateList(R.styleable.TitleBarView_center_view_color);
        // 0 is treated as "not set". Only a nonzero value is applied at the end of init, and
        // because View.VISIBLE is also 0, a visible setting leaves the layout's own divider
        // visibility unchanged.
        int divideVisibility = attributes.getInt(R.styleable.TitleBarView_title_bar_divide_visibility,0);
        //是否要向上提升
        boolean isFitSystem=attributes.getBoolean(R.styleable.TitleBarView_title_bar_view_fitSystem,false);
        //背景颜色
        int color= attributes.getColor(R.styleable.TitleBarView_title_bg_color,
                context.getResources().getColor(R.color.main_white));

        // Recycled only after every value has been copied into fields, so nothing may read the
        // array after this line.
        attributes.recycle();
        //设置背景颜色
        mConvertView.setBackgroundColor(color);
        // Runs after all attributes are stored, because initView reads only the fields and never
        // the TypedArray.
        initView(context);
        //仅 4.4 以上
        if(isFitSystem&& Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            setFitSystem();
        if(divideVisibility!=0) mDivideView.setVisibility(divideVisibility);
    }

    /**
     * Public, and also called from init when the fitSystem attribute is true. The 25 dp height
     * goes through dip2px, so at density 3.0 it becomes 75 px. That value is set as the top
     * padding and added to the container's layout height. Repeat calls set the same padding but
     * add the height again.
     */
    public void setFitSystem(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            int statusBarHeight=dip2px(getContext(), 25);
            mConvertView.setPadding(0,statusBarHeight,0,0);
            ViewGroup.LayoutParams lp=mConvertView.getLayoutParams();
            lp.height+=statusBarHeight;
            mConvertView.setLayoutParams(lp);
        }
    }
    /**
     * Each setting is applied only when its attribute was given. Hide flags switch views to GONE,
     * non-empty strings replace the layout text, and non-null drawables go through
     * BaseCommonUtils.setDraw with 1 for the left view and 3 for the right.
     */
    private void initView(Context context){
        if(!isShowLeftView)mLeftTV.setVisibility(View.GONE);
        if(mLeftViewDrawable!=null)BaseCommonUtils.setDraw(mLeftTV,mLeftViewDrawable, 1,context.getTheme());
        if(!TextUtils.isEmpty(mLeftTVContent))mLeftTV.setText(mLeftTVContent);
        if(!isShowCenterView)mCenterTV.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(mCenterTVContent))mCenterTV.setText(mCenterTVContent);
        if(!isShowRightView)mRightTV.setVisibility(View.GONE);
        if(mRightViewDrawable!=null)BaseCommonUtils.setDraw(mRightTV,mRightViewDrawable,3,context.getTheme());
        if(!TextUtils.isEmpty(mRightTVContent)) mRightTV.setText(mRightTVContent);

        if(mRightViewColor!=null)mRightTV.setTextColor(mRightViewColor);
        if(mLeftViewColor!=null)mLeftTV.setTextColor(mLeftViewColor);
        if(mCenterViewColor!=null)mCenterTV.setTextColor(mCenterViewColor);
        // With the default of true, every TitleBarView gets the same id, which replaces any
        // android:id read from XML by the superclass constructor.
        if(isUseDefaultViewID)setId(R.id.title_bar_view_id);
    }

    public OnTitleBarListener getOnTitleBarListener() {
        return mTitleBarListener;
    }

    public void setOnTitleBarListener(OnTitleBarListener mTitleBarListener) {
        this.mTitleBarListener = mTitleBarListener;
    }

    /**
     * Takes a color resource id, not a color value. It replaces the background that init set from
     * the title_bg_color attribute.
     */
    public void setBGColor(@ColorRes int colorId){
        mConvertView.setBackgroundResource(colorId);
    }
    /**
     * The value is made non-negative and capped at 255, so -300 becomes 300 and then 255, while
     * 128 stays 128. The alpha applies to the container's current background drawable, which is
     * whatever setBGColor or init last installed.
     */
    public void setBGColorAlpha(int alpha){
        int newAlpha=Math.abs(alpha);
        if(newAlpha>255) newAlpha=255;
        Drawable drawable=mConvertView.getBackground();
        drawable.setAlpha(newAlpha);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if(mTitleBarListener==null)return;
        // Compares by identity against the two views that received this listener in init.
        if(v==mLeftTV)mTitleBarListener.onLeftViewClick(mLeftTV);
        else if(v==mRightTV)mTitleBarListener.onRightViewClick(mRightTV);
    }

    public TextView getmCenterTV() {
        return mCenterTV;
    }

    public TextView getmLeftTV() {
        return mLeftTV;
    }

    public View getmDivideView() {
        return mDivideView;
    }

    public TextView getmRightTV() {
        return mRightTV;
    }
    /**
     * Only toggles visibility, so the text, icon and color applied in initView stay in place.
     */
    public void showOrHideRightIcon(boolean isShow){
        if(isShow) mRightTV.setVisibility(View.VISIBLE);
        else mRightTV.setVisibility(View.GONE);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 25 dp at density
     * 2.625 gives 65.625 + 0.5 = 66.125, which becomes 66.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
