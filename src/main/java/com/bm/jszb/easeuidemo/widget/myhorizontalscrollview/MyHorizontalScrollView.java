/*
 * Horizontal scroll view that lays out every view of a HorizontalScrollViewAdapter in one row and
 * reports taps and the first item on screen. initDatas creates the inner row once, rebuilds its
 * children on each call and resets the tracked first item. initDatas and every scroll then run
 * notifyFirstVisible, which calls the change listener only when the first visible index moves.
 */
package com.bm.jszb.easeuidemo.widget.myhorizontalscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bm.jszb.easeuidemo.widget.myhorizontalscrollview.adapter.HorizontalScrollViewAdapter;

/**
 * A horizontal strip of the views of a HorizontalScrollViewAdapter (group members, then the add
 * and delete buttons), telling which item was tapped and which item is first on screen.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private LinearLayout container;
    private CurrentImageChangeListener currentImageChangeListener;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means nothing has been reported yet, so the next check notifies even for index 0.
     */
    private int firstVisible = -1;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        this.currentImageChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the adapter's items in place of what was shown.
     */
    public void initDatas(HorizontalScrollViewAdapter adapter) {
        // The inner row is created once; removeAllViews first drops any other child, since a
        // HorizontalScrollView holds only one.
        if (container == null) {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            removeAllViews();
            addView(container);
        }
        container.removeAllViews();
        // Resetting the tracked index makes the listener hear about the first item again for the
        // new data.
        firstVisible = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copies let each click listener report its own item's view and index.
            final int position = i;
            final View item = adapter.getView(i, null, container);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener at tap time, so a listener set after initDatas still
                    // works.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(item, position);
                    }
                }
            });
            container.addView(item);
        }
        // Before layout every right edge is 0, so no child passes the check and index 0 is
        // reported.
        notifyFirstVisible();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyFirstVisible();
    }

    private void notifyFirstVisible() {
        if (container == null || container.getChildCount() == 0) {
            return;
        }
        int x = getScrollX();
        int first = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Picks the first child whose right edge lies past the scroll offset: with 80 px items
            // scrolled 100 px, item 0 ends at 80 and item 1 at 160, so index 1 is chosen.
            if (container.getChildAt(i).getRight() > x) {
                first = i;
                break;
            }
        }
        // Only a change of index notifies, so scrolling within one item stays silent.
        if (first != firstVisible) {
            firstVisible = first;
            if (currentImageChangeListener != null) {
                currentImageChangeListener.onCurrentImgChanged(first, container.getChildAt(first));
            }
        }
    }
}
