/*
 * Collects entry details for an online competition and returns them to the caller. The user fills
 * in name, phone, Alipay account and postal address and attaches a photo of themselves holding an
 * ID card. Tapping next runs checkInfo, then offers either recording a video or picking a local
 * one, which is trimmed before use. Each video path lands in onActivityResult and then in
 * setResultData, which puts every field into the result Intent and calls back(). The photo state
 * in mIdCardPicPath and isUploadPic is shared by the click handling, the validation and the
 * result.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ChangePicDialog;
import com.bm.jszb.listeners.OnChoicePicListener;
import com.bm.jszb.ui.view.PictureActivity;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.TrimmerActivity;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.VideoRecordActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import life.knowledge4.videotrimmer.utils.FileUtils;

/**
 * 报名线上赛
 */

public class SignUpOnlineActivity extends BaseActivity implements OnChoicePicListener {
    /**
     * This is the request code for the trimmer. Its result carries the keys "video_path" and
     * "video_first_pic_path".
     */
    public static final int REQUEST_TRIMMER_ACTIVITY = 10002;
    /**
     * These keys name the extras in the result Intent built by setResultData, which the calling
     * screen reads.
     */
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String ALIPAY_NAME = "alipay_name";
    public static final String ADDRESS = "address";
    public static final String ID_CARD_PIC_PATH = "id_card_pic";
    public static final String FIRST_PIC_PATH = "first_pic_path";
    public static final String VIDEO_PATH = "video_path";
    private static final int REQUEST_CHOICE_PIC = 100;
    private static final int REQUEST_TAKE_PHOTO = 101;
    private static final int REQUEST_EDIT_VIDEO = 10091;
    private static final int REQUEST_CHOICE_LOCAL = 10090;
    /**
     * Despite its name, this code tags the result of the system video chooser; the trimmer uses
     * REQUEST_TRIMMER_ACTIVITY.
     */
    private static final int REQUEST_VIDEO_TRIMMER = 1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.et_alipay_name)
    EditText etAliPayName;
    private ChoiceVideoDialog mChoiceVideoDialog;
    private ChangePicDialog mChoicePicDialog;
    /**
     * This becomes true only in setUploadPic. It switches what tapping the photo does and is the
     * last check in checkInfo.
     */
    private boolean isUploadPic;
    private String mIdCardPicPath;
    private String videoPath;
    private String firstPicPath;

    /**
     * All three ids are bound here through the binder's debounced listeners and are told apart by
     * the view id.
     */
    @OnClick({R.id.btn_next, R.id.iv_mine, R.id.tv_restart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (checkInfo()) {
                    // The dialog is built once on first use and reused. Its anonymous subclass
                    // supplies the two actions it offers.
                    if (mChoiceVideoDialog == null) {
                        mChoiceVideoDialog = new ChoiceVideoDialog(mContext) {

                            @Override
                            protected void onShootClick() {
                                Intent intent = new Intent(SignUpOnlineActivity.this, VideoRecordActivity.class);
                                intent.putExtra("enter_this_from", 65538);
                                // The recorder's result comes back under request code 291, which
                                // onActivityResult matches directly.
                                SignUpOnlineActivity.this.startActivityForResult(intent, 291);
                            }

                            @Override
                            protected void onLocalVideoClick() {
                                SignUpOnlineActivity.this.pickFromGallery();
                            }
                        };
                    }
                    mChoiceVideoDialog.show();
                }
                break;
            case R.id.iv_mine:
                // Before a photo exists, tapping it opens the picture-source dialog. Afterwards it
                // opens a full view of the saved photo, and only tv_restart replaces the photo.
                if (!isUploadPic) {
                    if (mChoicePicDialog == null) {
                        mChoicePicDialog = new ChangePicDialog.Builder().onCallBack(this).builder(SignUpOnlineActivity.this);
                    }
                    mChoicePicDialog.show();
                } else {
                    Intent intent = new Intent(this, ShowIdCardPicActivity.class);
                    intent.putExtra("path", mIdCardPicPath);
                    startActivity(intent);
                }
                break;
            case R.id.tv_restart:
                // tv_restart always reopens the same picture-source dialog, so choosing again
                // overwrites mIdCardPicPath.
                if (mChoicePicDialog == null) {
                    mChoicePicDialog = new ChangePicDialog.Builder().onCallBack(this).builder(SignUpOnlineActivity.this);
                }
                mChoicePicDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three video request codes are handled only on RESULT_OK, so a cancelled recorder,
        // chooser or trimmer leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    // The recorder's video and cover paths go straight into the result, so
                    // recording ends this screen.
                    String mMp4_path = data.getStringExtra("MP4_PATH");
                    String mFirstPicPath = data.getStringExtra("MP4_PIC_PATH");
                    setResultData(mMp4_path, mFirstPicPath);
                    break;
                case REQUEST_VIDEO_TRIMMER:
                    // The chooser returns a content Uri, not a file path; startTrimActivity
                    // resolves it before trimming.
                    final Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        startTrimActivity(selectedUri);
                    } else {
                        Toast.makeText(SignUpOnlineActivity.this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_TRIMMER_ACTIVITY:
                    String path = data.getStringExtra("video_path");
                    String first_path = data.getStringExtra("video_first_pic_path");
                    onChoiceLocalVideoResult(path, first_path);
                    break;
            }
        }

        // The picture selector reports success with result code 125 instead of RESULT_OK. Index 0
        // is taken because onChoicePic limits the selection to one picture.
        if (requestCode == REQUEST_CHOICE_PIC && resultCode == 125) {
            ArrayList<String> mList = data.getStringArrayListExtra("intent_selected_picture");
            String path = mList.get(0);
            setUploadPic(path);
        }
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            String path = data.getStringExtra("IMG_SAVE_PATH");
            setUploadPic(path);
        }

    }

    /**
     * The path is stored before the image is loaded, so a later tap on the photo shows this exact
     * file. Showing tvRestart is what exposes the way to choose again.
     */
    private void setUploadPic(String path) {
        mIdCardPicPath = path;
        GlideUtils.loadUrlNoCache(this, ivMine, path);
        isUploadPic = true;
        tvRestart.setVisibility(View.VISIBLE);
    }

    /**
     * The text fields are read at this moment, so edits made after validation but before the video
     * returns are what get sent back. VIDEO_PATH and FIRST_PIC_PATH come from the arguments, not
     * from the fields.
     */
    private void setResultData(String mMp4Path, String mFirstPicPath) {
        Intent intent = new Intent();
        intent.putExtra(NAME, etName.getText().toString());
        intent.putExtra(PHONE, etPhone.getText().toString());
        intent.putExtra(ALIPAY_NAME, etAliPayName.getText().toString());
        intent.putExtra(ADDRESS, etAddress.getText().toString());
        intent.putExtra(ID_CARD_PIC_PATH, mIdCardPicPath);
        intent.putExtra(VIDEO_PATH, mMp4Path);
        intent.putExtra(FIRST_PIC_PATH, mFirstPicPath);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_online;
    }

    /**
     * This screen has no presenter or connector and returns null for both.
     */
    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onBindView(Bundle mSavedInstanceState) {

    }


    /**
     * Fields are checked in a fixed order: name (2 to 15 characters), phone, Alipay account (5 to
     * 100 characters), address (5 to 100 characters), then the photo. The first failure shows a
     * toast and returns false. For example, a one-character name stops at the name check even if
     * the phone is also empty.
     */
    private boolean checkInfo() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        String aliPayName = etAliPayName.getText().toString();
        // The pattern requires 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 0, then nine more
        // digits. So "13812345678" passes, while "16012345678" fails at its second digit.
        String regExp = "^1(3|4|5|7|8|0)[0-9]{9}$";
        if (name.length() == 0) {
            ToastUtils.show("请输入姓名");
            return false;
        } else if (name.length() < 2) {
            ToastUtils.show("姓名至少2字数");
            return false;
        } else if (name.length() > 15) {
            ToastUtils.show("姓名不可超出15字数");
            return false;
        } else if (phone.length() == 0) {
            ToastUtils.show("请输入手机号");
            return false;
        } else {
            if (phone.length() > 0) {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(phone);
                // find works as a full match here because the pattern is anchored with ^ and $.
                if (!m.find()) {
                    ToastUtils.show("请输入正确的手机号");
                    return false;
                }
            }

        }

        if (aliPayName.length() == 0) {
            ToastUtils.show("请输入支付宝账号");
            return false;
        } else if (aliPayName.length() < 5) {
            ToastUtils.show("支付宝账号至少5字数");
            return false;
        } else if (aliPayName.length() > 100) {
            ToastUtils.show("支付宝账号不可超出50字数");
            return false;
        }

        if (address.length() == 0) {
            ToastUtils.show("请输入奖品邮寄地址");
            return false;
        } else if (address.length() < 5) {
            ToastUtils.show("奖品邮寄地址至少5字数");
            return false;
        } else if (address.length() > 100) {
            ToastUtils.show("奖品邮寄地址不可超出100字数");
            return false;
        }


        if (!isUploadPic) {
            ToastUtils.show("请上传手持身份证照片");
            return false;
        }

        return true;
    }

    /**
     * On API 23 and above, the chooser opens only if read-storage permission is already granted;
     * otherwise the permission is requested with code 2 and nothing else happens here.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            } else {
                startChooseActivity();
            }
        } else {
            startChooseActivity();
        }
    }


    /**
     * Any video MIME type from an openable source is accepted, and the chooser's result comes back
     * under REQUEST_VIDEO_TRIMMER.
     */
    private void startChooseActivity() {
        Intent intent = new Intent();
        intent.setTypeAndNormalize("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), REQUEST_VIDEO_TRIMMER);
    }

    /**
     * The Uri is turned into a filesystem path, and the method stops with a toast if the path is
     * null, empty or names a file that does not exist. Only then does the trimmer start, with 60
     * as during_max_time.
     */
    private void startTrimActivity(@NonNull Uri uri) {
        String path = FileUtils.getPath(this, uri);
        if (path == null || "".equals(path)) {
            ToastUtils.show("请选择有效视频");
            return;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.show("请选择有效视频");
                return;
            }
        }
        Intent intent = new Intent(SignUpOnlineActivity.this, TrimmerActivity.class);
        intent.putExtra("extra_video_path", FileUtils.getPath(this, uri));
        intent.putExtra("during_max_time", 60);
        startActivityForResult(intent, REQUEST_TRIMMER_ACTIVITY);
    }


    /**
     * The paths are stored on the activity before being returned, so they are already set when
     * setResultData calls back().
     */
    private void onChoiceLocalVideoResult(String mVideoPath, String mFirstPicPath) {
        videoPath = mVideoPath;
        firstPicPath = mFirstPicPath;
        setResultData(mVideoPath, mFirstPicPath);
    }

    /**
     * This is called back from ChangePicDialog through OnChoicePicListener. The camera screen
     * returns the saved file path in IMG_SAVE_PATH under REQUEST_TAKE_PHOTO.
     */
    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putExtra("CAMERA_QUALITY", 2000000);
        intent.putExtra("CAMERA_MODE", 257);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Limiting the selection to one picture is what lets onActivityResult take only the first
     * entry of the list.
     */
    @Override
    public void onChoicePic() {
        Intent intent = new Intent(this, SelectPictureActivity.class);
        intent.putExtra("intent_max_num", 1);
        startActivityForResult(intent, REQUEST_CHOICE_PIC);
    }

    /**
     * A bottom sheet with two items; subclasses supply what each item does. The dialog dismisses
     * itself after either item is tapped.
     */
    private abstract class ChoiceVideoDialog extends BaseBottomItemDialog {

        public ChoiceVideoDialog(Context context) {
            super(context);
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>();
            list.add(new ItemBean("本地上传", 0));
            list.add(new ItemBean("拍摄", 1));
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean mBean, int position) {
            // The positions follow the order of the items in initData: 0 is local upload and 1 is
            // shooting a video.
            if (position == 0) {
                onLocalVideoClick();
            } else if (position == 1) {
                onShootClick();
            }
            dismiss();
        }

        protected abstract void onLocalVideoClick();

        protected abstract void onShootClick();

    }

}
