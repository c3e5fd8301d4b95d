/*
 * Presenter for a country picker. It loads the full and the pinned country lists from JSON files
 * read through GetJsonDataUtil and parsed with fastjson. It also scrolls a RecyclerView so that a
 * chosen position ends up at the top.
 */
package com.bm.jszb.ui.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.ui.connectp2v.IChoiceCountryACB;
import com.bm.jszb.utils.GetJsonDataUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.List;

public class ChoiceCountryAP extends BasePresenter<IChoiceCountryACB> {

    /**
     * 获取所有形式的国家数据
     */
    public List<ChoiceCountryLocalBean> getCountryData(Context context) {
        // The file is read and parsed again on every call; nothing is cached.
        GetJsonDataUtil json = new GetJsonDataUtil();
        String countryJson = json.getJson(context, "country.json");
        return JSONArray.parseArray(countryJson, ChoiceCountryLocalBean.class);
    }

    /**
     * 获取需要添加到首位的国家
     */
    public List<ChoiceCountryLocalBean> getCommonCountry(Context context) {
        GetJsonDataUtil json = new GetJsonDataUtil();
        String commonCountryJson = json.getJson(context, "common_country.json");
        return JSONArray.parseArray(commonCountryJson, ChoiceCountryLocalBean.class);
    }

    /**
     * 滑动到指定index子项目
     *
     * @param mRecyclerView {@link RecyclerView} 列表
     * @param n             {@link Integer} 显示在首位的子项目
     */
    public void moveCountriesToTopByPosition(RecyclerView mRecyclerView, int n) {

        // The list must use a LinearLayoutManager, or this cast throws ClassCastException.
        LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // 第一个可见view的位置
        int firstItem = llm.findFirstVisibleItemPosition();
        // 最后一个可见view的位置
        int lastItem = llm.findLastVisibleItemPosition();

        mRecyclerView.scrollToPosition(n);

        // Three cases are chosen by the visible range. If n is at or before the first visible
        // item, scrolling to it is enough. If it is on screen, say visible 10 to 20 with n = 15,
        // then child 15 − 10 = 5 is that row, and scrolling by its top offset pulls it to the top.
        // If it is further down, the list jumps there first.
        if (n <= firstItem) {
            // 如果跳转位置在firstItem之前，则直接滑动到该位置
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // 如果要跳转的位置在可视区域内，则取 n 与firstItem差值对应子项目距顶部的距离
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            // 让它继续滑动该距离，使其位于顶部
            mRecyclerView.scrollBy(0, top);
        } else {
            // 如果要跳转的位置在lastItem之后，则先让它滑动到该位置
            llm.scrollToPositionWithOffset(n, 0);
            // 再将其滑动到顶部
            int move = n - llm.findFirstVisibleItemPosition();
            // After the jump, n may not be among the laid-out children yet, so this bounds check
            // keeps getChildAt within the visible children.
            if (move >= 0 && move < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(move).getTop();
                mRecyclerView.scrollBy(0, top);
            }
        }
    }
}
