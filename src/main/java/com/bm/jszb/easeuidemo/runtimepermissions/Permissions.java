package com.bm.jszb.easeuidemo.runtimepermissions;

/**
 * Wrapper for permission statuses.
 */
enum Permissions {
    /**
     * NOT_FOUND is its own status, kept apart from DENIED.
     */
    GRANTED,
    DENIED,
    NOT_FOUND
}
