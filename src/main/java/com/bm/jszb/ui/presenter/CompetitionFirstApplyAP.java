/*
 * Presenter for a competition sign-up screen. The user builds a list of chosen projects as rows in
 * a LinearLayout; AddCompetitionView rows can be edited and CompetitionAlreadyView rows hold
 * earlier choices. init must run first. It reads the competition id and apply flag from the
 * Intent, then either fetches the project list from the server or restores it from APPLY_INFO with
 * the earlier choices. Adding, deleting and confirming all work out the remaining choices by
 * removing each project already in a row from totalList. Confirming collects the rows, then either
 * goes to the user-info step or passes only the new choices on for payment.
 */
package com.bm.jszb.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.jszb.App;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.ICompetitionFirstApplyACB;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.CompetitionAlreadyView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompetitionFirstApplyAP extends BaseCompetitionApplyAP<ICompetitionFirstApplyACB> {


    /**
     * Competition id from the Intent. 0 means none, and then getApplyInfo makes no request.
     */
    private int id;
    /**
     * True when adding to an existing sign-up. It picks the init path, the button text and what
     * confirm does.
     */
    private boolean isApply;
    private AddCompetitionView.OnDeleteClickListener onDeleteClickListener;
    /**
     * Earlier sign-up info, set only when isApply is true and APPLY_INFO is present.
     * onRepayProject reads its choices.
     */
    private ApplyInputInfoBean bean;
    /**
     * Choices added in the previous step, read from NEW_CHOICE. Their rows are rebuilt as editable
     * rows.
     */
    private List<ChoiceCompetitionBean> newChoice;

    public void init(Intent mIntent, AddCompetitionView.OnDeleteClickListener onDeleteClickListener,
                     LinearLayout mConvertView) {
        id = mIntent.getIntExtra("COMPETITION_ID" , 0);
        isApply = mIntent.getBooleanExtra("IS_APPLY" , false);
        this.onDeleteClickListener = onDeleteClickListener;
        if (isApply) {
            mView.showConfirmContent("去支付");
            // Without APPLY_INFO nothing is restored and totalList stays unset.
            if (mIntent.hasExtra("APPLY_INFO")) {
                bean = mIntent.getParcelableExtra("APPLY_INFO");
                newChoice = mIntent.getParcelableArrayListExtra("NEW_CHOICE");
                ArrayList<ChoiceCompetitionBean> choice = bean.getChoice();
                // The earlier list is copied before appending, so the bean's own list is left
                // unchanged. For example, old [A] and new [B] give [A, B]; an empty old list gives
                // [B].
                if (ListUtil.isEmpty(choice)) {
                    choice = new ArrayList<>(newChoice);
                } else {
                    choice = new ArrayList<>(choice);
                    choice.addAll(newChoice);
                }
                totalList = bean.getTotal();
                // totalList must already be set here, since the editable rows it adds read it.
                initAlreadyChoice(choice , mConvertView);
            }
        } else {
            mView.showConfirmContent("下一步");
            getApplyInfo();
        }
        // The view is shown on both paths; on the fetch path the picker opens later, once the
        // answer arrives.
        mView.showView();
    }

    private void initAlreadyChoice(ArrayList<ChoiceCompetitionBean> mChoice , LinearLayout mConvertView) {
        // Rows are added in list order. A choice found in newChoice (matched with equals) becomes
        // an editable row through onAddProjectViewClick; any other choice becomes an
        // already-chosen row.
        for (ChoiceCompetitionBean mb : mChoice) {
            if (newChoice.contains(mb)) {
                onAddProjectViewClick(mConvertView,mConvertView.getChildCount());
            } else {
                CompetitionAlreadyView alreadyView = mView.getCompetitionAlreadyView();
                alreadyView.setUpView(mb,mConvertView.getChildCount() - 1);
            }
        }
    }

    private void getApplyInfo() {
        // Without an id or a token, no request is made and totalList stays unset.
        if (id != 0) {
            String token = App.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                RestClient.api().getCompetitionByOne(token , id)
                        .enqueue(new NetCallBack<BaseBean<List<CompetitionProjectBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<CompetitionProjectBean>>> call, Response<BaseBean<List<CompetitionProjectBean>>> response, BaseBean<List<CompetitionProjectBean>> bean) {
                                totalList = bean.getData();
                                // A non-empty list opens the first project picker at position 0,
                                // with both flags false.
                                if (!ListUtil.isEmpty(totalList) && !isApply) {
                                    mView.onFirstInitDataSuccess(totalList , false , false , 0);
                                }
                            }
                        }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        }
    }

    public void onConfirmViewClick(LinearLayout mConvertView) {
        ArrayList<ChoiceCompetitionBean> mBeans = new ArrayList<>();
        int childCount = mConvertView.getChildCount();
        // An empty layout only shows a toast; mBeans stays empty, so nothing else runs.
        if (childCount == 0) {
            ToastUtils.show("请添加兼项信息");
        } else {
            for (int i = 0; i < childCount; i++) {
                View view = mConvertView.getChildAt(i);
                if (view instanceof AddCompetitionView) {
                    AddCompetitionView mAddProject = (AddCompetitionView) view;
                    // An editable row counts only when checkAlready passes; already-chosen rows
                    // always count.
                    if (mAddProject.checkAlready()) {
                        mBeans.add(mAddProject.getChoiceCompetitionBean());
                    }
                } else if (view instanceof CompetitionAlreadyView) {
                    CompetitionAlreadyView mAlreadyView = (CompetitionAlreadyView) view;
                    mBeans.add(mAlreadyView.getBean());
                }
            }
        }
        // Nothing proceeds if no row gave a bean.
        if (!ListUtil.isEmpty(mBeans)) {
            if (isApply) {
                onRepayProject(mBeans);
            } else {
                ArrayList<CompetitionProjectBean> mTotal;
                // The view method takes an ArrayList, so totalList is reused when it already is
                // one and copied otherwise.
                if (totalList instanceof ArrayList) {
                    mTotal = (ArrayList<CompetitionProjectBean>) totalList;
                } else {
                    mTotal = new ArrayList<>(totalList);
                }
                mView.onToFillInUserInfo(mBeans , mTotal , id);
            }
        }

    }

    /**
     * 添加项目按钮
     */
    public void onAddProjectViewClick(LinearLayout mConvertView, int position) {
        // There are three cases. No data gives a toast. An empty layout opens the picker with the
        // full list. Otherwise the picker gets only projects not yet in any row, and only if the
        // last row's checkAdd passes. For example, with total [A, B, C] and rows A and B, the
        // picker offers [C]; with rows A, B and C, the no-more toast shows.
        int iChildCount = mConvertView.getChildCount();
        if (ListUtil.isEmpty(totalList)) {
            ToastUtils.show("未获取到数据，请稍后再试");
        } else if (iChildCount == 0) {
            mView.onFirstInitDataSuccess(totalList , false , false , position);
        } else {
            List<CompetitionProjectBean> list = getResidueData(mConvertView);
            if (ListUtil.isEmpty(list)) {
                ToastUtils.show("已无更多赛事");
            } else {
                View childAt = mConvertView.getChildAt(mConvertView.getChildCount() - 1);
                if (childAt instanceof AddCompetitionView) {
                    AddCompetitionView mAddProject = (AddCompetitionView) childAt;
                    if (mAddProject.checkAdd()) {
                        mView.onFirstInitDataSuccess(list, true, true, position);
                    }
                } else if (childAt instanceof CompetitionAlreadyView) {
                    CompetitionAlreadyView mAlreadyView = (CompetitionAlreadyView) childAt;
                    if (mAlreadyView.checkAdd()) {
                        mView.onFirstInitDataSuccess(list, true, true, position);
                    }
                }
            }
        }
    }

    public void deleteApplyItem(LinearLayout mConvertView, AddCompetitionView mView) {
        // After the row is removed, onItemChanges(false) resets which rows can change and which
        // list each one gets.
        mConvertView.removeView(mView);
        onItemChanges(false, mConvertView);
    }

    /**
     * 已完成赛事报名，并再次添加
     */
    private void onRepayProject(final ArrayList<ChoiceCompetitionBean> finalList) {
        // Choices already in the earlier sign-up are dropped, matched with equals, so only new
        // ones are passed on. For example, old [A] and confirmed [A, B] give [B].
        final ArrayList<ChoiceCompetitionBean> oldChoice = bean.getChoice();
        if (ListUtil.isEmpty(oldChoice)) {
            mView.onAddAlreadyCompetitionChoiceAlready(finalList);
        } else {
            final ArrayList<ChoiceCompetitionBean> newList = new ArrayList<>();
            for (ChoiceCompetitionBean mBean : finalList) {
                if (!oldChoice.contains(mBean)) {
                    newList.add(mBean);
                }
            }
            mView.onAddAlreadyCompetitionChoiceAlready(newList);
        }
    }

    /**
     * 获取剩余可选赛事项目
     */
    private ArrayList<CompetitionProjectBean> getResidueData(LinearLayout mConvertView) {
        // Returns a new list and never changes totalList. remove matches with equals and takes out
        // only the first match. Editable rows with no project yet are skipped.
        ArrayList<CompetitionProjectBean> list;
        if (ListUtil.isEmpty(this.totalList)) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(this.totalList);
            int childCount = mConvertView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mConvertView.getChildAt(i);
                if (child instanceof AddCompetitionView) {
                    AddCompetitionView addView = (AddCompetitionView) child;
                    CompetitionProjectBean bean = addView.getProjectBean();
                    if (bean != null) {
                        list.remove(bean);
                    }
                } else {
                    if (child instanceof CompetitionAlreadyView) {
                        CompetitionAlreadyView mAlreadyView = (CompetitionAlreadyView) child;
                        list.remove(mAlreadyView.getBean().getProjectBean());
                    }
                }
            }
        }
        return list;
    }

    public void onItemChanges(boolean isAdd,
                              LinearLayout mConvertView) {
        int childCount = mConvertView.getChildCount();
        ArrayList<CompetitionProjectBean> list = getResidueData(mConvertView);
        // A single editable row always gets true. It gets the remaining list after a delete and
        // null after an add.
        if (childCount == 1) {
            if (mConvertView.getChildAt(0) instanceof AddCompetitionView) {
                AddCompetitionView mAddProject = (AddCompetitionView) mConvertView.getChildAt(0);
                mAddProject.setChangeEnable(true, isAdd ? null : list);
            }
        } else {
            // With more rows, only the last editable row gets true. The remaining list goes to the
            // other rows after an add and to the last row after a delete; null is passed
            // otherwise.
            View mChildAt;
            for (int i = 0; i < childCount; i++) {
                mChildAt = mConvertView.getChildAt(i);
                if (mChildAt instanceof AddCompetitionView) {
                    AddCompetitionView mAddProject = (AddCompetitionView) mChildAt;
                    if (i == childCount - 1) {
                        mAddProject.setChangeEnable(true, isAdd ? null : list);
                    } else {
                        mAddProject.setChangeEnable(false, isAdd ? list : null);
                    }
                }
            }
        }
    }
}
