// Stand-in for Baidu map's PoiSearch (a place-search service that can't be had): searches the small list of places below by the typed word, near the test position -Djszb.location=latitude,longitude (within 50 km, nearest first; none without it), and answers on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** Name, address, city, latitude, longitude. */
    private static final String[][] PLACES = {
            {"人民广场", "上海市黄浦区人民大道", "上海市", "31.2304", "121.4737"},
            {"静安体育中心", "上海市静安区江宁路", "上海市", "31.2288", "121.4487"},
            {"徐家汇公园", "上海市徐汇区衡山路", "上海市", "31.1990", "121.4450"},
            {"世纪公园", "上海市浦东新区锦绣路", "上海市", "31.2166", "121.5503"},
            {"上海体育场", "上海市徐汇区天钥桥路", "上海市", "31.1830", "121.4370"},
            {"奥林匹克森林公园", "北京市朝阳区科荟路", "北京市", "40.0170", "116.3890"},
            {"工人体育场", "北京市朝阳区工人体育场北路", "北京市", "39.9300", "116.4470"},
            {"朝阳公园", "北京市朝阳区朝阳公园南路", "北京市", "39.9410", "116.4780"},
            {"天河体育中心", "广州市天河区天河路", "广州市", "23.1370", "113.3240"},
    };
    private static final double NEAR_KM = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final List<PoiInfo> found = search(option.keyword == null ? "" : option.keyword.trim(), position());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The place of the list nearest the position within 50 km, or null: the location stand-in's address. */
    public static PoiInfo nearest(LatLng here) {
        List<PoiInfo> found = search("", here);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<PoiInfo> search(String word, final LatLng here) {
        List<PoiInfo> found = new ArrayList<>();
        if (here == null) {
            return found;
        }
        for (String[] place : PLACES) {
            LatLng at = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            if ((place[0].contains(word) || place[1].contains(word)) && km(here, at) <= NEAR_KM) {
                PoiInfo info = new PoiInfo();
                info.name = place[0];
                info.address = place[1];
                info.city = place[2];
                info.location = at;
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(km(here, a.location), km(here, b.location));
            }
        });
        return found;
    }

    /** The position that -Djszb.location sets, or null. */
    private static LatLng position() {
        String[] parts = String.valueOf(System.getProperty("jszb.location")).split(",");
        try {
            return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in kilometres. */
    private static double km(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
