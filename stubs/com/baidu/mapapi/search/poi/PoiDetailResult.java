// Stand-in for Baidu map's PoiDetailResult: a place's details (never asked for by the app).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
