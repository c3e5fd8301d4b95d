/*
 * Gives module code access to a Context.
 */
package com.bm.showbaselibrary.basemvp;

import android.content.Context;

public interface BaseModuleIml {
    //提供该module的Context
    Context getContext();
}
