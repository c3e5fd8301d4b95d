/*
 * Lets the user pick a place name and returns it to the caller as an activity result. On start, a
 * location client is asked for address and nearby-POI data. Each fix records the city and the
 * location, then rebuilds the list with a leading opt-out row followed by the nearby POI names.
 * The keyboard's search action runs a POI search in the last recorded city, and initPoiInfoData
 * puts those results into the list. Tapping a row returns its name, plus the last location and the
 * matching search POI for rows after the first, and closes the screen.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.LocalPositionAdapter;
import com.bm.jszb.bean.showcircle.LocalPositionBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ptr_rv_show)
    RecyclerView rvShow;
    private LocationClient mLocationClient;
    private String city;
    /**
     * Placeholder row text shown when a search returns nothing; a tap on it returns no result.
     */
    private static final String NO_SEARCH_RESULT = "暂无结果";


    LocalPositionAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // 定位变量
        // 声明LocationClient类
        MyLocationListener myListener = new MyLocationListener();
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Address, POI list and location description are requested because the fix handler reads
        // the city and the POI list from the location.
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedLocationDescribe(true);

        mLocationClient.setLocOption(option);
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isFinal = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // city comes from the latest fix, so it is still null if a search runs before
                    // any location arrives; results start at page 0.
                    mPoiSearch.searchInCity(new PoiCitySearchOption().city(city)
                            .keyword(etSearch.getText().toString()).pageNum(0));
                    isFinal = true;
                }
                return isFinal;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the location client and destroys the search instance, both created in onBindView.
        mLocationClient.stop();
        mPoiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Builds a new adapter on each call, with the opt-out row at position 0 and one row per POI
     * after it, e.g. two nearby POIs give three rows. A null list gives only the opt-out row,
     * which is how initPoiInfoData gets an adapter before any fix.
     */
    private void initPoiData(List<Poi> poiInfo) {
        mAdapter = new LocalPositionAdapter();
        List<LocalPositionBean> list = new ArrayList<>();
        LocalPositionBean one = new LocalPositionBean("不显示位置");
        list.add(one);
        if (poiInfo != null) {
            for (Poi p : poiInfo) {
                list.add(new LocalPositionBean(p.getName()));
            }
        }

        mAdapter.setmData(list);
        rvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShow.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvShow.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LocalPositionAdapter.OnItemClickListener() {
            @Override
            public void onItemCliick(View v, int position) {
                String address = mAdapter.getmData().get(position).toString();
                if (NO_SEARCH_RESULT.equals(address)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(LOCAL, address);
                // Position 0 is the opt-out row, so only later rows carry location data; position
                // - 1 maps a row back to its index in poiInfos, which holds the last search
                // results.
                if (position > 0) {
                    intent.putExtra(BD_LOCATION, locationBean);
                    if (poiInfos != null) {
                        intent.putExtra(POI_RESULT, (Parcelable) poiInfos.get(position - 1));
                    }
                }
                // The chosen text always travels under LOCAL; BD_LOCATION and POI_RESULT are added
                // only for rows past the first.
                setResult(RESULT_CODE, intent);
                finish();


            }
        });
    }

    /**
     * Public codes and extra keys shared with the screen that receives this activity's result.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;
    public static final String LOCAL = "local";
    public static final String BD_LOCATION = "bd_location";
    public static final String POI_RESULT = "poi_result";
    /**
     * Results of the last city search, kept so a tapped row can be mapped back to its POI; null
     * until a search completes.
     */
    private List<PoiInfo> poiInfos;
    private BDLocation locationBean;
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            location.getTime();
            location.getLocType();
            location.getLatitude();
            location.getLongitude();
            location.getRadius();
            location.getAddrStr();
            location.getCountry();
            location.getCountryCode();
            location.getCity();
            location.getCityCode();
            location.getDistrict();
            location.getStreet();
            location.getStreetNumber();
            location.getLocationDescribe();
            location.getPoiList();
            // The city kept here scopes later keyboard searches, and the location itself is
            // returned with any chosen row past the first.
            city = location.getCity();
            locationBean = location;
            initPoiData(location.getPoiList());
        }
    }

    private PoiSearch mPoiSearch;

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult result) {

            // The rows and poiInfos come from the same result, so row n+1 matches poiInfos index
            // n.
            initPoiInfoData(result.getAllPoi());
            poiInfos = result.getAllPoi();
            //获取POI检索结果
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            poiIndoorResult.getmArrayPoiInfo();
        }
    };

    private void initPoiInfoData(List<PoiInfo> poiInfos) {
        List<LocalPositionBean> list = new ArrayList<>();
        // A null or empty result shows only the placeholder row; otherwise the opt-out row leads,
        // as in initPoiData, so row positions stay one ahead of poiInfos.
        if(poiInfos==null||poiInfos.size()<1){
            LocalPositionBean one = new LocalPositionBean(NO_SEARCH_RESULT);
            list.add(one);
        }else{
            LocalPositionBean one = new LocalPositionBean("不显示位置");
            list.add(one);
            for (PoiInfo p: poiInfos) {
                list.add(new LocalPositionBean(p.name));
            }
        }
        // Reuses the adapter that initPoiData created, creating it first if no fix has arrived yet.
        if (mAdapter == null) {
            initPoiData(null);
        }
        mAdapter.setmData(list);
        mAdapter.notifyDataSetChanged();
    }

}
