/*
 * Lets the user pick a country from a list topped by a row of common countries, with a search box
 * and a side index bar, and sends the pick back as the activity result. onBindView builds the
 * header first and then the adapter, and only after that hands the adapter to the side bar and
 * registers the click listener, since both need mAdapter to exist. Typing filters the header row
 * and the adapter list together. Clicks from the header and from the list both end in onItemClick,
 * which sets RESULT_OK with the bean under RETURN_COUNTRY and goes back.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ChoiceCountryAdapter;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.ui.connectp2v.IChoiceCountryACB;
import com.bm.jszb.ui.presenter.ChoiceCountryAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.widgets.RecycleViewSideBar;

import java.util.List;

public class ChoiceCountryActivity extends BaseActivity<IChoiceCountryACB, ChoiceCountryAP> implements IChoiceCountryACB, ChoiceCountryAdapter.OnItemClickListener {

    @BindView(R.id.rv_country)
    ListView mCountryRV;

    @BindView(R.id.sidebar)
    RecycleViewSideBar mSideBar;

    private LinearLayout mRecommendCountry;
    private ChoiceCountryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_country;
    }

    @Override
    public ChoiceCountryAP getPresenter() {
        return new ChoiceCountryAP();
    }

    @Override
    public IChoiceCountryACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initCommonCountry();
        initAllCountry();

        // Must follow initAllCountry, because that is where mAdapter is created.
        mSideBar.setListView(mAdapter, mSelectionListener);

        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化常用国家
     */
    public void initCommonCountry() {
        mRecommendCountry = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_choice_country, null);

        // Child i of the inflated layout is used for common country i, so the layout needs at
        // least as many TextView children as the presenter returns.
        addView(mRecommendCountry);

        // The header is added before initAllCountry calls setAdapter. It takes list position 0 and
        // shifts every adapter row down by one, which the side-bar listener accounts for.
        mCountryRV.addHeaderView(mRecommendCountry);
    }

    public void initAllCountry() {

        mAdapter = new ChoiceCountryAdapter();
        mCountryRV.setAdapter(mAdapter);
        mAdapter.setData(mPresenter.getCountryData(this));

        // The search box is looked up directly rather than bound, and comes from the activity's
        // own layout.
        EditText mET = (EditText) findViewById(R.id.et_search);
        mET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索常用地区
                initView(s);


                mAdapter.getFilter().filter(s);
            }
        });
    }

    private void addView(LinearLayout linearLayout) {
        final List<ChoiceCountryLocalBean> list = mPresenter.getCommonCountry(this);
        for (int i = 0; i < list.size(); i++) {
            // A final copy of i is needed so the anonymous listener can read it after the loop has
            // moved on.
            final int index = i;
            TextView mView = (TextView) linearLayout.getChildAt(i);
            // The bean stored as the tag is what initView reads back when matching search text.
            mView.setTag(list.get(i));
            mView.setText(list.get(i).getName());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(list.get(index));
                }
            });
        }
    }

    private void initView(CharSequence charSequence) {

        // Empty text shows every common country. Otherwise a case-sensitive substring match
        // decides: "Ja" keeps "Japan" but hides "japan" and "China".
        for (int i = 0; i < mRecommendCountry.getChildCount(); i++) {
            View view = mRecommendCountry.getChildAt(i);
            if (TextUtils.isEmpty(charSequence)) {
                view.setVisibility(View.VISIBLE);
            } else {
                ChoiceCountryLocalBean bean = (ChoiceCountryLocalBean) view.getTag();
                if (bean.getName().contains(charSequence)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 点击item
     */
    @Override
    public void onItemClick(ChoiceCountryLocalBean bean) {
        Intent intent = new Intent();
        //传递数据
        intent.putExtra(RETURN_COUNTRY, bean);
        setResult(RESULT_OK, intent);
        //返回上一页
        back();
    }

    public static final String RETURN_COUNTRY = "return_country";

    /**
     * "*" scrolls to the very top so the header shows. Any other letter jumps to the first adapter
     * row with that name, plus one for the header. For example, if getFirstIndexByName("B") gives
     * 3, the list selects position 4.
     */
    private RecycleViewSideBar.OnRecycleViewSelectionListener mSelectionListener = new RecycleViewSideBar.OnRecycleViewSelectionListener() {
        @Override
        public void onSelection(String headerString, int position) {
            if (headerString.equals("*")) {
                mCountryRV.setSelectionFromTop(0, 0);
            } else {
                mCountryRV.setSelection(mAdapter.getFirstIndexByName(headerString) + 1);
            }
        }
    };

}
