/*
 * Strips emoji-type code points from text as it is typed or pasted. filter walks the inserted
 * range one code point at a time and builds a copy only after the first match, so text with no
 * matches costs no allocation.
 */
package com.bm.jszb.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉表情符号（补充平面字符、杂项符号与装饰符号、变体选择符等）
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            // Works on whole code points, so a surrogate pair is kept or removed as one unit.
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // Starts the copy from the clean prefix that was already scanned.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                // Once copying has begun, every non-emoji code point is appended to it.
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null表示原样接受
        return kept == null ? null : kept.toString();
    }

    static boolean isEmoji(int codePoint) {
        // Besides the symbol blocks, also matches variation selectors, the joiner, the keycap mark
        // and tag characters, so that parts left over from a combined emoji are removed as well.
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF
                || codePoint >= 0x2600 && codePoint <= 0x27BF
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F
                || codePoint == 0x200D || codePoint == 0x20E3
                || codePoint >= 0xE0020 && codePoint <= 0xE007F;
    }
}
