/*
 * Shows one red packet from a chat, either as an unopened cover with an open button or as a detail
 * panel with totals and a list of who received it. init reads the packet bean and chat extras from
 * the fragment arguments. It picks the panel from fsource, the packet status, and whether the
 * current user sent the packet or already received it. Opening the packet calls the rob endpoint,
 * sends a notice text message to the chat, and then getRpinfo refetches the details and posts them
 * on RxBus, where the subscription made in init refreshes the counts and the list.
 * ResultListAdapter draws the receiver rows and also writes the current user's amount into the
 * fragment's header.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RedPackageDetailBean;
import com.bm.jszb.bean.RobRedPackageUserBean;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.bean.RpResultRefreshEvent;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

public class RpDetailFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lv_results)
    ListView lv_results;
    @BindView(R.id.fl_surfaceRP)
    FrameLayout fl_surfaceRP;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_money_total)
    TextView tv_money_total;
    @BindView(R.id.tv_money_result)
    TextView tv_money_result;
    @BindView(R.id.tv_money_total_un)
    TextView tv_money_total_un;
    /**
     * One handler serves the three clickable views and chooses the action by view id; any other id
     * does nothing.
     */
    @OnClick({R.id.tv_close, R.id.iv_open, R.id.tv_see_other})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                getActivity().finish();
                break;
            case R.id.iv_open:
                OpenRedPacket();
                break;
            case R.id.tv_see_other:
                // showDetail followed by closeeRp swaps the cover for the detail panel; the same
                // pair is used everywhere the details are revealed.
                showDetail();
                closeeRp();
                break;
        }
    }

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.iv_rp_sender)
    ImageView iv_sp_sender;
    @BindView(R.id.tv_rp_sender_name)
    TextView tv_rp_sender_name;
    @BindView(R.id.tv_rp_type)
    TextView tv_rp_type;
    @BindView(R.id.tv_rp_content)
    TextView tv_rp_content;
    @BindView(R.id.tv_see_other)
    TextView tv_see_other;
    @BindView(R.id.tv_rpowner)
    TextView tv_rpowner;
    /**
     * Created in onCreateView and dismissed in onDestroy.
     */
    LoadingDialog dialog;
    /**
     * Packet details passed in the arguments under "data". OpenRedPacket and
     * sendOpenRedPacketMessage read its id and memberId, so they rely on init having found it
     * non-null.
     */
    RedPackageDetailBean bean;
    /**
     * Value of the "msg_red_packet_uuid" argument; OpenRedPacket passes it through
     * CommonUtils.getDigest into the rob request.
     */
    private String digest;
    ResultListAdapter adapter;
    /**
     * Starts as "0" and is replaced by the bean's fsource in init. OpenRedPacket reads it to
     * choose the chat type of the notice message.
     */
    String fsource = "0";
    String toChatUsername;
    String redBagId;
    /**
     * Created in init and unsubscribed in onDestroy, so events posted after the fragment is gone
     * no longer reach it.
     */
    private Subscription rpRefreshSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rpdetail_fragment, container, false);
        // Binding must finish before init, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        dialog = new LoadingDialog(getActivity());
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        // getArguments must be non-null here; init reads several keys from the same bundle.
        digest = getArguments().getString("msg_red_packet_uuid");
        // Refreshes the counts line and the receiver list whenever any RpResultRefreshEvent is
        // posted, including the one getRpinfo posts after this fragment opens the packet.
        rpRefreshSubscription = RxBus.getDefault().toObservable(RpResultRefreshEvent.class).subscribe(new Action1<RpResultRefreshEvent>() {
            @Override
            public void call(RpResultRefreshEvent bean) {
                // Any exception during the update, for example from views already nulled by
                // unbind, is caught and dropped.
                try {
                    // Example: 2 of 5 shares received, 30 of 100 in amount, gives
                    // "已领取2/5,共30/100豆".
                    tv_money_result.setText("已领取" + bean.bean.getReciveCount() + "/" + bean.bean.getTotalQuantity() + "," + "共" + bean.bean.getReciveAmount() + "/" + bean.bean.getTotalAmount() + "豆");
                    adapter.setData(bean.bean.getGamRedbagDetails());
                    adapter.notifyDataSetChanged();
                }catch (Exception e){}
            }
        });
        // Both panels start hidden. The branches below reveal one of them when fsource is "0" or
        // "1"; with any other fsource both stay hidden.
        closeDetail();
        closeeRp();
        // Created before the bean is read, so both fsource branches can fill the receiver list.
        adapter = new ResultListAdapter();
        lv_results.setAdapter(adapter);
        EaseTitleBar title_bar = (EaseTitleBar) rootView.findViewById(R.id.title_bar);
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        bean = (RedPackageDetailBean) getArguments().get("data");
        toChatUsername = (String) getArguments().get("tochatusername");
        redBagId = (String) getArguments().get("rpid");
        // Without a bean the fragment shows an error toast and finishes the activity; the return
        // keeps the code below from using a null bean.
        if (bean == null) {
            ToastUtils.show("数据异常请重试");
            getActivity().finish();
            return;
        } else {
            // This local shadows the field, and the next line copies it into the field for
            // OpenRedPacket.
            String fsource = bean.getFsource();
            this.fsource = fsource;
            String userid = bean.getMemberId();
            String status = bean.getStatus();
            String amountType = bean.getAmountType();//0 普通红包 其他 金额随机
            String createDate = bean.getCreateDate();
            String endDate = bean.getEndDate();
            String isNo = bean.getIsNo();
            String content = bean.getMsgContent();
            String timeConsuming = bean.getTimeConsuming();
            String totalAmount = bean.getTotalAmount();//红包金额
            String totalQuantity = bean.getTotalQuantity();//红包个数
            String unitAmount = bean.getUnitAmount();
            String reciveCount = bean.getReciveCount();//领取个数
            String reciveAmount = bean.getReciveAmount();//领取总额
            List<RobRedPackageUserBean> members = bean.getGamRedbagDetails();
            adapter.setData(members);
            adapter.notifyDataSetChanged();
            // fsource "0": the see-other link is hidden. The sender goes straight to the details;
            // anyone else sees the cover only while status is "1".
            if (fsource.equals("0")) {
                tv_see_other.setVisibility(View.GONE);
                if (EMClient.getInstance().getCurrentUser().equals(userid)) {
                    //自己发的红包 直接显示详情
                    showDetail();
                    closeeRp();
                    // The sender's own avatar comes from the stored user profile, not from the id
                    // lookup used for other users.
                    EaseUserUtils.setUserAvatarMy(getActivity(), SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath(), iv_icon, R.drawable.ic_default_user);
                    tv_rpowner.setText(getArguments().getString("tochatusernamenick") + "的红包");
                    tv_money_total.setText(totalAmount);
                    tv_money_total_un.setText("红包金额" + totalAmount + "豆，等待对方领取");
                    // Both counts are parsed with Integer.valueOf, so a non-numeric string throws
                    // NumberFormatException. Example: totalQuantity "3" and reciveCount "1" give 3
                    // > 1, so the "waiting" text shows; once reciveCount reaches 3 the amount
                    // shows instead.
                    if (Integer.valueOf(totalQuantity) > Integer.valueOf(reciveCount)) {
                        tv_money_total.setVisibility(View.GONE);
                        tv_money_total_un.setVisibility(View.VISIBLE);
                    } else {
                        tv_money_total.setVisibility(View.VISIBLE);
                        tv_money_total_un.setVisibility(View.GONE);
                    }
                    tv_money_result.setText("已领取" + reciveCount + "/" + totalQuantity + "," + "共" + reciveAmount + "/" + totalAmount + "豆");
                } else {//其他人点开
                    // Status "1" shows the unopened cover; any other status goes straight to the
                    // details.
                    if (status.equals("1")) {
                        showOpenRp();
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_sp_sender);
                        tv_rp_sender_name.setText(getArguments().getString("tochatusernamenick"));
                        if (amountType.equals("0")) {
                            tv_rp_type.setText("发布了一个普通红包");
                        } else {
                            tv_rp_type.setText("发布了一个红包，金额随机！");
                        }
                        // An empty message falls back to a fixed greeting; content must be
                        // non-null for the equals call.
                        tv_rp_content.setText(content.equals("") ? "恭喜发财，大吉大利！" : content);
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_icon);
                        EaseUserUtils.setUserNick(userid, tv_rpowner);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick") + "的红包");
                        tv_money_total.setText(totalAmount);
                        tv_money_result.setText("已领取" + reciveCount + "/" + totalQuantity + "," + "共" + reciveAmount + "/" + totalAmount + "豆");
                    } else {
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_icon);
                        EaseUserUtils.setUserNick(userid, tv_rpowner);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick") + "的红包");
                        tv_money_total.setText(totalAmount);
                        tv_money_result.setText("已领取" + reciveCount + "/" + totalQuantity + "," + "共" + reciveAmount + "/" + totalAmount + "豆");
                        showDetail();
                        closeeRp();
                    }
                }
            } else if (fsource.equals("1")) {
                tv_see_other.setVisibility(View.VISIBLE);
                // lq becomes true when the current user's id is in the receiver list, so a user
                // who already received the packet is shown the details instead of the cover.
                boolean lq = false;
                if (members != null && members.size() > 0) {
                    for (RobRedPackageUserBean bean1 : members
                            ) {
                        if (bean1.getMemberId().equals(EMClient.getInstance().getCurrentUser())) {
                            lq = true;
                            break;
                        }
                    }
                }
                // The cover shows only for a packet with status "1" that the current user has not
                // received yet.
                if (status.equals("1") && !lq) {//点开看 并且没有领过
                    showOpenRp();
                    if (userid.equals(EMClient.getInstance().getCurrentUser())) {//自己发的点开
                        EaseUserUtils.setUserAvatarMy(getActivity(), SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath(), iv_sp_sender, R.drawable.ic_default_user);
                        tv_rp_sender_name.setText(getArguments().getString("tochatusernamenick"));
                    } else {
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_sp_sender);
                        tv_rp_sender_name.setText(getArguments().getString("tochatusernamenick"));
                    }
                    if (amountType.equals("0")) {
                        tv_rp_type.setText("发布了一个普通红包");
                    } else {
                        tv_rp_type.setText("发布了一个红包，金额随机!");
                    }
                    tv_rp_content.setText(content.equals("") ? "恭喜发财，大吉大利！" : content);
                    if (userid.equals(EMClient.getInstance().getCurrentUser())) {//自己发的
                        EaseUserUtils.setUserAvatarMy(getActivity(), SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath(), iv_icon, R.drawable.ic_default_user);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick"));
                    } else {
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_icon);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick"));
                    }
                    // This replaces the plain nickname set just above. tv_money_total is cleared
                    // here and is filled later by the adapter when the current user is among the
                    // receivers.
                    tv_rpowner.setText(getArguments().getString("tochatusernamenick") + "的红包");
                    tv_money_total.setText("");
                    tv_money_result.setText("已领取" + reciveCount + "/" + totalQuantity + "," + "共" + reciveAmount + "/" + totalAmount + "豆");
                } else {
                    if (userid.equals(EMClient.getInstance().getCurrentUser())) {//自己发的
                        EaseUserUtils.setUserAvatarMy(getActivity(), SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath(), iv_icon, R.drawable.ic_default_user);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick"));
                    } else {
                        EaseUserUtils.setUserAvatar(getActivity(), userid, iv_icon);
                        tv_rpowner.setText(getArguments().getString("tochatusernamenick"));
                    }
                    tv_rpowner.setText(getArguments().getString("tochatusernamenick") + "的红包");
                    tv_money_total.setText("");
                    tv_money_result.setText("已领取" + reciveCount + "/" + totalQuantity + "," + "共" + reciveAmount + "/" + totalAmount + "豆");
                    showDetail();
                    closeeRp();
                }
            }
        }


    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden panels keep their layout space.
     */
    private void closeDetail() {
        rl_top.setVisibility(View.INVISIBLE);
        lv_results.setVisibility(View.INVISIBLE);
    }

    private void showDetail() {
        rl_top.setVisibility(View.VISIBLE);
        lv_results.setVisibility(View.VISIBLE);
    }

    private void showOpenRp() {
        fl_surfaceRP.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the cover panel; the detail panel is controlled separately by showDetail and
     * closeDetail.
     */
    private void closeeRp() {
        fl_surfaceRP.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unsubscribed first, so no event refreshes the views while they are being unbound.
        if (rpRefreshSubscription != null)
            rpRefreshSubscription.unsubscribe();
        if (unbinder != null)
            unbinder.unbind();
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Does nothing when there is no token. On success it picks the notice chat type and, if the
     * views or the activity are gone, only sends the notice. Otherwise it writes the one-to-one
     * result line when fsource is "0", refetches the details, swaps to the detail panel, shows a
     * toast, and sends the notice.
     */
    private void OpenRedPacket() {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().robRedPackage(token, bean.getId(), EMClient.getInstance().getCurrentUser(), CommonUtils.getDigest(digest)).enqueue(new NetCallBack<BaseBean<RobRedPackageUserBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<RobRedPackageUserBean>> call, Response<BaseBean<RobRedPackageUserBean>> response, BaseBean<RobRedPackageUserBean> body) {
                    // Example: fsource "1" gives type 2 and a group message; any other fsource
                    // keeps type 1.
                    int type=1;//1 单聊 2 群聊
                    if (fsource.equals("1"))
                        type=2;
                    // unbind nulls tv_money_result, so null here means the views are gone; the
                    // notice is still sent so the chat records the receipt.
                    if (tv_money_result == null || getActivity() == null) {
                        sendOpenRedPacketMessage(type);
                        return;
                    }
                    if (fsource.equals("0")) {
                        // The line uses the received amount as both the part and the total, with a
                        // count of 1/1; for example, amount 8 gives "已领取1/1，共8/8豆".
                        tv_money_result.setText("已领取1/1，共" + body.getData().getAmount() + "/" + body.getData().getAmount() + "豆");
                    } else if (fsource.equals("1"))
                        type=2;
                    // The refetch posts an RpResultRefreshEvent that reaches this fragment's
                    // subscription and any other subscriber.
                    getRpinfo(redBagId);
                    showDetail();
                    closeeRp();
                    ToastUtils.show("领取成功，已存入您的账户");
                    sendOpenRedPacketMessage(type);
                }
            }.setLoadingDialog(new ProgressDialog(getActivity())));
        }
    }

    /**
     * Builds a text message saying the current user received the packet, marks it informative
     * through the msg_texttype attribute, sends it to toChatUsername, and saves it locally.
     */
    private void sendOpenRedPacketMessage(int type) {
        String nick = null;
        if (bean.getMemberId().equals(EMClient.getInstance().getCurrentUser())) {
            nick = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName();
        } else
            nick = EaseUserUtils.getUserInfo(bean.getMemberId()).getNickName();
        String msg = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName() + "领取了" + getArguments().getString("tochatusernamenick") + "的红包";
        EMMessage Emmsg = EMMessage.createTxtSendMessage(msg, toChatUsername);
        // Type 2 makes it a group message and anything else a one-to-one message, so
        // toChatUsername has to name a conversation of that kind.
        if (type==2)
        Emmsg.setChatType(EMMessage.ChatType.GroupChat);
        else
            Emmsg.setChatType(EMMessage.ChatType.Chat);
        Emmsg.setAttribute("msg_texttype", "msg_texttype_informative");
        Emmsg.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().sendMessage(Emmsg);
        EMClient.getInstance().chatManager().saveMessage(Emmsg);
        Log.d("test", "红包=" + msg);
    }

    /**
     * Fetches fresh details for id (the "rpid" argument) and posts them on RxBus. It then also
     * updates this fragment directly, so the same values are written both here and by the init
     * subscription.
     */
    private void getRpinfo(String id) {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().getRedPackageDetailInfo(token, id).enqueue(new NetCallBack<BaseBean<RedPackageDetailBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<RedPackageDetailBean>> call, Response<BaseBean<RedPackageDetailBean>> response, BaseBean<RedPackageDetailBean> body) {
                    RpResultRefreshEvent event = new RpResultRefreshEvent();
                    event.bean = body.getData();
                    RxBus.getDefault().post(event);
                    // The event has already been posted, so other subscribers still get it after
                    // this fragment's views are cleared.
                    if (tv_money_result == null)
                        return;
                    tv_money_result.setText("已领取" + event.bean.getReciveCount() + "/" + event.bean.getTotalQuantity() + "," + "共" + event.bean.getReciveAmount() + "/" + event.bean.getTotalAmount() + "豆");
                    adapter.setData(event.bean.getGamRedbagDetails());
                    adapter.notifyDataSetChanged();
                }
            }.setLoadingDialog(new ProcessDialog(getActivity())));
        }
    }

    /**
     * Feeds the receiver list. setData replaces the list reference, and callers call
     * notifyDataSetChanged afterwards to redraw.
     */
    class ResultListAdapter extends BaseAdapter {
        List<RobRedPackageUserBean> data;

        public List<RobRedPackageUserBean> getData() {
            return data;
        }

        public void setData(List<RobRedPackageUserBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty ListView.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // The ListView asks only for positions below getCount, so data is non-null here.
            RobRedPackageUserBean bean = data.get(i);
            if (view == null) {
                // A new row is inflated only when no recycled view is given; the ViewHolder stored
                // in the tag means findViewById runs once per row view.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_rp_result_list, null, false);
                holder = new ViewHolder();
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            EaseUserUtils.setUserAvatarMy(getActivity(), bean.getHeadImgUrlPath(), holder.iv_icon, R.drawable.ic_default_user);
            holder.tv_name.setText(bean.getNickName() + " 领取了红包");
            holder.tv_time.setText(bean.getReceiveDate());
            holder.tv_money.setText(bean.getAmount() + "豆");
            // When the row belongs to the logged-in user, their amount is copied into the
            // fragment's header total; this is how tv_money_total gets filled after init clears it
            // for fsource "1".
            if (bean.getMemberId().equals(SharedPreferencesUser.getInstance().getUserId()))
                tv_money_total.setText(bean.getAmount());
            return view;
        }
    }

    /**
     * Caches the four child views of one receiver row.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_time;
        TextView tv_money;
    }
}
