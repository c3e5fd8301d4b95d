/*
 * Resolves layout, view id, drawable and string resources by name against the context stored by
 * init, which must run before any lookup or context is still null.
 */
package com.calronix.aaronlibrary.photoutil;

import android.content.Context;

/**
 * Looks up the album's resources by name in the running app's package.
 */
public class Res {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    private static int getId(String name, String type) {
        // getIdentifier returns 0 for a name it cannot find, and getString then passes that 0 on
        // to getResources().getString.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutID(String name) {
        return getId(name, "layout");
    }

    public static int getWidgetID(String name) {
        return getId(name, "id");
    }

    public static int getDrawableID(String name) {
        return getId(name, "drawable");
    }

    public static String getString(String name) {
        return context.getResources().getString(getId(name, "string"));
    }
}
