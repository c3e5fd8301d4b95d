// Stand-in for Umeng's ResContainer: finds one of the app's resources by type and name.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
