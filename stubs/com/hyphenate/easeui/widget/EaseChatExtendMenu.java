// Stand-in for com.hyphenate.easeui.widget.EaseChatExtendMenu: the chat input's "+" panel of registered items (pictures, location, ...), built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends LinearLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static final int PER_ROW = 4;

    private static class Item {
        String name;
        int image;
        int id;
        EaseChatExtendMenuItemClickListener listener;
    }

    private final List<Item> items = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        Item item = new Item();
        item.name = name;
        item.image = drawableRes;
        item.id = itemId;
        item.listener = listener;
        items.add(item);
        rebuild();
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    private void rebuild() {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (final Item item : items) {
            if (row == null || row.getChildCount() == PER_ROW) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final TextView view = new TextView(getContext());
            view.setText(item.name);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(item.id, view);
                    }
                }
            });
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            while (row.getChildCount() < PER_ROW) {
                row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
            }
        }
    }
}
