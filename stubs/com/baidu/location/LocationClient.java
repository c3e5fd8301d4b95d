// Stand-in for Baidu's LocationClient (a location device that can't be had): it has no position of its own; only a test position set with -Djszb.location=latitude,longitude (and optionally jszb.location.city, jszb.location.address; without the address, the nearest place of PoiSearch's list gives address and city) is reported, once per start().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    /** locType of a fix that came from the test setting. */
    private static final int TYPE_TEST_POSITION = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here; Baidu's client needs it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = testPosition();
        if (location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /**
     * Stopping only clears the flag, so a fix that start posted but has not yet delivered is
     * dropped.
     */
    public void stop() {
        started = false;
    }

    private BDLocation testPosition() {
        String setting = System.getProperty("jszb.location");
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",");
        if (parts.length != 2) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.locType = TYPE_TEST_POSITION;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Only address and city are filled; the POI list and the description stay empty even when
        // asked for, unlike Baidu's fixes.
        if (option.needAddress) {
            location.address.city = System.getProperty("jszb.location.city");
            location.address.address = System.getProperty("jszb.location.address");
            PoiInfo near = location.address.address == null ? PoiSearch.nearest(new LatLng(location.latitude, location.longitude)) : null;
            if (near != null) {
                location.address.address = near.address;
                location.address.city = location.address.city == null ? near.city : location.address.city;
            }
        }
        return location;
    }
}
