/*
 * A horizontal strip of tappable child views, one per value, built by a subclass through
 * createView. Construction reads a margin size from the layout attributes in init. setUpView then
 * passes each value with its int tag to addFunctionView. That method records the view and value
 * under the tag in a SparseArray, sends clicks to the listener with the view, tag and value, and
 * gives a left margin to every child after the first. getViewByTag and getValueByTag look up the
 * stored pair by tag.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.jszb.R;
import com.bm.jszb.utils.ListUtil;

import java.util.List;

/**
 * 基础方法
 */

public abstract class TitleFunctionBaseLinear<T extends View,K> extends LinearLayout {

    /**
     * Keyed by the tag given to addFunctionView; a repeated tag replaces the stored pair, but both
     * views stay in the layout.
     */
    protected SparseArray<PackageBean<T,K>> views = new SparseArray<>();
    private int mViewsMarginOffset = 0;

    public TitleFunctionBaseLinear(Context context) {
        super(context);
        init(context,null);
    }

    public TitleFunctionBaseLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    protected void init(Context context,AttributeSet attrs) {
        if(attrs!=null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleFunctionBaseLinear);
            // Index 0 is the first attribute of the styleable; the default 0 means no gap between
            // children.
            mViewsMarginOffset = a.getDimensionPixelOffset(0,0);
            a.recycle();
        }
    }


    public void setUpView(List<K> list, int[] drawIds, final OnViewClickListener<T,K> listener) {
        // Values and tags must pair up one to one, so 3 values with 2 ids adds nothing at all.
        if (ListUtil.isEmpty(list) || drawIds == null || drawIds.length == 0 || list.size() != drawIds.length) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each id doubles as the tag; i>0 keeps the first child flush left.
            addFunctionView(list.get(i), drawIds[i], listener,i>0);
        }
    }

    public void addFunctionView(final K k, final int tag, final OnViewClickListener<T,K> listener,boolean isMargin) {
        final T view = createView(k);
        PackageBean<T,K> bean = new PackageBean<T,K>(view,k);
        views.append(tag,bean);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(view,tag,k);
            }
        });

        // Only a positive offset applies, e.g. 8px gives every later child an 8px left margin and
        // a 0 top, right and bottom margin.
        if(isMargin&&mViewsMarginOffset>0){
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            LinearLayout.LayoutParams mlp;
            if (lp instanceof LinearLayout.LayoutParams){
                mlp = (LayoutParams)lp;
            }else {
                mlp = new LayoutParams(lp);
            }
            mlp.setMargins(mViewsMarginOffset,0,0,0);
            view.setLayoutParams(mlp);
            view.requestLayout();
        }

        addView(view);
    }

    public T getViewByTag(int tag){
        return views.get(tag).t;
    }

    public K getValueByTag(int tag){
        return views.get(tag).k;
    }

    /**
     * The view's own layout params, if any, are what the margin step starts from.
     */
    protected abstract T createView(K k);

    public interface OnViewClickListener<T,K> {
        void onViewClick(T view, int tag,K k);
    }

    private class PackageBean<T extends View,K>{
            private T t ;
            private K k;
        private PackageBean(T t, K k) {
            this.t = t;
            this.k = k;
        }
    }

}
