package com.calronix.aaronlibrary.photoutil;

import java.util.ArrayList;

/**
 * The album's current selection, shared by its screens, and the count requested by the caller.
 */
public class Bimp {
    public static int max = 0;
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();
}
