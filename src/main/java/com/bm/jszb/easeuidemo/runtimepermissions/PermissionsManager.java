package com.bm.jszb.easeuidemo.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the answers that the user gave to runtime permission requests.
 */
public class PermissionsManager {
    private static PermissionsManager instance;
    private final Map<String, Permissions> states = new HashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Records the results of a request, as onRequestPermissionsResult hands them on.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            states.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED
                    ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}
