/*
 * Screen for sending a group red packet paid in beans, with either a fixed amount per packet or a
 * random split of a total. init binds listeners and starts an asynchronous request for the
 * per-packet limit, bean balance and maximum packet count, and the send checks need these values
 * loaded first. Two text watchers re-check the count and amount fields on every edit, show a red
 * warning that disables the send button, and update the displayed total. Sending first passes
 * checkSendClick, then asks for a pay password, then posts the encrypted parameters and returns
 * the created packet's id, content and uuid to the calling activity.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CreateRedPackageBean;
import com.bm.jszb.bean.RedPackageLimitBean;
import com.bm.jszb.dialog.PayPasswordDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.utils.DisposeEditText;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.easeuidemo.utils.VerifyUtil;
import com.bm.jszb.easeuidemo.widget.PassPopWin;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.PayPasswordCallBack;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyRedPacketGroupFragment extends MainFragment {


    @BindView(R.id.et_rp_amount)
    EditText et_rp_amount;//红包数量

    @BindView(R.id.tv_limit)
    TextView tv_limit;

    @BindView(R.id.tv_group_num)
    TextView tv_group_num;//群成员数量

    @BindView(R.id.tv_singgle_amount)
    TextView tv_single_amount;//单个金额

    @BindView(R.id.et_money_amount)
    EditText et_money;//单个金额

    @BindView(R.id.et_greetings)
    EditText et_greeting;//祝福语

    @BindView(R.id.tv_type1)
    TextView tv_type1;//类型1
    @BindView(R.id.tv_type2)
    TextView tv_type2;//类型2

    @BindView(R.id.tv_money)
    TextView tvShow;//显示的金额

    @BindView(R.id.btn_group_put_money)
    Button btn_put_money;

    String chatUserId;

    PassPopWin pass;

    private PayPasswordDialog mPayDialog;

    private static final String TYPE_FIXATION = "0";//普通红包
    private static final String TYPE_RANDOM = "1";//拼手气红包
    /**
     * Holds TYPE_FIXATION or TYPE_RANDOM, starts as random, is toggled by tv_type2 and is sent as
     * amountType.
     */
    private String type = TYPE_RANDOM;
    /**
     * -1 marks that the limits request has not yet succeeded; checkSendClick and
     * DecimalsLimitTextWatcher both wait for it to change.
     */
    int maxValue = -1;
    /**
     * Current bean balance from the limits request; a balance of zero is rejected in
     * checkSendClick.
     */
    private int nowShowBeans = 0;
    /**
     * Maximum packets per send; it stays 0 until loaded, which makes checkSendClick refuse to
     * send.
     */
    private int rpCountMaxLimit = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.rp_fragment_mygroup_chat_packet;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            chatUserId = (String) getArguments().get("userid");
        }
        // The group size comes from the "size" argument, default 0, and is the same value later
        // used to cap the packet count.
        tv_group_num.setText(String.format(Locale.CHINESE, "本群共%d人", getArguments().getInt("size", 0)));
        et_money.addTextChangedListener(new DecimalsLimitTextWatcher());
        et_rp_amount.addTextChangedListener(new MyTextWatcher());
        btn_put_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSendClick()) {
                    sendGroupRp();
                }
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Switching type clears both inputs and resets the shown total to "0", because a
                // total typed for one type would mean something else under the other.
                if (type.equals(TYPE_FIXATION)) {
                    type = TYPE_RANDOM;
                    tv_type1.setText("每人抽到的金额为随机,");
                    tv_type2.setText("改为普通红包");
                    tv_single_amount.setText("总金额 拼");
                    et_rp_amount.getText().clear();
                    et_money.getText().clear();
                    tvShow.setText("0");
                } else if (type.equals(TYPE_RANDOM)) {
                    type = TYPE_FIXATION;
                    tv_type1.setText("群里每人收到固定金额,");
                    tv_type2.setText("改为拼手气红包");
                    tv_single_amount.setText("单个金额");
                    et_rp_amount.getText().clear();
                    et_money.getText().clear();
                    tvShow.setText("0");
                }
            }
        });
        // The limits arrive asynchronously, so a send tapped before the response is turned away by
        // checkSendClick's data-error toast.
        getMaxValue();
    }

    //初始化最大值
    private void initRPData() {
        String token = App.getInstance().getToken();
        // Without a token no request is made, and maxValue stays -1.
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().getRedPackageLimit(token).enqueue(new ProgressNetCallBack<BaseBean<RedPackageLimitBean>>(getContext()) {
                @Override
                protected void onSuccess(Call<BaseBean<RedPackageLimitBean>> call, Response<BaseBean<RedPackageLimitBean>> response, BaseBean<RedPackageLimitBean> bean) {
                    maxValue = bean.getData().getGroupredEnvelopeLimit();
                    nowShowBeans = bean.getData().getShowbean();
                    rpCountMaxLimit = bean.getData().getRedEnvelopeMaxmum();
                }
            });
        }
    }

    /**
     * 检测当前发送按钮操作
     */
    private boolean checkSendClick() {
        boolean canSend = false;
        // All four loaded values must be valid before anything else is checked, otherwise the
        // data-error toast is shown.
        if (maxValue != -1 && !TextUtils.isEmpty(chatUserId) && nowShowBeans >= 0 && rpCountMaxLimit > 0) {
            if (nowShowBeans == 0) {
                ToastUtils.show("余额不足");
            } else {
                long rpCount = getRpCount();
                if (rpCount == 0) {
                    ToastUtils.show("请输入红包数量");
                } else if (rpCount > rpCountMaxLimit) {
                    ToastUtils.show(String.format(Locale.CHINESE, "单次最多发%d个红包", rpCountMaxLimit));
                } else {
                    long totalCount = getTotalCount();
                    if (totalCount == 0) {
                        ToastUtils.show("请输入金额");
                    } else {
                        // In random mode the total is shared out, so it has to give at least one
                        // bean per packet: 3 packets with a total of 2 is rejected.
                        if (TextUtils.equals(type, TYPE_RANDOM) && rpCount > totalCount) {
                            ToastUtils.show("单个红包豆数不可低于1个");
                        } else {
                            long maxCount = getTotalMaxCount();
                            if (totalCount > maxCount) {
                                ToastUtils.show(String.format(Locale.CHINESE, "单个红包秀豆数不可超过%d个", maxValue));
                            } else if ((TextUtils.equals(type, TYPE_FIXATION) ? totalCount * rpCount : totalCount) > nowShowBeans) {
                                ToastUtils.show("您的秀豆余额不足");
                            } else {
                                canSend = true;
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.show("数据异常请重新进入此界面后再次操作.");
        }
        return canSend;
    }

    private long getRpCount() {
        return getCountByET(et_rp_amount);
    }

    private long getTotalCount() {
        return getCountByET(et_money);
    }

    /**
     * Returns 0 for an empty field and also for text that does not parse as a long, such as "1.5"
     * or a number too large for a long, so callers treat such input as nothing entered.
     */
    private long getCountByET(EditText editText) {
        String tempData = editText.getText().toString().trim();
        long count = 0;
        if (!TextUtils.isEmpty(tempData)) {
            try {
                count = Long.parseLong(tempData);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * For random packets the limit grows with the count, for example maxValue 200 and 3 packets
     * gives 600; an empty count counts as 1. For fixed packets et_money is already a per-packet
     * amount, so maxValue is the cap.
     */
    private long getTotalMaxCount() {
        long maxCount;
        if (TextUtils.equals(type, TYPE_RANDOM)) {
            long count = getRpCount();
            count = count == 0 ? count + 1 : count;
            maxCount = maxValue * count;
        } else {
            maxCount = maxValue;
        }
        return maxCount;
    }

    private void getMaxValue() {
        initRPData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The password popup is dismissed on pause so it is not left showing over a paused
        // fragment.
        if (pass != null && pass.isShowing()) {
            pass.dismiss();
        }
    }

    private void sendGroupRp() {
        // The dialog is built once and reused on later sends, and its confirm button leads to
        // commit with the entered password.
        if (mPayDialog == null) {
            mPayDialog = new PayPasswordDialog.Builder(getContext()).payType("秀豆").onCallBack(new PayPasswordCallBack() {
                @Override
                public void onConfirmClick(String pwd) {
                    commit(pwd);
                }

                @Override
                public void onBackClick() {
                }
            }).builder();
        }
        String feeMoney = tvShow.getText().toString();
        // Text up to and including the "￥" sign is cut off, so the dialog shows only the number.
        if (feeMoney.contains("￥")) {
            feeMoney = feeMoney.substring(feeMoney.indexOf("￥") + 1);
        }
        mPayDialog.showAtMoney(feeMoney);
    }

    void commit(final String pass) {
        String token = App.getInstance().getToken();

        if (!TextUtils.isEmpty(token)) {
            // The request carries the ProcessDialog as its loading dialog.
            RestClient.api().sendGroupRedPackage(getSendRedPackageParams(pass, token)).enqueue(new NetCallBack<BaseBean<CreateRedPackageBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<CreateRedPackageBean>> call, Response<BaseBean<CreateRedPackageBean>> response, BaseBean<CreateRedPackageBean> bean) {
                    // The new packet's id, content and uuid go back in the result Intent with the
                    // group red-packet message type, and the activity then finishes with
                    // RESULT_OK.
                    String msg_redpacket_id = bean.getData().getId();
                    String msg_redpacket_content = bean.getData().getMsgContent();

                    String value = "msg_texttype_group_redpacket";
                    Bundle b = new Bundle();
                    b.putString(IMExtConfig.KEY_TEXT_MES_TYPE, value);
                    b.putString("msg_redpacket_id", msg_redpacket_id);
                    b.putString("msg_redpacket_content", msg_redpacket_content);
                    b.putString("msg_red_packet_uuid", bean.getData().getUuid());
                    Intent it = new Intent();
                    it.putExtras(b);
                    getActivity().setResult(Activity.RESULT_OK, it);
                    getActivity().finish();
                }
            }.setLoadingDialog(new ProcessDialog(getActivity())));
        }
    }

    /**
     * Watches the packet-count field. The no-argument constructor sets choose to true, so
     * afterTextChanged goes through this class's static onePointDecimals.
     */
    private class MyTextWatcher implements TextWatcher {


        private String num = "6";
        private boolean choose;

        public MyTextWatcher() {
            choose = true;
        }

        public MyTextWatcher(String num, boolean choose) {
            this.num = num;
            this.choose = choose;
        }

        /**
         * Each edit first clears any earlier warning and re-enables sending; afterTextChanged then
         * shows the warning again if a limit is still broken.
         */
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            tv_limit.setVisibility(View.INVISIBLE);
            tv_single_amount.setTextColor(getResources().getColor(R.color.black));
            et_money.setTextColor(getResources().getColor(R.color.black));
            btn_put_money.setEnabled(true);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            long p_num = getRpCount();
            int groupMembers = getArguments().getInt("size", 0);
            // The count is capped at the group size: with 10 members, typing 15 resets the field
            // to "10", which runs this watcher again.
            if (p_num > groupMembers) {
                et_rp_amount.setText(String.valueOf(groupMembers));
            }
            if (choose) {
                onePointDecimals(s, Double.parseDouble(num), true);
            } else {
                DisposeEditText.onePointDecimals(s, null, false);
            }
            try {
                long rpCount = getRpCount();
                long totalLimitCount = getTotalMaxCount();
                long totalCount = getTotalCount();
                // Only the first broken rule is shown, checked in this order: packet-count limit,
                // total cap, then at least one bean per random packet.
                if (rpCount > rpCountMaxLimit) {
                    setLimitTVContentByContent(String.format(Locale.CHINESE, "单次最多发%d个红包", rpCountMaxLimit));
                } else if (totalCount > totalLimitCount) {
                    setLimitTVContentByContent(String.format(Locale.CHINESE, "单个红包秀豆数不可超过%d个", maxValue));
                } else if ((totalCount < rpCount) && totalCount != 0 && TextUtils.equals(type, TYPE_RANDOM)) {
                    setLimitTVContentByContent(String.format(Locale.CHINESE, "单个红包秀豆数不可低于%d个", 1));
                }

                if (s.toString().equals("")) {
                    tvShow.setText("0");
                } else {
                    if (type.equals(TYPE_RANDOM)) { //随机 拼手气
                        if (TextUtils.isEmpty(et_money.getText().toString())) {
                            tvShow.setText("0");
                        } else {
                            tvShow.setText((et_money.getText().toString()));
                        }
                    } else if (type.equals(TYPE_FIXATION)) { //固定 普通
                        if (TextUtils.isEmpty(et_money.getText().toString())) {
                            tvShow.setText("0");
                        } else {
                            // Fixed packets show count times per-packet amount, for example 3 × 5
                            // shows 15; a parse failure here is swallowed by the empty catch and
                            // leaves the old display.
                            tvShow.setText("" + Integer.parseInt(et_rp_amount.getText().toString().trim())
                                    * Integer.parseInt(et_money.getText().toString().trim()));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Watches the amount field. The no-argument constructor sets choose to false, so
     * DisposeEditText.onePointDecimals handles the text.
     */
    private class DecimalsLimitTextWatcher implements TextWatcher {

        private String num = "6";
        private boolean choose;

        public DecimalsLimitTextWatcher() {
            choose = false;
        }

        public DecimalsLimitTextWatcher(String num, boolean choose) {
            this.num = num;
            this.choose = choose;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            tv_limit.setVisibility(View.INVISIBLE);
            tv_single_amount.setTextColor(getResources().getColor(R.color.black));
            et_money.setTextColor(getResources().getColor(R.color.black));
            btn_put_money.setEnabled(true);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            if (choose) {
                DisposeEditText.onePointDecimals(s, Double.parseDouble(num), true);
            } else {
                DisposeEditText.onePointDecimals(s, null, false);
            }
            // No limit checks or display updates run until the limits have loaded.
            if (maxValue != -1) {
                try {
                    long rpCount = getRpCount();
                    long totalLimitCount = getTotalMaxCount();
                    long totalCount = getTotalCount();
                    if (rpCount > rpCountMaxLimit) {
                        setLimitTVContentByContent(String.format(Locale.CHINESE, "单次最多发%d个红包", rpCountMaxLimit));
                    } else if (totalCount > totalLimitCount) {
                        setLimitTVContentByContent(String.format(Locale.CHINESE, "单个红包秀豆数不可超过%d个", maxValue));
                    } else if ((totalCount < rpCount) && totalCount != 0 && TextUtils.equals(type, TYPE_RANDOM)) {
                        setLimitTVContentByContent(String.format(Locale.CHINESE, "单个红包秀豆数不可低于%d个", 1));
                    }
                    if (s.toString().equals("")) {
                        tvShow.setText("0");
                    } else {
                        if (type.equals(TYPE_RANDOM)) { //随机 拼手气
                            // An empty count is filled with "1" before the total is shown, and
                            // that edit runs MyTextWatcher on the count field.
                            if (TextUtils.isEmpty(et_rp_amount.getText().toString().trim())) {
                                et_rp_amount.setText("1");
                            }
                            tvShow.setText(VerifyUtil.fmtMicrometer(s.toString()));
                        } else if (type.equals(TYPE_FIXATION)) {
                            if (TextUtils.isEmpty(et_rp_amount.getText().toString().trim())) {
                                et_rp_amount.setText("1");
                            }
                            tvShow.setText(VerifyUtil.fmtMicrometer("" + Double.parseDouble(et_rp_amount.getText().toString().trim())
                                    * Double.parseDouble(et_money.getText().toString().trim())));
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or formatting disables the send button and leaves
                    // it disabled until the next edit.
                    btn_put_money.setEnabled(false);
                }
            }
        }
    }


    /**
     * Edits the Editable in place and returns its text; the num argument is never read. A leading
     * "." becomes "0", a dot typed after a digit is removed ("5." becomes "5"), and a leading zero
     * before another digit is dropped ("05" becomes "5"). If the result still fails
     * Double.valueOf, the last character is deleted.
     */
    public static String onePointDecimals(android.text.Editable s, Double num,
                                          boolean choose) {
        if (s.toString().trim().isEmpty()) {
            return "";
        }
        try {
            int start = s.toString().indexOf('.');
            if (start == 0) {
                s.replace(0, 1, "0");
            }
            int i = s.toString().length() - start;
            if (start > 0) {//限制输入一个小数点后
                s.delete(s.length() - 1, s.length());
            }
            if (s.toString().indexOf('0') == 0
                    && s.toString().indexOf(".") != 1 && s.toString().length() > 1) {
                s.delete(s.length() - 2, s.length() - 1);
            }//首次输入0不可输入
            Double.valueOf(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            s.delete(s.length() - 1, s.length());
        }
        return s.toString();
    }

    /**
     * Shows the warning, turns the amount text red and disables sending; the next
     * beforeTextChanged on either field undoes all of this.
     */
    private void setLimitTVContentByContent(String content) {
        tv_limit.setVisibility(View.VISIBLE);
        tv_limit.setText(content);
        tv_single_amount.setTextColor(getResources().getColor(R.color.red));
        et_money.setTextColor(getResources().getColor(R.color.red));
        btn_put_money.setEnabled(false);
    }

    private Map<String, String> getSendRedPackageParams(String pass, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", EMClient.getInstance().getCurrentUser());
        // totalAmount is taken from the displayed total with "," and any text up to "￥" removed,
        // and is then 3DES-encrypted, so the display must hold the final amount by the time commit
        // runs.
        String money = tvShow.getText().toString().replaceAll(",", "");
        if (money.contains("￥")) {
            money = money.substring(money.indexOf("￥") + 1);
        }
        map.put("totalAmount", DESedeUtil.encrypt3DES(money.getBytes()));
        map.put("payPass", pass);
        //红包个数
        map.put("totalQuantity", et_rp_amount.getText().toString().trim());
        //红包的金额
        map.put("unitAmount", DESedeUtil.encrypt3DES(et_money.getText().toString().getBytes()));
        map.put("status", "1");
        map.put("amountType", type);
        map.put("fsource", "1");
        map.put("token", token);
        map.put("groupId", chatUserId);
        // An empty or blank greeting is replaced by a default greeting.
        map.put("msgContent", et_greeting.getText().toString().trim().equals("") ? "恭喜发财，大吉大利!" : et_greeting.getText().toString());
        return map;
    }
}
