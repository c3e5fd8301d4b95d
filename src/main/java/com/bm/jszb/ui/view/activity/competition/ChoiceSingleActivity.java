/*
 * Shows a single-column options picker over the Parcelable list passed in the DATA extra and
 * returns the chosen item in the RETURN extra. The screen has no presenter and no connect object;
 * both getters return null. The picker title is fixed as gender selection, whatever the data is.
 * Any dismissal of the picker calls back(), so the activity only lives as long as the picker is
 * shown.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ChoiceSingleActivity extends BaseActivity {
    public static final String DATA = "DATA";
    public static final String RETURN = "RETURN";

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

        int color = mContext.getResources().getColor(R.color.main_blue);
        // The element type is left open, because the picker only needs the items and hands the
        // chosen one back unchanged.
        final ArrayList<? extends Parcelable> list = getIntent().getParcelableArrayListExtra(DATA);

        OptionsPickerView mGenderPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used, so options1 is the index into list. options2 and
                // options3 are ignored.
                returnOK(list.get(options1));
            }
        })
                .setCancelColor(color)
                .setSubmitColor(color)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择性别")
                .setDividerColor(CommonUtils.getResColor(this, R.color.colorDivide))
                .setTextColorCenter(CommonUtils.getResColor(this, R.color.main_black))
                .build();
        // back() runs on dismissal whether or not an item was chosen. If the picker closes without
        // a selection, no result was set and the caller gets the default cancelled result.
        mGenderPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                back();
            }
        });
        mGenderPickerView.setPicker(list);
        mGenderPickerView.show();
    }

    private void returnOK(Parcelable parcelable) {
        // Sets the result without finishing. Finishing is left to the dismiss listener.
        setResult(RESULT_OK, new Intent().putExtra(RETURN, parcelable));
    }

}
