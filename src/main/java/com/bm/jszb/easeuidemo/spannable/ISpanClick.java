/*
 * Callback invoked with the position of a clicked span.
 */
package com.bm.jszb.easeuidemo.spannable;

public interface ISpanClick {
    void onClick(int position);
}
