/*
 * Runs the offline competition sign-up screen, keeping track of two groups of projects. One group
 * holds projects already paid for (CompetitionAlreadyView rows); the other holds projects being
 * added (AddCompetitionView rows). It also drives the seven personal-info fields (ApplyInfoView).
 * initIntent must run before getCompetitionInfo, which fetches the saved registration and builds
 * both row containers and the fields. Every change to the added rows recomputes the amount due. On
 * submit, toCreateOrderInfoCheck validates locally, then asks the server for a pre-order and opens
 * the confirm screen with a Bundle. The activity results from the pickers and the payment screen
 * come back through onActivityResult.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CardTypeBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.bean.CompetitionAdvanceOrderBean;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.GenderBean;
import com.bm.jszb.bean.OfflineCompetitionInfoBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IOfflineCompetitionApplyACB;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.IdCardValidator;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.ApplyInfoView;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OfflineCompetitionApplyPresenter extends BasePresenter<IOfflineCompetitionApplyACB> {
    /**
     * Keys inside each ApplyInfoView's extras Bundle. The country and gender entries are only
     * written, while CARD_KEY is also read back to decide whether the ID-card check applies.
     */
    private static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    private static final String GENDER_KEY = "gender_key";
    private static final String CARD_KEY = "CARD_KEY";

    /**
     * Field keys handed to ApplyInfoView.setUpView and echoed back as flay in onInputResponse;
     * initView pairs them by index with the views from getUserInfoApplyView, so both orders must
     * match.
     */
    private static final String NAME = "NAME";
    private static final String AGE = "AGE";
    private static final String GENDER = "GENDER";
    private static final String COUNTRY = "COUNTRY";
    private static final String CARD_TYPE = "CARD_TYPE";
    private static final String CARD_NUM = "CARD_NUM";
    private static final String MOBILE_NUM = "MOBILE_NUM";

    /**
     * Request codes that onActivityResult uses to tell the picker, card type and payment results
     * apart.
     */
    private static final int REQUEST_TO_CHOICE_COUNTRY = 100;
    private static final int REQUEST_TO_GENDER = 101;
    private static final int REQUEST_TO_CARD_TYPE = 102;
    private static final int REQUEST_TO_PAY = 103;

    /**
     * Competition id from the intent (0 when absent); used to load the saved registration and sent
     * as matchId in every order request.
     */
    private int id;
    /**
     * True when the user is already registered: the already-paid container is shown, the "others"
     * order endpoint is used, and every new add row gets a delete key.
     */
    private boolean isApply;
    /**
     * Server registration data, null until getCompetitionInfo succeeds; supplies the project list,
     * the extra-project limit and any saved user info.
     */
    private OfflineCompetitionInfoBean bean;

    /**
     * Removes the deleted row through the view, then recomputes the amount due so the price label
     * stays in step with the remaining rows.
     */
    private AddCompetitionView.OnDeleteClickListener onDeleteClickListener = new AddCompetitionView.OnDeleteClickListener() {
        @Override
        public void onDeleteItem(CompetitionProjectBean bean, AddCompetitionView v) {
            mView.deleteAddCompetition(v);
            normalResetAllFlag();
        }
    };

    /**
     * GENDER and CARD_TYPE open a single-choice list, and COUNTRY opens the country picker with
     * the tapped field. The typed fields need no action on tap.
     */
    private ApplyInfoView.OnInputItemClickListener onInputItemClickListener = new ApplyInfoView.OnInputItemClickListener() {
        @Override
        public void onInputResponse(ApplyInfoView instance, String flay) {
            KLog.i("===:"+flay);
            switch (flay){
                case GENDER:
                    onGenderClick();
                    break;
                case COUNTRY:
                    mView.toChoiceCountryActivity(instance,REQUEST_TO_CHOICE_COUNTRY);
                    break;
                case CARD_TYPE:
                    onCardClick();
                    break;
                case NAME:
                case AGE:
                case CARD_NUM:
                case MOBILE_NUM:
                    break;
            }
        }
    };


    /**
     * Missing extras give isApply false and id 0.
     */
    public void initIntent(Intent intent) {
        isApply = intent.getBooleanExtra("IS_APPLY",false);
        id = intent.getIntExtra("COMPETITION_ID",0);
    }

    /**
     * Visibility is set before the token check, so it applies even when no request is made; with
     * an empty token nothing is fetched and the containers stay empty.
     */
    public void getCompetitionInfo(final LinearLayout mAlreadyLinear, final LinearLayout mAddLinear) {
        if (isApply) {
            mView.setAlreadyTotalContainerVisibility(View.VISIBLE);
        } else {
            mView.setAlreadyTotalContainerVisibility(View.GONE);
        }

        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RestClient.api().getAlreadyApplyInfo02(token, id).enqueue(new NetCallBack<BaseBean<OfflineCompetitionInfoBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<OfflineCompetitionInfoBean>> call, Response<BaseBean<OfflineCompetitionInfoBean>> response, BaseBean<OfflineCompetitionInfoBean> bean) {
                OfflineCompetitionApplyPresenter.this.bean = bean.getData();
                if (OfflineCompetitionApplyPresenter.this.bean != null) {

                    mView.showTotalView();

                    // With no saved choices, one add row without a delete key is created, so the
                    // form always starts with a project that cannot be removed.
                    if (OfflineCompetitionApplyPresenter.this.bean.getChoice() == null) {
                        addCompetition(mAddLinear, false, OfflineCompetitionApplyPresenter.this.bean.getTotal());
                    } else {
                        initAlreadyCompetition(bean.getData());
                    }
                    // Saved user info means the person is already registered: all fields are
                    // locked and filled from the server, and the hint explains they cannot be
                    // changed.
                    if (OfflineCompetitionApplyPresenter.this.bean.getMuser() != null) {
                        initView(true);
                        mView.onPutApplyInfo(OfflineCompetitionApplyPresenter.this.bean.getMuser());
                        mView.setHintUserInfoContent("注：您已成功报名，个人信息无法修改，如有问题请联系客服。");
                    } else {
                        initView(false);
                        mView.setHintUserInfoContent("注：请确认个人信息准确真实有效，报名成功后无法修改，如有问题请咨询客服");
                    }
                    // Recomputes the price after the rows above have been added.
                    normalResetAllFlag();
                }
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    /**
     * Adds one row per saved choice and sums what was paid, pricing the first at itemsmoney and
     * the rest at otheritemsmoney; e.g. three choices at 100 full and 50 extra give 100+50+50=200.
     */
    private void initAlreadyCompetition(OfflineCompetitionInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getChoice() == null) {
            return;
        }
        int i = 0;
        ArrayList<ChoiceCompetitionBean> list = bean.getChoice().getChoiceBeans();
        if (ListUtil.isEmpty(list)) {
            return;
        }

        BigDecimal money = new BigDecimal(0.0);
        for (ChoiceCompetitionBean beans : list) {
            // The container is looked up from the view on each pass rather than taken from
            // getCompetitionInfo's parameter.
            LinearLayout mAlreadyLinear = mView.getAlreadyContainerView();
            CompetitionAlreadyView v=mView.getCompetitionAlreadyView(mAlreadyLinear);
            v.setUpView(beans, 0);
            mAlreadyLinear.addView(v);
            money = money.add(new BigDecimal(getAddPriceByCompetitionCount(beans.getProjectBean(), i)));
            i++;
        }
        mView.setAlreadyApplyMoney(money.doubleValue());
    }

    /**
     * Index 0 is the main project and pays the full price; every later index pays the
     * extra-project price.
     */
    private double getAddPriceByCompetitionCount(CompetitionProjectBean bean, int index) {
        return index == 0 ? bean.getItemsmoney() : bean.getOtheritemsmoney();
    }

    /**
     * In read-only mode every field is disabled and gets no tap listener. Otherwise name, age,
     * card number and mobile get true, and gender, country and card type, which are picked through
     * the listener, get false. If the view count differs from the seven keys, no field is set up.
     */
    public void initView(boolean isInfoOnly) {
        String[] keys = new String[]{NAME, AGE, GENDER, COUNTRY ,CARD_TYPE, CARD_NUM, MOBILE_NUM};
        Boolean[] showEnables;
        if (isInfoOnly) {
            showEnables = new Boolean[]{false,false,false,false,false,false,false};
        } else {
            showEnables = new Boolean[]{true,true,false,false,false,true,true};
        }
        ApplyInfoView [] apply = mView.getUserInfoApplyView();
        if (apply.length==keys.length){
            for (int i = 0; i <apply.length ; i++) {
                apply[i].setUpView(keys[i], isInfoOnly ? null:onInputItemClickListener, showEnables[i]);
            }
        }
    }


    /**
     * The limit counts both containers and allows maxitemsnum extra projects on top of the main
     * one. E.g. maxitemsnum 2 gives maxCount 3: with one paid and one added row (2) another row is
     * allowed, and at 3 the toast reports 2. Nothing happens until bean and its total list are
     * loaded.
     */
    public void viewClickAddCompetition(final LinearLayout mAlready, final LinearLayout mAddContainer) {
        int nowChoiceCount = mAlready.getChildCount() + mAddContainer.getChildCount();
        if (bean != null) {
            if (!ListUtil.isEmpty(bean.getTotal())) {
                int maxCount = bean.getTotal().get(0).getMaxitemsnum() + 1;
                if (maxCount > nowChoiceCount) {
                    // A first-time applicant's first add row gets no delete key, so at least one
                    // project always stays; registered users may delete any new row.
                    boolean isShow = isApply ? true : mAddContainer.getChildCount() >= 1;
                    addCompetition(mAddContainer, isShow, bean.getTotal());
                } else {
                    ToastUtils.show("最大兼项数不可超过" + (maxCount - 1));
                }
            }
        }

    }

    /**
     * Creates the row through the view, wires the shared delete listener, appends it and
     * recomputes the price.
     */
    private void addCompetition(LinearLayout mAddContainer, boolean isShowDeleteKey, List<CompetitionProjectBean> list) {
        AddCompetitionView addCompetitionView = mView.createAddCompetitionView(mAddContainer);
        addCompetitionView.setUpView(list, isShowDeleteKey, onDeleteClickListener);
        mAddContainer.addView(addCompetitionView);
        normalResetAllFlag();
    }


    /**
     * Stores the picked country in the field's extras under EXTRA_COUNTRY.
     */
    public void setCountryExtra(ApplyInfoView v, ChoiceCountryLocalBean bean) {
        v.getmExtras().putParcelable(EXTRA_COUNTRY, bean);
    }

    /**
     * The server request is only sent when every local check passes.
     */
    public void toCreateOrderInfoCheck(ApplyInfoView name, ApplyInfoView age,
                                       ApplyInfoView gender, ApplyInfoView country,
                                       ApplyInfoView cardType, ApplyInfoView cardNum, ApplyInfoView mobile) {
        if (toCreateOrderInfo(name, age, gender, country, cardType, cardNum, mobile)) {
            toNetCheck(name,age,gender,country,cardType,cardNum,mobile);
        }
    }

    private boolean toCreateOrderInfo(ApplyInfoView name, ApplyInfoView age,
                                      ApplyInfoView gender, ApplyInfoView country,
                                      ApplyInfoView cardType, ApplyInfoView cardNum, ApplyInfoView mobile) {
        // Emptiness is checked in the order name, gender, age, country, card type, card number,
        // phone, which is the order of the toasts array, not of the parameters; the first empty
        // field gets its own toast.
        String[] apply = new String[]{name.getmInputContent(), gender.getmInputContent(),age.getmInputContent(),
                country.getmInputContent(), cardType.getmInputContent(), cardNum.getmInputContent(),mobile.getmInputContent()};
        String[] toasts = new String[]{"请输入姓名","请选择性别","请输入年龄","请选择国籍","请选择证件类型","请输入证件号码","请输入电话"};
        for (int i = 0; i <apply.length ; i++) {
            if (TextUtils.isEmpty(apply[i])){
                ToastUtils.show(toasts[i]);
                return false;
            }
        }

        // Paid project ids are collected first, so an added row clashes with paid projects as well
        // as with earlier added rows.
        List<Integer> ids = new ArrayList<>();

        LinearLayout mAlreadyPayContainer = mView.getAlreadyContainerView();
        for (int i = 0; i < mAlreadyPayContainer.getChildCount(); i++) {
            CompetitionAlreadyView view =(CompetitionAlreadyView)mAlreadyPayContainer.getChildAt(i);
            ids.add(view.getBean().getProjectBean().getItemid());
        }

        LinearLayout mAddContainer =mView.getAddContainerView();
        for (int i = 0; i < mAddContainer.getChildCount(); i++) {
            AddCompetitionView view =(AddCompetitionView) mAddContainer.getChildAt(i);
            // Each add row must pass its own checkAdd before its id is compared.
            if (!view.checkAdd()) {
                return false;
            }
            if (ids.contains(view.getProjectBean().getItemid())) {
                ToastUtils.show("不可重复选择项目");
                return false;
            }
            ids.add(view.getProjectBean().getItemid());
        }

        // Name must be 2 to 15 characters and age 1 to 300 inclusive.
        int nameCount = name.getmInputContent().length();
        if (nameCount<2||nameCount>15){
            ToastUtils.show("请正确输入姓名");
            return false;
        }
        int ageInt = Integer.parseInt(age.getmInputContent());
        if (ageInt<1||ageInt>300){
            ToastUtils.show("请正确输入年龄");
            return false;
        }

        // Card type comes from the extras stored after the picker returned. Only id 1, the first
        // entry in onCardClick, runs the ID-card validator; if nothing was stored, the check is
        // skipped.
        CardTypeBean bean = getCardTypeBeanByCardApply(cardType);
        if (bean!=null){
            if (bean.getId()==1){
                boolean isCard =IdCardValidator.isValidatedAllIdCard(cardNum.getmInputContent());
                if (!isCard){
                    ToastUtils.show("请输入正确的身份证号码");
                    return false;
                }
            }
        }
        if (!CommonUtils.checkMobile(mobile.getmInputContent(),false)){
            ToastUtils.show("请正确输入电话号码");
            return false;
        }

        return true;
    }

    /**
     * Single hook run after every row change.
     */
    private void normalResetAllFlag() {
        resetPayMoney();
    }

    /**
     * The price label is shown only while at least one add row exists, because paid rows owe
     * nothing more.
     */
    private void resetPayMoney() {
        LinearLayout mAddContainer = mView.getAddContainerView();
        if (mAddContainer.getChildCount() > 0) {
            double money = getPayMoney();
            mView.setPayMoneyTvVisibility(View.VISIBLE);
            mView.setPayMoneyCount(money);
        } else {
            mView.setPayMoneyTvVisibility(View.GONE);

        }
    }

    // The first project overall is charged at the full price, every further one at the extra-project price
    public double getPayMoney() {
        BigDecimal bigDecimal = new BigDecimal(0.0);
        // Counting starts at the number of paid rows. E.g. with full price 100 and extra 50, two
        // new rows with no paid rows give 100+50=150, while one paid row makes them 50+50=100.
        int nowCount = mView.getAlreadyContainerView().getChildCount();
        LinearLayout mAddContainer = mView.getAddContainerView();
        for (int i = 0; i < mAddContainer.getChildCount(); i++) {
            AddCompetitionView addCompetitionView = (AddCompetitionView) mAddContainer.getChildAt(i);
            bigDecimal = bigDecimal.add(new BigDecimal(nowCount < 1 ? addCompetitionView.getProjectBean().getItemsmoney() : addCompetitionView.getProjectBean().getOtheritemsmoney()));
            nowCount = nowCount + 1;
        }
        return bigDecimal.doubleValue();
    }

    /**
     * Fixed list of five card types, ids 1 to 5; the choice returns under REQUEST_TO_CARD_TYPE
     * with the "RETURN" extra.
     */
    private void onCardClick() {
        ArrayList<CardTypeBean> list = new ArrayList<>(5);
        list.add(new CardTypeBean(1,"身份证"));
        list.add(new CardTypeBean(2,"港澳通行证"));
        list.add(new CardTypeBean(3,"台胞证"));
        list.add(new CardTypeBean(4,"护照"));
        list.add(new CardTypeBean(5,"其他"));
        mView.toChoiceSingleActivity(list,REQUEST_TO_CARD_TYPE);
    }

    /**
     * Two genders with ids 1 and 2, returned under REQUEST_TO_GENDER.
     */
    private void onGenderClick() {
        ArrayList<GenderBean> list = new ArrayList<>(2);
        list.add(new GenderBean(1,"男"));
        list.add(new GenderBean(2,"女"));
        mView.toChoiceSingleActivity(list,REQUEST_TO_GENDER);
    }



    /**
     * Without a token the user is asked to log in and nothing is sent. Otherwise the token joins
     * the request map, and isApply picks the endpoint: registered users go to
     * getCompetitionOrderByOthers, others to getCompetitionOrderByFirst. Success forwards the
     * returned pre-order number to the confirm step.
     */
    private void toNetCheck(ApplyInfoView name, ApplyInfoView age, ApplyInfoView gender, ApplyInfoView country, ApplyInfoView cardType, ApplyInfoView cardNum, ApplyInfoView mobile) {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.show("未登陆，请先登陆");
            return;
        }
        Map<String,Object> content=getRequestMapByIsApply(isApply,name,age,gender,country,cardType,cardNum,mobile);
        content.put("token",token);
        NetCallBack<BaseBean<CompetitionAdvanceOrderBean>> callBack = new NetCallBack<BaseBean<CompetitionAdvanceOrderBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<CompetitionAdvanceOrderBean>> call, Response<BaseBean<CompetitionAdvanceOrderBean>> response, BaseBean<CompetitionAdvanceOrderBean> bean) {
                toConformAnOrderActivity(bean.getData().getPreOrder());
            }
        };
        callBack.setLoadingDialog(new ProcessDialog(mContext));
        if (isApply) {
            RestClient.api().getCompetitionOrderByOthers(content).enqueue(callBack);
        } else {
            RestClient.api().getCompetitionOrderByFirst(content).enqueue(callBack);
        }
    }

    /**
     * For a registered user only matchId and the new projects' groupIds are sent, with no personal
     * fields. Otherwise the full first-time map is built.
     */
    private Map<String, Object> getRequestMapByIsApply(boolean isApply, ApplyInfoView name, ApplyInfoView age, ApplyInfoView gender, ApplyInfoView country, ApplyInfoView cardType, ApplyInfoView cardNum, ApplyInfoView mobile) {
        Map<String, Object> map;
        if (isApply) {
            map = new HashMap<>();
            map.put("matchId", id);
            LinearLayout mAddContainer =mView.getAddContainerView();
            // groupIds covers only the added rows, joined by CommonUtils from each row's
            // ChoiceCompetitionBean.
            ArrayList<ChoiceCompetitionBean> addList = new ArrayList<>(mAddContainer.getChildCount());
            for (int i = 0; i <mAddContainer.getChildCount() ; i++) {
                AddCompetitionView view = (AddCompetitionView)mAddContainer.getChildAt(i);
                addList.add(view.getChoiceCompetitionBean());
            }
            map.put("groupIds",CommonUtils.joinContactCompetitionId(addList));
        }else {
            map=getNetRequestMapByFirst(name,age,gender,country,cardType,cardNum,mobile);
        }
        return map;
    }

    /**
     * Sends every personal field as typed, except sex and cardType, which CommonUtils converts
     * from the displayed text. The new projects go under groupIds.
     */
    private Map<String, Object> getNetRequestMapByFirst(ApplyInfoView name, ApplyInfoView age, ApplyInfoView gender, ApplyInfoView country, ApplyInfoView cardType, ApplyInfoView cardNum, ApplyInfoView mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", id);
        map.put("userName", name.getmInputContent());
        map.put("sex", CommonUtils.getGenderByString(gender.getmInputContent()));
        map.put("age", age.getmInputContent());
        map.put("idcard", cardNum.getmInputContent());
        map.put("phone", mobile.getmInputContent());
        map.put("cardType", CommonUtils.getCardTypeByString(cardType.getmInputContent()));
        map.put("nationality", country.getmInputContent());
        LinearLayout mAddContainer =mView.getAddContainerView();
        ArrayList<ChoiceCompetitionBean> addList = new ArrayList<>(mAddContainer.getChildCount());
        for (int i = 0; i <mAddContainer.getChildCount() ; i++) {
            AddCompetitionView view = (AddCompetitionView)mAddContainer.getChildAt(i);
            addList.add(view.getChoiceCompetitionBean());
        }
        map.put("groupIds",CommonUtils.joinContactCompetitionId(addList));
        return map;
    }

    /**
     * Packs the paid rows, added rows, user info and order number for the confirm screen. The
     * limit comes from the first total entry; without loaded data a toast is shown and no screen
     * opens.
     */
    private void toConformAnOrderActivity(String order) throws NullPointerException,IndexOutOfBoundsException{

        ArrayList<ChoiceCompetitionBean> a= getAlreadyChoiceList();
        ArrayList<ChoiceCompetitionBean> b= getAddChoiceList();
        CompetitionInfoBean user=getApplyInfoBean();

        Bundle bundle =new Bundle();
        bundle.putParcelableArrayList("DATA_ADD",b);
        bundle.putParcelableArrayList("DATA_ALREADY",a);
        bundle.putParcelable("DATA_USER_INFO",user);
        bundle.putString("DATA_ORDER_NUMBER",order);

        if (bean!=null && !ListUtil.isEmpty(bean.getTotal())) {
            bundle.putInt("DATA_MAX_COMPETITION",bean.getTotal().get(0).getMaxitemsnum());
            mView.toConfirmOrderActivity(bundle,REQUEST_TO_PAY);
        }else {
            ToastUtils.show("数据异常");
        }
    }

    /**
     * Collects the saved choice behind each paid row, in display order.
     */
    private ArrayList<ChoiceCompetitionBean> getAlreadyChoiceList() {
        ArrayList<ChoiceCompetitionBean> a=new ArrayList<>();
        LinearLayout v= mView.getAlreadyContainerView();
        for (int i = 0; i < v.getChildCount(); i++) {
            CompetitionAlreadyView child =(CompetitionAlreadyView) v.getChildAt(i);
            a.add(child.getBean());
        }
        return a;
    }



    /**
     * Collects the current choice from each add row, in display order.
     */
    private ArrayList<ChoiceCompetitionBean> getAddChoiceList() {
        ArrayList<ChoiceCompetitionBean> b=new ArrayList<>();
        LinearLayout v = mView.getAddContainerView();
        for (int i = 0; i < v.getChildCount(); i++) {
            AddCompetitionView child = (AddCompetitionView)v.getChildAt(i);
            b.add(child.getChoiceCompetitionBean());
        }
        return b;
    }

    /**
     * Uses the server's saved user when there is one. Otherwise it builds one from the form by
     * index: 0 name, 1 age, 2 gender, 3 country, 4 card type, 5 card number, 6 phone, the same
     * order as initView's keys. Age was already range-checked by toCreateOrderInfo.
     */
    private CompetitionInfoBean getApplyInfoBean() {
        CompetitionInfoBean bean;
        if (this.bean!=null&&this.bean.getMuser()!=null){
            bean=this.bean.getMuser();
        }else{
            ApplyInfoView[] apply=mView.getUserInfoApplyView();
            bean=new CompetitionInfoBean();
            bean.setUserName(apply[0].getmInputContent());
            bean.setAge(Integer.parseInt(apply[1].getmInputContent()));
            bean.setSex(CommonUtils.getGenderByString(apply[2].getmInputContent()));
            bean.setNationality(apply[3].getmInputContent());
            bean.setIdCardType(CommonUtils.getCardTypeByString(apply[4].getmInputContent()));
            bean.setIdCardsCode(apply[5].getmInputContent());
            bean.setPhone(apply[6].getmInputContent());
        }
        return bean;
    }


    /**
     * Only RESULT_OK results are handled. Gender and card type are first stored in their field's
     * extras, and the card type is read back during validation. A payment result closes this
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TO_CHOICE_COUNTRY) {
                ChoiceCountryLocalBean bean = data.getParcelableExtra("return_country");
                mView.onChoiceCountrySuccess(bean);
            }else if (requestCode==REQUEST_TO_GENDER){
                if (data.hasExtra("RETURN")){
                    GenderBean bean = data.getParcelableExtra("RETURN");
                    addGenderExtra(mView.getGenderView(),bean);
                    mView.onChoiceGenderSuccess(bean);
                }
            }else if (requestCode==REQUEST_TO_CARD_TYPE){
                if (data.hasExtra("RETURN")){
                    CardTypeBean bean = data.getParcelableExtra("RETURN");
                    addCardTypeExtra(mView.getCardView(),bean);
                    mView.onChoiceCardTypeSuccess(bean);
                }
            }else if (requestCode==REQUEST_TO_PAY){
                mView.back();
            }
        }
    }

    /**
     * Gender goes into the gender field's extras under GENDER_KEY.
     */
    private void addGenderExtra(ApplyInfoView view, GenderBean bean) {
        view.getmExtras().putParcelable(GENDER_KEY,bean);
    }

    /**
     * Card type goes into the card field's extras under CARD_KEY, which getCardTypeBeanByCardApply
     * reads during validation.
     */
    private void addCardTypeExtra(ApplyInfoView view, CardTypeBean bean) {
        view.getmExtras().putParcelable(CARD_KEY,bean);
    }

    /**
     * Returns null when no card type has been picked yet, and the ID-card check is then skipped.
     */
    private CardTypeBean getCardTypeBeanByCardApply(ApplyInfoView view){
        return view.getmExtras().getParcelable(CARD_KEY);
    }
}
