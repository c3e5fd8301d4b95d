/*
 * Builds one shared group of big-expression emojicons on the first call, one per entry of EMOJI,
 * and returns that same object afterwards. The method is synchronized so that concurrent first
 * calls build it only once.
 */
package com.bm.jszb.easeuidemo.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's group of big expressions, shown by their emoji; each is sent as its identity code
 * ("em_1" ...).
 */
public class EmojiconExampleGroupData {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDCAA"};

    private static EaseEmojiconGroupEntity data;

    public static synchronized EaseEmojiconGroupEntity getData() {
        if (data == null) {
            List<EaseEmojicon> list = new ArrayList<>();
            // Identity codes count from 1, so index 0 gets "em_1" and the eighth entry "em_8".
            for (int i = 0; i < EMOJI.length; i++) {
                // No icon resource is given; the emoji text is carried by the name.
                EaseEmojicon emojicon = new EaseEmojicon(0, null, EaseEmojicon.Type.BIG_EXPRESSION);
                emojicon.setName(EMOJI[i]);
                emojicon.setIdentityCode("em_" + (i + 1));
                list.add(emojicon);
            }
            data = new EaseEmojiconGroupEntity(0, list, EaseEmojicon.Type.BIG_EXPRESSION);
        }
        return data;
    }
}
