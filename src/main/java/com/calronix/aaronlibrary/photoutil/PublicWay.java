package com.calronix.aaronlibrary.photoutil;

/**
 * The album's selection limit of the current session.
 */
public class PublicWay {
    /**
     * 最多可选数量
     */
    public static int num = 8;
}
