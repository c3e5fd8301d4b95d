/*
 * Publishing menu that shows today's date and offers text, photo and video posting. On API 21 and
 * later it slides in with a window transition. onBindView fills the date views from the device
 * calendar. Each choice opens IssueActivity, with a need_type extra for photo or video, and then
 * leaves this screen. The screen has no presenter or view connection, and both getters return
 * null.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.showcircle.IssueActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.Calendar;

public class HomeIssueCircleActivity extends BaseActivity {

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;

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
        if (Build.VERSION.SDK_INT >= 21) {
            Transition slide = TransitionInflater.from(this).inflateTransition(R.transition.slide_bottom);
            getWindow().setEnterTransition(slide);
        }
        Calendar calendar = Calendar.getInstance();
        // Concatenating with an empty string turns the day number into text, because passing a
        // bare int to setText would be read as a resource id.
        tvDay.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        // Calendar.MONTH is zero-based, hence the +1: a month value of 0 is shown as 1, so tvDate
        // reads as month/year.
        tvDate.setText((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
        tvWeek.setText(getWeek(calendar));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_issue_circle;
    }

    @OnClick({R.id.iv_close, R.id.ll_text, R.id.ll_photo, R.id.ll_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing plays the enter transition in reverse on API 21 and later; the early
                // return keeps back() below from also running.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    back();
                }
                return;

            case R.id.ll_text:  //发表文字
                startActivity(new Intent(this, IssueActivity.class));
                break;

            case R.id.ll_photo: //发表图片
                Intent intent1 = new Intent(this, IssueActivity.class);
                // need_type tells IssueActivity the kind of post: 101 goes with the photo entry
                // and 102 with the video entry, while the text entry sends no extra.
                intent1.putExtra("need_type", 101);
                startActivity(intent1);
                break;

            case R.id.ll_video: //发表视频
                Intent intent = new Intent(this, IssueActivity.class);
                intent.putExtra("need_type", 102);
                startActivity(intent);
                break;
        }
        // Every posting choice closes the menu after starting IssueActivity; any id outside the
        // four cases also reaches this call.
        back();
    }

    private String getWeek(Calendar calendar) {
        String weekStr = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the cases map each value to a
        // Chinese weekday name; any other value would leave the empty string.
        int weekNumber = calendar.get(Calendar.DAY_OF_WEEK);
        switch (weekNumber) {
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
            case 7:
                weekStr = "星期六";
                break;
        }
        return weekStr;
    }
}
