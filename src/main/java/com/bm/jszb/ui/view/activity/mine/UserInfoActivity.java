/*
 * Shows the logged-in user's profile (avatar, nickname, gender, birthday, area, intro, id) read
 * from SharedPreferencesUtils and lets each row open an editor. Nickname, gender, avatar and intro
 * are edited in child activities started with a request code. onActivityResult matches that code
 * and refreshes the row, usually by re-reading the stored user. The birthday is picked in a
 * DatePickerDialog and sent directly through RestClient. The area goes through the UserInfoAP
 * presenter, which reports back through updateInfoSuccess with the request code as its flag.
 * Several branches call setResult(RESULT_OK) so the calling screen can tell the profile changed.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UpdateUserInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IUserInfoACB;
import com.bm.jszb.ui.presenter.UserInfoAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.CityChoiceActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.PartyItemView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity<IUserInfoACB, UserInfoAP> implements IUserInfoACB, DialogInterface.OnClickListener {

    /**
     * Request codes tell onActivityResult which child activity returned; 102 is also passed to the
     * presenter as the flag that updateInfoSuccess checks.
     */
    private static final int REQUEST_CODE_UPDATE_NICKNAME = 100; // 修改昵称的请求码
    private static final int REQUEST_CODE_CHANGE_GENDER = 101; // 修改性别的请求码
    private static final int REQUEST_CODE_CITY_CHOICE = 102; // 城市选择的请求码
    private static final int REQUEST_CODE_UPDATE_HEADER = 103; // 修改头像的请求码
    private static final int REQUEST_CODE_SETTING_SIGN = 104; // 修改个人简介的请求码

    @BindView(R.id.prt_nickname)
    PartyItemView prtNickname;
    @BindView(R.id.iv_header_pic)
    ImageView mHeaderPicIV;
    @BindView(R.id.prt_gender)
    PartyItemView mGenderPRT;
    @BindView(R.id.prt_date)
    PartyItemView mDatePRT;
    @BindView(R.id.prt_city)
    PartyItemView mCityPRT;
    /**
     * Built on first use and then reused, so reopening it keeps the date last chosen.
     */
    private DatePickerDialog mDatePickerDialog;

    @BindView(R.id.prt_user_intro)
    PartyItemView mIntroInfoPRT; // 个人简介框
    @BindView(R.id.prt_user_id)
    PartyItemView mIdPRT; // id显示框
    /**
     * Last copy read from SharedPreferencesUtils; re-read after edits made elsewhere.
     */
    private UserBean userInfo;
    /**
     * Last birthday string built when the date dialog is confirmed; the network success callback
     * reads it as well.
     */
    private String value;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoAP getPresenter() {
        return new UserInfoAP();
    }

    @Override
    public IUserInfoACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userInfo = SharedPreferencesUtils.getUserInfo();
        // With no stored user, every row keeps the text its layout gives it.
        if (userInfo != null) {
            mCityPRT.getmRightView().setText(userInfo.getArea());
            int sex = userInfo.getSex();
            // Sex is stored as a flag: 1 shows 男, 2 shows 女, and any other value leaves the gender
            // row untouched.
            if (sex == 1) {
                mGenderPRT.getmRightView().setText("男");
            } else if (sex == 2) {
                mGenderPRT.getmRightView().setText("女");
            }
            GlideUtils.loadCircle(this, mHeaderPicIV, userInfo.getHeadImg());
            mDatePRT.getmRightView().setText(userInfo.getBirthday());
            prtNickname.setRightContent(userInfo.getNickName());
            mIntroInfoPRT.setRightContent(userInfo.getSignName());
            // The numeric id is shown as text, e.g. 1024 becomes "1024".
            mIdPRT.setRightContent(String.valueOf(userInfo.getId()));
        }
    }

    /**
     * All six ids are bound to this one method; the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_header_pic,R.id.prt_nickname, R.id.prt_gender, R.id.prt_date, R.id.prt_city,R.id.prt_user_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_pic: // 修改头像选项
                startActivityForResult(new Intent(mContext, UpdateHeaderPicActivity.class), REQUEST_CODE_UPDATE_HEADER);
                break;
            case R.id.prt_nickname: // 修改昵称选项
                startActivityForResult(new Intent(mContext, UpdateUserNameActivity.class), REQUEST_CODE_UPDATE_NICKNAME);
                break;
            case R.id.prt_gender:
                // 修改性别选项
                startActivityForResult(new Intent(mContext, ChangeGenderActivity.class), REQUEST_CODE_CHANGE_GENDER);
                break;
            case R.id.prt_date: // 修改出生日期选项
                showDateDialog();
                break;
            case R.id.prt_city: // 修改城市（地区）选项
                showCityChoiceDialog();
                break;
            case R.id.prt_user_intro: // 修改个人简介选项
                // The intro editor opens only while the stored flag allows it; otherwise the click
                // does nothing.
                if (SharedPreferencesUtils.getEnableUpdateIntro()) {
                    startActivityForResult(new Intent(mContext, UserIntroActivity.class), REQUEST_CODE_SETTING_SIGN);
                }
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showDateDialog() {
        if (mDatePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // No date-set listener is given; the chosen date is read from the picker when the
            // positive button is pressed. The picker starts at today's date.
            mDatePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Both buttons report to this activity, whose dialog onClick acts only on the positive
            // one.
            mDatePickerDialog.setButton(AlertDialog.BUTTON_POSITIVE, "完成", this);
            mDatePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", this);
            // The upper limit is the current time, so a future birthday cannot be picked.
            mDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        mDatePickerDialog.show();
    }

    /**
     * 显示城市选择器
     */
    private void showCityChoiceDialog() {
        startActivityForResult(new Intent(this, CityChoiceActivity.class), REQUEST_CODE_CITY_CHOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity leaves every row unchanged.
        if (resultCode == RESULT_OK) {
            // 修改成功
            if (requestCode == REQUEST_CODE_UPDATE_NICKNAME) { // 修改用户昵称成功
                ToastUtils.show("修改昵称成功");
                // The new nickname is taken from the result intent under UPDATE_NICKNAME, not from
                // the stored user.
                String nickName = data.getStringExtra("UPDATE_NICKNAME");
                prtNickname.setRightContent(nickName);
                setResult(RESULT_OK); // 通知上一页面修改昵称成功
            } else if (requestCode == REQUEST_CODE_CHANGE_GENDER) { // 修改用户性别后更新性别信息
                userInfo = SharedPreferencesUtils.getUserInfo();
                // The gender editor's change is read back from storage, and CommonUtils turns the
                // stored flag into the row text.
                mGenderPRT.setRightContent(CommonUtils.getGenderByFlag(userInfo.getSex()));
            } else if (requestCode == REQUEST_CODE_CITY_CHOICE) { // 修改用户所在城市
                String city = data.getStringExtra("RESULT_CONTENT");
                // Only the fifth constructor argument, the city, is filled; the request code goes
                // with the request so the success callback knows which field changed.
                UpdateUserInfoBean bean = new UpdateUserInfoBean(null, null, null, null, city, null);
                ((UserInfoAP) mPresenter).updateUserInfo(bean.getMap(), REQUEST_CODE_CITY_CHOICE);
            } else if (requestCode == REQUEST_CODE_UPDATE_HEADER) { // 修改用户头像
                userInfo = SharedPreferencesUtils.getUserInfo();
                GlideUtils.loadCircle(this, mHeaderPicIV, userInfo.getHeadImg());
                setResult(RESULT_OK);
            } else if (requestCode == REQUEST_CODE_SETTING_SIGN) { // 修改用户个人简介
                userInfo = SharedPreferencesUtils.getUserInfo();
                mIntroInfoPRT.setRightContent(userInfo.getSignName());
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button triggers nothing here, so the dialog just closes.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            String token = SharedPreferencesUtils.getUserInfo().getToken();
            DatePicker dp = mDatePickerDialog.getDatePicker();
            int year = dp.getYear();
            // DatePicker months count from zero, hence the +1; for example year 2000, month 0, day
            // 5 formats as "2000-1-5", without zero padding.
            int mouth = dp.getMonth() + 1;
            int day = dp.getDayOfMonth();
            value = String.format(Locale.CHINESE, "%d-%d-%d", year, mouth, day);
            // The row shows the new date before the request is sent, and it is set again on
            // success.
            mDatePRT.setRightContent(value);
            updateTime(value, token);
        }
    }

    /**
     * 修改出生年月
     */
    private void updateTime(final String date, String token) {
        RestClient.api().updateUserBirthDay(date, token)
                .enqueue(new NetCallBack<BaseBean<UserBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                        // On success the stored user's birthday is replaced and saved back, so
                        // later reads of SharedPreferencesUtils see the new date.
                        userInfo = SharedPreferencesUtils.getUserInfo();
                        userInfo.setBirthday(date);
                        SharedPreferencesUtils.setUserInfo(userInfo);
                        // The toast text is the result string returned by the server.
                        ToastUtil.show(UserInfoActivity.this, bean.getResult());
                        mDatePRT.setRightContent(value);
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }

    @Override
    public void updateInfoSuccess(Map<String, Object> result, int flag) {
        // Reads the stored user fresh, updates the field the flag names, and writes it back; any
        // other flag writes it back unchanged.
        UserBean bean = SharedPreferencesUtils.getUserInfo();
        if (flag == REQUEST_CODE_CITY_CHOICE) { // 修改所在地成功
            // The new area is taken from the "area" key of the result map.
            String area = result.get("area").toString();
            bean.setArea(area);
            mCityPRT.setRightContent(area);
        }
        SharedPreferencesUtils.setUserInfo(bean);
    }
}
