// Stand-in for com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu: the chat input's emoji panel, rows of the added emoji groups, built in code.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EaseUI's emoji menu, this stub has no delete key, no paging and no tab bar of groups:
 * every emoji of every group goes into one column of rows.
 */
public class EaseEmojiconMenu extends LinearLayout {
    /**
     * EaseUI's listener also has a callback for the delete key; this one has only the emoji click.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private static final int PER_ROW = 7;
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        if (group != null) {
            groups.add(group);
            rebuild();
        }
    }

    public void addEmojiconGroup(List<EaseEmojiconGroupEntity> groupList) {
        if (groupList != null) {
            groups.addAll(groupList);
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (EaseEmojiconGroupEntity group : groups) {
            if (group.getEmojiconList() == null) {
                continue;
            }
            for (final EaseEmojicon emojicon : group.getEmojiconList()) {
                if (row == null || row.getChildCount() == PER_ROW) {
                    row = new LinearLayout(getContext());
                    addView(row);
                }
                View item;
                if (emojicon.getIcon() != 0) {
                    ImageView image = new ImageView(getContext());
                    image.setImageResource(emojicon.getIcon());
                    item = image;
                } else {
                    TextView text = new TextView(getContext());
                    text.setGravity(Gravity.CENTER);
                    text.setText(emojicon.getName() != null ? emojicon.getName() : emojicon.getEmojiText());
                    item = text;
                }
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onExpressionClicked(emojicon);
                        }
                    }
                });
                row.addView(item, new LayoutParams(size, size));
            }
        }
    }
}
