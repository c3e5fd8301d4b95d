// Stand-in for Baidu map's PoiIndoorResult: places found inside a building (never asked for by the app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiIndoorResult {

    private final List<PoiInfo> arrayPoiInfo = new ArrayList<>();

    public List<PoiInfo> getmArrayPoiInfo() {
        return arrayPoiInfo;
    }
}
