/*
 * Abstract bottom sheet that turns a subclass's ItemBean rows into tappable text views. On
 * creation it wires the cancel button to dismiss and calls initView, which takes rows from
 * initData, inflates one TextView per row into mConvertView with dividers between them, and routes
 * each tap to onItemClick with that row's bean and position.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.showbaselibrary.dialogs.BaseBottomDialog;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.util.List;

/**
 * 底部选项dialog
 */
public abstract class BaseBottomItemDialog extends BaseBottomDialog {

    /**
     * Assigned by BaseBottomItemDialog$$ViewBinder, not by this class.
     */
    @BindView(R.id.ll_item_convert)
    LinearLayout mConvertView;

    public BaseBottomItemDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_item;
    }

    @Override
    protected void onCreateDialog() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView();
    }

    protected void initView() {
        List<ItemBean> mList = initData();
        // With no rows the method returns before clearing, so any rows already shown stay in
        // place.
        if (mList == null || mList.size() == 0) {
            return;
        }
        // Clearing first lets initView run again, as ChangePicDialog does, without doubling the
        // rows.
        mConvertView.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        final int length = mList.size();
        for (int i = 0; i < length; i++) {
            // Copied to a final local so each click listener keeps its own row index.
            final int index = i;
            // With attachToRoot false the row itself is returned, sized by the container's params,
            // and added later by addView.
            final TextView view = (TextView) mInflater.inflate(R.layout.layout_dialog_bottom_item, mConvertView, false);
            final ItemBean bean = mList.get(i);
            view.setText(bean.getContent());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(view, bean, index);
                }
            });
            BottomItemColor color = bean.getColor();
            // NORMAL keeps the color from the row layout; the other values set their color
            // resource.
            if (color != BottomItemColor.NORMAL) {
                view.setTextColor(getContext().getResources().getColor(color.getColor()));
            }
            mConvertView.addView(view);

            // Dividers go only between rows: three rows give two dividers, one row gives none.
            if (i < length - 1) {
                View dividerView = createDividerView(getContext());
                mConvertView.addView(dividerView);
            }
        }
    }

    private View createDividerView(Context context) {
        View mView = new View(context);
        // Screen width less 24 dp; this width and the 1 px height replace the params passed to the
        // constructor.
        int width = DensityUtils.getWidth() - DensityUtils.dip2px(context, 24);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = 1;
        lp.width = width;
        mView.setBackgroundColor(context.getResources().getColor(R.color.colorDivide));
        mView.setLayoutParams(lp);
        return mView;
    }

    public abstract List<ItemBean> initData();

    public abstract void onItemClick(TextView mView, ItemBean bean, int position);

    /**
     * Inner, not static, so rows must be created by a dialog instance, as initData does; flag is a
     * caller-chosen tag that onItemClick may test.
     */
    public class ItemBean {
        private String content;
        private int flag;
        private BottomItemColor color = BottomItemColor.NORMAL;

        public ItemBean(String content, int flag) {
            this.content = content;
            this.flag = flag;
        }

        public ItemBean(String content, int flag, BottomItemColor color) {
            this(content, flag);
            this.color = color;
        }

        public int getFlag() {
            return flag;
        }

        public String getContent() {
            return content;
        }

        public BottomItemColor getColor() {
            return color;
        }
    }

    public enum BottomItemColor {
        NORMAL(R.color.main_somber),
        WARING_RED(R.color.colorRed),
        WARING_YELLOW(R.color.main_orange);

        /**
         * Color resource id; getColor is private but still reachable from the enclosing dialog's
         * initView.
         */
        private
        @ColorRes
        int color;

        BottomItemColor(@ColorRes int color) {
            this.color = color;
        }

        private int getColor() {
            return this.color;
        }
    }
}
