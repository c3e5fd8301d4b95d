/*
 * Asks for a province and then a city in two OptionsPickerView dialogs and returns the area text.
 * onBindView loads province.json from assets into the parallel lists mProvinces and mCities, where
 * mCities at index i holds the cities of province i, and then shows the province picker. Choosing
 * a province opens the city picker for that index. Choosing a city sets RESULT_OK with
 * RESULT_CONTENT, and closing the city picker always finishes the page. Closing the province
 * picker without a choice finishes it with no result.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bm.jszb.R;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.GetJsonDataUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：先选省份再选城市，选中的地区以RESULT_CONTENT返回（如“广东省 深圳市”，直辖市只有城市名）
 */
@SuppressWarnings("unchecked")
public class CityChoiceActivity extends BaseActivity {

    /**
     * Result key; the value comes from getArea.
     */
    public static final String RESULT_CONTENT = "RESULT_CONTENT";
    /**
     * assets中的省市数据：[{"name":省,"city":[市...]}]
     */
    private static final String PROVINCE_FILE = "province.json";

    private final List<String> mProvinces = new ArrayList<>();
    private final List<List<String>> mCities = new ArrayList<>();
    /**
     * Set when a province is chosen, so the province picker's dismiss does not finish the page in
     * that case.
     */
    private boolean isProvinceChosen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choice;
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
        // The whole file is parsed in one go before any picker is shown.
        JSONArray array = JSON.parseArray(new GetJsonDataUtil().getJson(this, PROVINCE_FILE));
        for (int i = 0; i < array.size(); i++) {
            JSONObject province = array.getJSONObject(i);
            mProvinces.add(province.getString("name"));
            JSONArray cityArray = province.getJSONArray("city");
            List<String> cities = new ArrayList<>(cityArray.size());
            for (int j = 0; j < cityArray.size(); j++) {
                cities.add(cityArray.getString(j));
            }
            // Added in the same loop as the province name, which keeps the two lists aligned by
            // index.
            mCities.add(cities);
        }

        OptionsPickerView picker = createPicker("选择省份", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                isProvinceChosen = true;
                // options1 is the index into mProvinces, and therefore also into mCities.
                showCityPicker(options1);
            }
        });
        // 没有选省份就关闭时离开页面，调用方得到取消的结果
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (!isProvinceChosen) {
                    back();
                }
            }
        });
        picker.setPicker(mProvinces);
        picker.show();
    }

    private void showCityPicker(final int provinceIndex) {
        final String province = mProvinces.get(provinceIndex);
        final List<String> cities = mCities.get(provinceIndex);
        OptionsPickerView picker = createPicker("选择城市", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes this province's city list. The page finishes in the dismiss
                // listener, not here.
                setResult(RESULT_OK, new Intent().putExtra(RESULT_CONTENT, getArea(province, cities.get(options1))));
            }
        });
        // Both a choice and a cancel close the picker and finish the page; only a choice has set a
        // result.
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                back();
            }
        });
        picker.setPicker(cities);
        picker.show();
    }

    static String getArea(String province, String city) {
        // The province name is dropped when it equals the city name. For example, "广东省" and "深圳市"
        // give "广东省 深圳市", while two equal names give that name once.
        return province.equals(city) ? city : province + " " + city;
    }

    private OptionsPickerView createPicker(String title, OptionsPickerView.OnOptionsSelectListener listener) {
        // Both pickers share this style, with main_blue for the cancel and confirm buttons.
        int color = CommonUtils.getResColor(this, R.color.main_blue);
        return new OptionsPickerView.Builder(this, listener)
                .setCancelColor(color)
                .setSubmitColor(color)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .setDividerColor(CommonUtils.getResColor(this, R.color.colorDivide))
                .setTextColorCenter(CommonUtils.getResColor(this, R.color.main_black))
                .build();
    }
}
