/*
 * Exposes a name to sort or index implementors by.
 */
package com.bm.jszb.listeners;

public interface SortIndexListener {
    /**
     * Implicitly static final, so it is one constant shared by all implementors, not a per-object
     * flag.
     */
    boolean isTop = false;

    public String getIndexName();

    public String latters = "";
}
