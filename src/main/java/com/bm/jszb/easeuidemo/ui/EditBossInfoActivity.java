/*
 * Collects a real name, an ID card number, a mobile number, two ID card photos and up to ten
 * certificate images, then posts them all in one multipart request. In edit mode, init fills the
 * form from a MemberAuthInfoBean passed in the intent and lists its server certificates in
 * picBeanArrayList. Pictures are chosen in SelectPictureActivity under three request codes, and
 * onActivityResult merges each result into the lists and card files. startAuth runs judge, then
 * sends a placeholder image under the part key "nullFile" for any image that is missing. init
 * relies on the views and the adapter that findView assigns.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.CommonBean;
import com.bm.jszb.easeuidemo.bean.MemberAuthInfoBean;
import com.bm.jszb.easeuidemo.bean.PicBean;
import com.bm.jszb.easeuidemo.http.OkHttpClientManager;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.utils.ViewHeightUtil;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.HttpUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大咖信息编辑或添加
 */
public class EditBossInfoActivity extends BaseActivity {
    private EditText editName;//姓名
    private EditText editCardNo;//身份证号
    private EditText editPhone;//手机号
    private ImageView cardA;//身份证照片A
    private ImageView cardB;//身份证照片B
    private ImageView imgCardA;//按钮--身份证A面
    private ImageView imgCardB;//按钮--身份证B面
    private ImageView imgSelect;//按钮--选择图片

    private GridView gridview;
    private Button btnCommit;

    private GridAdapter adapter;

    /**
     * Set from the "type" extra in getContentLayoutId; a missing extra gives 0. In edit mode judge
     * skips the ID card checks.
     */
    private int type;//编辑（1）或添加（0）

    private LoadingDialog loadingDialog;

    private MemberAuthInfoBean bean;

    public final static int REQUEST_PICK = 10050;//选择照片
    public final static int REQUEST_PICKCardA = 10051;//选择身份证照片A
    public final static int REQUEST_PICKCardB = 10052;//选择身份证照片B


    /**
     * Every certificate on screen: server ones (fromService true, with their server id) and newly
     * picked local paths (fromService false, empty id). Its size sets the adapter count, the
     * ten-image limit and the certificate check in judge.
     */
    private ArrayList<PicBean> picBeanArrayList = new ArrayList<>();
    /**
     * Keeps picked paths and server URLs side by side; only selectedPicture below is turned into
     * upload files.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> selectedPicture = new ArrayList<>();
    /**
     * Holds only the latest picker batch, so each batch is wrapped into PicBeans exactly once.
     */
    private ArrayList<String> intentPicture = new ArrayList<>();

    private ArrayList<String> selectedCardA = new ArrayList<>();
    private ArrayList<String> selectedCardB = new ArrayList<>();

    /**
     * Both stay null until a card photo is picked; startAuth replaces a null with nullFile before
     * sending.
     */
    private File cardFileA;
    private File cardFileB;

    /**
     * Multipart part names for the uploads. startAuth reassigns them on every submit, to
     * "nullFile" when the placeholder goes out and back to the real key otherwise.
     */
    private String keyCardA = "personCarda";
    private String keyCardB = "personCardb";
    private String keyCertificate = "matchCertificates";
    /**
     * Launcher icon written to a file in init, sent wherever a real image is absent.
     */
    private File nullFile;
    private String deletePictureIds = "";
    private File[] files;

    @Override
    protected int getContentLayoutId() {
        type = getIntent().getIntExtra("type", 0);
        return R.layout.activity_edit_talentinfo;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("编辑大咖认证");

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        nullFile = FileUtil.getImageFile(bitmap);

        if (type == 1) {
            // Edit mode needs a "bean" extra whose data and certificate list are non-null;
            // otherwise the reads below throw.
            bean = (MemberAuthInfoBean) getIntent().getSerializableExtra("bean");
            editName.setText(bean.getData().getRealName());
            editCardNo.setText(bean.getData().getPersonCard());
            editPhone.setText(bean.getData().getMobile());
            cardA.setVisibility(View.VISIBLE);
            cardB.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getData().getPersonCardaUrlPath()).placeholder(R.drawable.load_error).error(R.drawable.load_error).into(cardA);
            Glide.with(this).load(bean.getData().getPersonCardbUrlPath()).placeholder(R.drawable.load_error).error(R.drawable.load_error).into(cardB);

            // Each server certificate becomes a PicBean that keeps its server id. With two
            // certificates, for example, picBeanArrayList starts at size 2 and the picker later
            // allows 8 more.
            for (int i = 0; i < bean.getData().getMatchCertificates().size(); i++) {
                list.add(bean.getData().getMatchCertificates().get(i).getHttpUrl());

                PicBean picBean = new PicBean();
                picBean.setPicUrl(bean.getData().getMatchCertificates().get(i).getHttpUrl());
                picBean.setFromService(true);
                picBean.setId(bean.getData().getMatchCertificates().get(i).getId());
                picBeanArrayList.add(picBean);
            }
        }

        // Refreshes the grid and recomputes its height whenever picBeanArrayList changes;
        // onActivityResult repeats this pair.
        adapter.notifyDataSetChanged();
        ViewHeightUtil.getInstance().setListViewHeightBasedOnChildren(gridview, 3);
    }

    @Override
    protected void findView() {
        super.findView();
        editName = (EditText) findViewById(R.id.editName);
        editCardNo = (EditText) findViewById(R.id.editCardNo);
        editPhone = (EditText) findViewById(R.id.editPhone);
        imgCardA = (ImageView) findViewById(R.id.imgCardA);
        imgCardA.setOnClickListener(this);
        imgCardB = (ImageView) findViewById(R.id.imgCardB);
        imgCardB.setOnClickListener(this);
        imgSelect = (ImageView) findViewById(R.id.imgSelect);
        imgSelect.setOnClickListener(this);
        adapter = new GridAdapter();
        gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(adapter);
        btnCommit = (Button) findViewById(R.id.btnCommit);
        btnCommit.setOnClickListener(this);
        cardA = (ImageView) findViewById(R.id.cardA);
        cardB = (ImageView) findViewById(R.id.cardB);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgCardA:
                // Each ID card picker is limited to one image.
                startActivityForResult(new Intent(EditBossInfoActivity.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", 1), REQUEST_PICKCardA);
                break;
            case R.id.imgCardB:
                startActivityForResult(new Intent(EditBossInfoActivity.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", 1), REQUEST_PICKCardB);
                break;
            case R.id.imgSelect:
                // The picker allowance is what is left of ten. With 3 certificates already listed,
                // it opens with a maximum of 7.
                startActivityForResult(new Intent(EditBossInfoActivity.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", 10 - picBeanArrayList.size()), REQUEST_PICK);
                break;
            case R.id.btnCommit:
                startAuth();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK:
                // Only result code 125 is handled; any other code leaves all lists and files
                // unchanged.
                if (resultCode == 125) {
                    // Existing plus newly picked images must total at most ten. For example, 4 + 6
                    // = 10 is accepted, while 4 + 7 = 11 is rejected with a toast and nothing is
                    // added.
                    int total = picBeanArrayList.size() + ((ArrayList<String>) data
                            .getSerializableExtra("intent_selected_picture")).size();
                    if (total < 11) {
                        list.addAll((ArrayList<String>) data
                                .getSerializableExtra("intent_selected_picture"));
                        selectedPicture.addAll((ArrayList<String>) data
                                .getSerializableExtra("intent_selected_picture"));

                        // Cleared first so only this batch becomes new PicBeans; earlier batches
                        // are already in picBeanArrayList.
                        intentPicture.clear();
                        intentPicture.addAll((ArrayList<String>) data
                                .getSerializableExtra("intent_selected_picture"));
                        for (int i = 0; i < intentPicture.size(); i++) {
                            PicBean picBean = new PicBean();
                            picBean.setPicUrl(intentPicture.get(i));
                            picBean.setFromService(false);
                            picBean.setId("");
                            picBeanArrayList.add(picBean);
                        }

                        adapter.notifyDataSetChanged();
                        ViewHeightUtil.getInstance().setListViewHeightBasedOnChildren(gridview, 3);
                    } else {
                        ToastUtils.show(this, "最多选择十张图片");
                    }
                }
                break;
            case REQUEST_PICKCardA:
                if (resultCode == 125) {
                    int total = ((ArrayList<String>) data
                            .getSerializableExtra("intent_selected_picture")).size();
                    // At most one image is accepted; it replaces any earlier pick. An empty result
                    // keeps the previous card file and preview.
                    if (total < 2) {
                        selectedCardA.clear();
                        selectedCardA.addAll((ArrayList<String>) data
                                .getSerializableExtra("intent_selected_picture"));

                        if (selectedCardA.size() > 0) {
                            cardFileA = new File(selectedCardA.get(0));
                            cardA.setVisibility(View.VISIBLE);
                            Glide.with(this).load(selectedCardA.get(0)).placeholder(R.drawable.load_error).error(R.drawable.load_error).into(cardA);
                        }
                    } else {
                        ToastUtils.show(this, "最多选择一张图片");
                    }
                }
                break;
            case REQUEST_PICKCardB:
                if (resultCode == 125) {
                    int total = ((ArrayList<String>) data
                            .getSerializableExtra("intent_selected_picture")).size();
                    // Same rule as the front side: one image at most, replacing the earlier pick.
                    if (total < 2) {
                        selectedCardB.clear();
                        selectedCardB.addAll((ArrayList<String>) data
                                .getSerializableExtra("intent_selected_picture"));

                        if (selectedCardB.size() > 0) {
                            cardFileB = new File(selectedCardB.get(0));
                            cardB.setVisibility(View.VISIBLE);
                            Glide.with(this).load(selectedCardB.get(0)).placeholder(R.drawable.load_error).error(R.drawable.load_error).into(cardB);
                        }
                    } else {
                        ToastUtils.show(this, "最多选择一张图片");
                    }
                }
                break;
        }
    }

    /**
     * Nothing is sent unless judge passes and the network is up. The loading dialog is created
     * once and reused on later attempts.
     */
    private void startAuth() {
        if (judge()) {
            if (!HttpUtil.isNetworkConnected(this)) {
                ToastUtil.show(this, R.string.common_internet_message);
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show();

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
                // bean is set only in edit mode, so the record id is sent only when an existing
                // record is edited.
                if (bean != null) {
                    params.put("id", bean.getData().getId());
                }
                params.put("type", "2");
                params.put("realName", editName.getText().toString().trim());
                params.put("personCard", editCardNo.getText().toString().trim());
                params.put("mobile", editPhone.getText().toString().trim());
                params.put("deletePictureIds", deletePictureIds);

                // Only newly picked local certificates are uploaded; certificates already on the
                // server are not sent again.
                if (selectedPicture != null && selectedPicture.size() >= 1) {
                    files = new File[selectedPicture.size()];
                    keyCertificate = "matchCertificates";
                    for (int i = 0; i < selectedPicture.size(); i++) {
                        files[i] = new File(selectedPicture.get(i));
                    }
                } else {
                    // With no new pick, a three-slot array is sent with the placeholder in slot 2
                    // under the key "nullFile".
                    files = new File[3];
                    files[2] = nullFile;
                    keyCertificate = "nullFile";
                }
                // The nullFile comparison covers a resubmit after an earlier attempt had already
                // swapped in the placeholder. Because the keys are fields, both branches must set
                // them every time.
                if (cardFileA == null || cardFileA == nullFile) {
                    cardFileA = nullFile;
                    keyCardA = "nullFile";
                } else {
                    keyCardA = "personCarda";
                }
                if (cardFileB == null || cardFileB == nullFile) {
                    cardFileB = nullFile;
                    keyCardB = "nullFile";
                } else {
                    keyCardB = "personCardb";
                }
                // On success the activity returns result code 100 and closes. On failure only the
                // dialog is dismissed, so the form stays filled for another try.
                PostCall.postFiles("https://api.gymapp.example/gym/rest/member/auth/bigShot.do", params, new PostCall.PostResponse<CommonBean>() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody, CommonBean bean) {
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                        ToastUtils.show("提交成功，请耐心等待审核");
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody) {
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    }

                }, CommonBean.class, keyCertificate, files, keyCardA, cardFileA, keyCardB, cardFileB, new OkHttpClientManager.ProgressListener() {
                    @Override
                    public void transferred(String key, long num, long sumLength) {
                    }
                });
            }
        }
    }

    /**
     * In add mode both card files must exist and be non-empty; File.length is 0 for a missing
     * path, so an unreadable pick also fails. In both modes at least one certificate is required,
     * and server certificates count toward it.
     */
    private boolean judge() {
        if (type == 0) {
            if (cardFileA == null || cardFileA.length() == 0) {
                ToastUtil.show(this, "请上传身份证正面");
                return false;
            }

            if (cardFileB == null || cardFileB.length() == 0) {
                ToastUtil.show(this, "请上传身份证背面");
                return false;
            }
        }
        if (picBeanArrayList.size() < 1) {
            ToastUtil.show(this, "请上传比赛证书");
            return false;
        }
        return true;
    }

    /**
     * Feeds the certificate grid from picBeanArrayList; params holds a fixed 100 by 100 pixel cell
     * size.
     */
    class GridAdapter extends BaseAdapter {

        AbsListView.LayoutParams params;

        public GridAdapter() {
            params = new AbsListView.LayoutParams(
                    100, 100);
        }

        @Override
        public int getCount() {
            // One cell per certificate, server or local, so the count follows picBeanArrayList.
            return picBeanArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            return convertView;
        }

        class ViewHolder {
            ImageView img;
            ImageView del;
        }
    }
}
