/*
 * A removable row for choosing a competition project and one of its groups using two spinners.
 * Picking a project refills the group spinner from that project's group list and preselects its
 * first group. The current project and group are kept in fields that the getters, the checks and
 * getChoiceCompetitionBean read. A setUpView call must come before use, because it installs the
 * adapters and listeners. The delete icon reports the current project and this row to the listener
 * so the owner can remove it.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.bm.jszb.R;
import com.bm.jszb.adapter.CompetitionGroupAdapter;
import com.bm.jszb.adapter.CompetitionProjectAdapter;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionGroupBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.ToastUtils;

import java.util.List;

public class AddCompetitionView extends LinearLayout {

    private Spinner mProjectSpinner;
    private Spinner mGroupSpinner;

    private CompetitionProjectAdapter mProjectAdapter;
    /**
     * Stays null until a setUpView call creates it; checkAdd and checkAlready treat null as no
     * project chosen.
     */
    private CompetitionGroupAdapter mGroupAdapter;
    private RelativeLayout mConvertView;
    private ImageView mDeleteView;

    private OnDeleteClickListener onDeleteClickListener;
    private List<CompetitionProjectBean> projectList;
    private List<CompetitionGroupBean> groupList;
    private CompetitionProjectBean projectBean;
    /**
     * Null when the chosen project has no groups, which the checks report as no group chosen.
     */
    private CompetitionGroupBean groupBean;
    private int  position = 0;
    private boolean showDelete;
    private boolean bgGrey;


    public AddCompetitionView(Context context) {
        super(context);
        init(context);
    }

    public AddCompetitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context){
        // Inflated with attachToRoot false and then added by addView, so the layout root becomes a
        // single child of this LinearLayout.
        View mRootView  = LayoutInflater.from(context).inflate(R.layout.layout_competition_add_apply,this,false);
        mProjectSpinner = (Spinner)mRootView.findViewById(R.id.spinner_project);
        mGroupSpinner = (Spinner)mRootView.findViewById(R.id.spinner_group);
        mConvertView = (RelativeLayout)mRootView.findViewById(R.id.rl_bg);
        mDeleteView = (ImageView)mRootView.findViewById(R.id.iv_img);

        addView(mRootView);

        // projectBean is read at click time, so the listener gets whichever project is selected
        // then, or null if none has been.
        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDeleteClickListener != null){
                    onDeleteClickListener.onDeleteItem(projectBean,AddCompetitionView.this);
                }
            }
        });

    }

    /**
     * Older setup that stores the display flags and position, and can grey the background. Unlike
     * the other setUpView, it creates the group adapter only for a non-empty project list and
     * refills that one adapter for every project.
     */
    @Deprecated
    public void setUpView(boolean isBgGray,boolean isShowDelete,List<CompetitionProjectBean> list,final OnDeleteClickListener deleteClickListener,int pos){
        this.projectList = list;
        this.bgGrey = isBgGray;
        this.showDelete = isShowDelete;
        // Only makes the icon visible; passing false leaves the visibility the layout gives it.
        if(isShowDelete){
            mDeleteView.setVisibility(VISIBLE);
        }
        if(isBgGray){
            mConvertView.setBackgroundColor(getContext().getResources().getColor(R.color.main_bg));
        }
        this.onDeleteClickListener = deleteClickListener;
        this.position = pos;
        mProjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                projectBean = (CompetitionProjectBean)mProjectAdapter.getItem(i);
                List<CompetitionGroupBean> groupBeanList = projectBean.getMatchGroup();
                // Resets the group to the new project's first group, or null if it has none, so a
                // group from the previous project is not kept.
                groupBean = ListUtil.isEmpty(groupBeanList) ? null : groupBeanList.get(0);
                mGroupAdapter.setData(groupBeanList);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                groupBean = (CompetitionGroupBean)mGroupAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Listeners are attached before the adapters, so the spinners' selection of their first
        // item after the data arrives goes through them.
        mProjectAdapter = new CompetitionProjectAdapter();
        mProjectSpinner.setAdapter(mProjectAdapter);
        mProjectAdapter.setData(list);
        if(!ListUtil.isEmpty(list)){
            mGroupAdapter = new CompetitionGroupAdapter();
            mGroupSpinner.setAdapter(mGroupAdapter);
        }

    }

    /**
     * 添加项目使用
     */
    public void setUpView(final List<CompetitionProjectBean> projectList ,boolean isShowDelete ,final OnDeleteClickListener deleteClickListener){
        this.onDeleteClickListener = deleteClickListener;
        // INVISIBLE rather than GONE, so the hidden icon keeps its space in the layout.
        if(!isShowDelete){
            mDeleteView.setVisibility(INVISIBLE);
        }
        // Created up front, so after this setup mGroupAdapter is never null and checkAdd fails
        // only on a missing group.
        mGroupAdapter = new CompetitionGroupAdapter();
        mGroupSpinner.setAdapter(mGroupAdapter);
        // Preselects the first project and its first group so the getters and checks have values
        // before the spinner reports a selection.
        if(!ListUtil.isEmpty(projectList)){
            projectBean = projectList.get(0);
            if(!ListUtil.isEmpty(projectBean.getMatchGroup())){
                groupBean = (CompetitionGroupBean) projectBean.getMatchGroup().get(0);
            }
        }
        mProjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                projectBean = (CompetitionProjectBean)mProjectAdapter.getItem(i);
                List<CompetitionGroupBean> groupBeanList = projectBean.getMatchGroup();
                groupBean = ListUtil.isEmpty(groupBeanList) ? null : groupBeanList.get(0);
                // Each project selection swaps in a new group adapter instead of refilling the old
                // one.
                mGroupAdapter = new CompetitionGroupAdapter();
                mGroupSpinner.setAdapter(mGroupAdapter);
                mGroupAdapter.setData(groupBeanList);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                groupBean = (CompetitionGroupBean)mGroupAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mProjectAdapter = new CompetitionProjectAdapter();
        mProjectSpinner.setAdapter(mProjectAdapter);
        mProjectAdapter.setData(projectList);


    }

    /**
     * 校验是否已选择比赛项目和组别
     */
    public boolean checkAdd(){
        boolean result = false;
        // Shows a toast for the first missing choice and returns false, and returns true only when
        // a group adapter exists and a group is chosen.
        if(mGroupAdapter == null){
            ToastUtils.show("请选择比赛项目");
        }else if(groupBean == null){
            ToastUtils.show("请选择项目组别");
        }else {
            result = true;
        }
        return result;
    }

    /**
     * 校验是否已选择比赛项目和组别
     */
    public boolean checkAlready(){
        boolean result = false;

        // Same checks, order and toasts as checkAdd.
        if(mGroupAdapter == null){
            ToastUtils.show("请选择比赛项目");
        }else if(groupBean == null){
            ToastUtils.show("请选择项目组别");
        }else {
            result = true;
        }
        return result;
    }

    public void setChangeEnable(boolean canChange,List<CompetitionProjectBean> datas){
        // Only when enabling with a non-empty list, the current project is inserted at index 0 of
        // the caller's list, which is changed in place. Both spinners are enabled or disabled in
        // every case.
        if(canChange && !ListUtil.isEmpty(datas)){
            datas.add(0,projectBean);
            this.projectList = datas;
        }
        mProjectSpinner.setEnabled(canChange);
        mGroupSpinner.setEnabled(canChange);
    }


    public CompetitionGroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(CompetitionGroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public CompetitionProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(CompetitionProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    public ChoiceCompetitionBean getChoiceCompetitionBean(){
        // Builds a new bean from the current pair on each call; either part may be null if nothing
        // was chosen.
        ChoiceCompetitionBean choiceCompetitionBean = new ChoiceCompetitionBean();
        choiceCompetitionBean.setGroupBean(groupBean);
        choiceCompetitionBean.setProjectBean(projectBean);
        return choiceCompetitionBean;
    }

    /**
     * Implemented by the row's owner, which receives the project selected at click time and the
     * row itself.
     */
    public interface OnDeleteClickListener {
        void onDeleteItem(CompetitionProjectBean projectBean,AddCompetitionView view);
    }
}
