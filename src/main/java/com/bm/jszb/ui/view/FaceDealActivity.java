/*
 * Lets the user adjust a photo, loaded from a path in the Intent, with three radio-selected tools
 * that share one SeekBar: a face-slimming warp, a gamma filter and a sharpen filter.
 * onCheckedChanged resets the preview to the untouched bitmap and installs a
 * MyOnSeekBarChangeListener for the chosen tool. Moving the slider updates the label, and for
 * gamma and sharpen also the preview. Releasing the thumb commits the result into smallBit.
 * Slimming runs in SmallFace on a background thread, which finds faces in a copy of bitmap and
 * warps radially around each face centre. The right header button saves smallBit and returns its
 * file path as the activity result.
 */
package com.bm.jszb.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.bean.STBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.ImageUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.math.BigDecimal;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 *
 * 瘦脸页面
 */
public class FaceDealActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key whose value onBindView decodes; callers must pass a path to a decodable
     * image.
     */
    public static final String PIC_PATH = "path";
    /**
     * Tool codes given to MyOnSeekBarChangeListener to choose which branch its callbacks run.
     */
    private static final int TYPE_OF_FILTER = 0; // 大小
    private static final int TYPE_OF_FAIR = 1;
    private static final int TYPE_OF_SHARPEN = 2;

    @BindView(R.id.imagePreview)
    ImageView ivPreview;

    @BindView(R.id.st_seekBar)
    SeekBar seekBar;
    @BindView(R.id.st_level)
    TextView tvLevel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomShow;
    @BindView(R.id.rg_all)
    RadioGroup rg;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rb_fair)
    RadioButton rbFair;
    @BindView(R.id.rb_sharpen)
    RadioButton rbSharpen;

    /**
     * bitmap is the unedited image that every tool starts from. smallBit holds the last committed
     * result and is what the save button writes.
     */
    private Bitmap bitmap;
    private Bitmap smallBit;

    /**
     * Created lazily in SmallFace.onPreExecute, so it stays null until the first slimming run.
     */
    private ProcessDialog loadingDialog;


    //Mesh Data
    private final int WIDTH = 20;
    private final int HEIGHT = 20;
    /**
     * A 20 by 20 grid has 21 * 21 = 441 vertices with two floats each, so verts and orig hold 882
     * values.
     */
    private final int COUNT = (WIDTH + 1) * (HEIGHT + 1);
    private final float verts[] = new float[COUNT * 2];
    private final float orig[] = new float[COUNT * 2];

    /**
     * Last committed progress per tool. indexSharpen is also the starting slider position when
     * sharpen is selected again.
     */
    private int indexFilter = 0;
    private int indexFair = 0;
    private int indexSharpen = 0;


    /**
     * Cleared when detection finds no face. After that, releasing the slimming slider only shows a
     * toast instead of running detection again.
     */
    private boolean filterOnce = true;

    /**
     * Created while the activity is constructed, so runnables posted from the worker thread run on
     * the UI thread.
     */
    private Handler handler = new Handler();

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
        // The path must decode, because copy is called directly on the result. Passing true makes
        // the ARGB_8888 copy writable.
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(PIC_PATH)).copy(Bitmap.Config.ARGB_8888, true);
        // smallBit starts as the same object, so saving without any edit writes the original
        // image.
        smallBit = bitmap;
        ivPreview.setImageBitmap(bitmap);

        rbFilter.setOnCheckedChangeListener(this);
        rbFair.setOnCheckedChangeListener(this);
        rbSharpen.setOnCheckedChangeListener(this);

        // Progress runs from 0 to 100, matching the percent shown in tvLevel.
        seekBar.setMax(100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_deal;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // Appending the current millis keeps successive saves from sharing a file name.
        String path = "showtou_" + System.currentTimeMillis();
        String filePath = FileUtil.saveBitMapToFile(this, path, smallBit, true);
        resultOK(filePath);
    }

    /**
     * Puts the saved path under IMG_SAVE_PATH, sets RESULT_OK and leaves through back().
     */
    private void resultOK(String filePath) {
        Intent intent = new Intent();
        intent.putExtra("IMG_SAVE_PATH", filePath);
        setResult(RESULT_OK, intent);
        back();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        ///方便拖动时backToOriginal
        ivPreview.setImageBitmap(bitmap);
        // Detaching first keeps the setProgress calls below from firing the previous tool's
        // listener, which for gamma or sharpen would run a filter again.
        if (isChecked) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        switch (buttonView.getId()) {
            case R.id.rb_filter:
                if (isChecked) {
                    llBottomShow.setVisibility(View.VISIBLE);
                    tvLevel.setVisibility(View.VISIBLE);
                    seekBar.setProgress(0);
                    tvLevel.setText("瘦头比例：0 %");
                    // With scale at 1 this branch shows the original bitmap. Slimming itself
                    // starts only from onStopTrackingTouch.
                    float scale = 1f;
                    if (scale == 1.0f) {
                        ivPreview.setImageBitmap(bitmap);
                    } else {
                        if (smallBit != null) {
                            ivPreview.setImageBitmap(smallBit);
                        } else {
                            new SmallFace().execute(scale);
                        }
                    }
                    seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener(TYPE_OF_FILTER));
                }
                break;
            case R.id.rb_fair:
                if (isChecked) {
                    // Fair always reopens at 50 and stores that value in indexFair, while sharpen
                    // restores its last committed value.
                    seekBar.setProgress(indexFair = 50);
                    tvLevel.setText("美颜比例：50 %");
                    llBottomShow.setVisibility(View.VISIBLE);
                    seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener(TYPE_OF_FAIR));
                }
                break;
            case R.id.rb_sharpen:
                if (isChecked) {
                    llBottomShow.setVisibility(View.VISIBLE);
                    seekBar.setProgress(indexSharpen);
                    tvLevel.setText("锐化比例：" + indexSharpen + " %");
                    seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener(TYPE_OF_SHARPEN));
                }
                break;
        }
    }

    /**
     * Gamma falls linearly as progress rises. For example, progress 0 gives 0.6 + 100 * 0.008 ≈
     * 1.4, progress 50 about 1.0, and progress 100 gives 0.6. It filters the original bitmap, so
     * successive moves do not stack.
     */
    private Bitmap getBitmapWithFilter(int progress) {
        float step = 0.007999999f;
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageGammaFilter(0.6f + (100 - progress) * step));
        Bitmap filterBit = gpuImage.getBitmapWithFilterApplied();
        return filterBit;
    }

    /**
     * Sharpness is progress * 0.025, so 0 to 100 maps to 0 to 2.5. It is always applied to the
     * original bitmap.
     */
    private Bitmap getBitmapWithSharpen(int progress) {
        float step = 0.025f;
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageSharpenFilter(progress * step));
        Bitmap sharpenBit = gpuImage.getBitmapWithFilterApplied();
        return sharpenBit;
    }

    /**
     * Runs on the SmallFace worker thread. It copies the original, asks ImageUtil for faces, warps
     * each face in place on the copy, then commits the copy and posts it to the preview.
     * fHeadScale is passed on unchanged as the warp scale.
     */
    public void faceDetectTestCase(float fHeadScale) {
        Log.i("shawn", "人脸检测中");
        // This local copy shadows the field, so the original stays untouched and each slider
        // release restarts from it.
        Bitmap bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);

        ImageUtil.FaceRects faceRects = ImageUtil.findFaceByBitmap(bitmap, 1);
        // A null result returns with the preview unchanged. onPostExecute still dismisses the
        // dialog.
        if (faceRects==null){
            return;
        }
        if (faceRects.numOfFaces > 0) {
            String s = "";
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4.0f);

            // 进行瘦脸处理
            for (int j = 0; j != faceRects.numOfFaces; ++j) {
                FaceDetector.Face f = faceRects.faces[j];
                PointF midPoint = new PointF();
                f.getMidPoint(midPoint);
                float eyeDis = f.eyesDistance();
                float fR = eyeDis / 2.0f;
                s += String.format("准确率: %g, 人脸中心 %g, %g, 眼间距: %g\n",
                        f.confidence(), midPoint.x, midPoint.y, eyeDis);

                //进行瘦脸
                Rect rect = new Rect();
                rect.contains((int) (midPoint.x - eyeDis * 1.5f), (int) (midPoint.y - eyeDis * 1.5f), (int) (midPoint.x + eyeDis * 1.5f), (int) (midPoint.y + eyeDis * 1.5f));

                float bmWidth = bitmap.getWidth();
                float bmHeight = bitmap.getHeight();
                int left = (int) ((midPoint.x - eyeDis * 1.5f - (midPoint.x + eyeDis * 1.5f)) / (bmWidth / WIDTH));
                int right = left * -1;
                int top = (int) ((midPoint.y - eyeDis * 1.5f - (midPoint.y + eyeDis * 1.5f)) / (bmWidth / HEIGHT));

                Matrix m = new Matrix();
                m.postScale(0.7f, 0.7f);
                // The warp radius is three eye distances. For example, eyes 40 px apart give a
                // radius of 120 around the face midpoint.
                float fRadius = eyeDis * 1.5f * 2;
                float fCenterX = midPoint.x;
                float fCenterY = midPoint.y;
                // Every face is warped in turn on the same copy.
                faceDetectTestCase_new(bitmap, (int) fCenterX, (int) fCenterY, (int) fRadius, fHeadScale);

            }
            // Committing here means the save button writes the slimmed copy.
            smallBit = bitmap;
            // The ImageView may only be updated on the UI thread, hence the post through handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ivPreview.setImageBitmap(bitmap);
                }
            });
        } else {
            // Disables later slimming attempts; see filterOnce.
            filterOnce = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ivPreview.setImageBitmap(bitmap);
                }
            });

            // The Toast is posted to the UI thread, since this runs on the worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "未发现人脸,换个姿势再次尝试", Toast.LENGTH_SHORT).show();
                }
            });
            Log.i("wysaid", "未发现人脸");
            // onPostExecute checks isShowing again, so the dialog is not dismissed a second time.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 脸部缩放变形
     *
     * @param bmp      图像
     * @param center_X 人脸中心
     * @param center_Y 人脸中心
     * @param radius   半径
     * @param fScale   缩放比例
     */
    private void faceDetectTestCase_new(Bitmap bmp, int center_X, int center_Y, int radius, float fScale) {

        // Inverse-maps each pixel: a pixel at distance fR from the centre takes its colour from
        // bmpOld at a new distance along the same ray. Inside real_radius = radius * fScale the
        // sample distance is fR / fScale. For example, radius 120 and fScale 0.9 give real_radius
        // 108, and a pixel 54 px out samples the point 60 px out, which pulls the face inward.
        float fAdjust = fScale;        //百分比
        float real_radius = radius * fAdjust;
        // fR1 and fR2 both equal radius - real_radius, which is 12 in the example, so the blended
        // ring runs from 108 to 132.
        float fR1 = radius - real_radius;  //计算区域半径
        float fR2 = fR1;                   //过渡区域宽度
        float fR = 0;
        int iBmpW = bmp.getWidth();        //图像宽
        int iBmpH = bmp.getHeight();        //图像高
        int iStartX = 0;    //处理起始 X 坐标
        int iStartY = 0;    //处理起始 Y 坐标
        int iEndX = iBmpW - 1;    //处理结束 X 坐标
        int iEndY = iBmpH - 1;    //处理结束 Y 坐标
        // Samples are read from this unchanged copy, so pixels already rewritten in bmp never feed
        // later samples.
        Bitmap bmpOld = bmp.copy(bmp.getConfig(), true);    //复制原始图像
        float fVecX, fVecY;
        int newX, newY;
        for (int i = iStartX; i < iEndX; i++) {
            for (int j = iStartY; j < iEndY; j++) {
                fVecX = (i - center_X);
                fVecY = (j - center_Y);
                fR = (float) Math.sqrt((float) ((i - center_X) * (i - center_X) + (j - center_Y) * (j - center_Y)));
                // Skips the exact centre, where dividing the offset by fR would divide by about
                // zero.
                if (fR < 0.01) {
                    continue;
                }
                //中心圆内的区域按比例缩放
                if (fR < real_radius) {
                    float fNewLen = 1 / fAdjust * fR;      //映射点到中心的距离
                    float fnewX = fVecX / fR * fNewLen;
                    float fnewY = fVecY / fR * fNewLen;
                    newX = (int) fnewX + center_X;
                    newY = (int) fnewY + center_Y;
                    // Clamping keeps samples near the image edges inside the bitmap, so getPixel
                    // gets valid coordinates.
                    if (newX >= iBmpW) newX = iBmpW - 1;
                    if (newX < 0) newX = 0;
                    if (newY >= iBmpH) newY = iBmpH - 1;
                    if (newY < 0) newY = 0;
                    bmp.setPixel(i, j, bmpOld.getPixel(newX, newY));
                }
                //圆外过渡处理区域 使用渐变
                else if (fR < real_radius + fR1 + fR2) {
                    float fScale1 = 1.0f * 1;
                    // fScaleParam goes from 0 to 1 across the ring, and the sample distance is
                    // fLen = real_radius + fR1 + fScaleParam * fR2. In the example, fR 108 samples
                    // 120, matching the inner zone, and fR 132 samples 132, so the warp eases back
                    // to identity at the outer edge.
                    float fScaleParam = (fR - real_radius) / (fR1 + fR2) * fScale1;
                    float fLen = fScaleParam * fR2 + real_radius + fR1;
                    float fnewX = fVecX / fR * fLen;
                    float fnewY = fVecY / fR * fLen;

                    newX = (int) fnewX + center_X;
                    newY = (int) fnewY + center_Y;
                    if (newX >= iBmpW) newX = iBmpW - 1;
                    if (newX < 0) newX = 0;
                    if (newY >= iBmpH) newY = iBmpH - 1;
                    if (newY < 0) newY = 0;
                    bmp.setPixel(i, j, bmpOld.getPixel(newX, newY));
                } else {
                    // Outside the ring each pixel is copied unchanged.
                    bmp.setPixel(i, j, bmpOld.getPixel(i, j));
                }
            }
        }
    }

    /**
     * Runs faceDetectTestCase off the UI thread, using the first parameter as the scale, and shows
     * the loading dialog around the run.
     */
    class SmallFace extends AsyncTask<Float, Void, Void> {

        @Override
        protected Void doInBackground(Float... params) {
            faceDetectTestCase(params[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Built on first use and then reused by later runs.
            if (loadingDialog == null)
                loadingDialog = new ProcessDialog(FaceDealActivity.this);
            loadingDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * A new instance is created each time a tool is checked. fairBit and sharpenBit keep the last
     * preview rendered, so releasing the thumb can commit it without filtering again.
     */
    class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        Bitmap fairBit;
        Bitmap sharpenBit;

        int type;

        public MyOnSeekBarChangeListener(int type) {
            this.type = type;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Gamma and sharpen filter the whole image again on every progress step. Slimming only
            // updates its label, because warping waits for release.
            switch (type) {
                case TYPE_OF_FILTER:
                    tvLevel.setText("瘦头比例：" + seekBar.getProgress() + " %");
                    break;
                case TYPE_OF_FAIR:

                    fairBit = getBitmapWithFilter(seekBar.getProgress());
                    ivPreview.setImageBitmap(fairBit);
                    tvLevel.setText("美颜比例：" + seekBar.getProgress() + " %");
                    break;
                case TYPE_OF_SHARPEN:
                    sharpenBit = getBitmapWithSharpen(seekBar.getProgress());
                    ivPreview.setImageBitmap(sharpenBit);
                    tvLevel.setText("锐化比例：" + seekBar.getProgress() + " %");
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            switch (type) {
                case TYPE_OF_FILTER:
                    STBean stBean = new STBean();
                    // Scale is 1 - progress * 0.002, so 0 to 100 maps 1.0 down to 0.8. For
                    // example, progress 50 gives 0.9.
                    stBean.setScale(new BigDecimal(1-seekBar.getProgress()*0.002).floatValue());
                    indexFilter = seekBar.getProgress();
                    // Only progress 0 gives exactly 1, which restores the original without running
                    // detection.
                    if(new BigDecimal(1-seekBar.getProgress()*0.002).floatValue()==1){
                        ivPreview.setImageBitmap(bitmap);
                    }else {
                        if (filterOnce) {
                            new SmallFace().execute(new BigDecimal(1-seekBar.getProgress()*0.002).floatValue());
                        } else {
                            Toast.makeText(getApplicationContext(), "未发现人脸,换个姿势再次尝试", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case TYPE_OF_FAIR:
                    indexFair = seekBar.getProgress();
                    // Filters again if no progress change happened since this listener was
                    // installed, because fairBit is then still null.
                    smallBit = fairBit != null ? fairBit : getBitmapWithFilter(seekBar.getProgress());
                    break;
                case TYPE_OF_SHARPEN:
                    indexSharpen = seekBar.getProgress();
                    // As with fair, the last rendered preview is committed if there is one;
                    // otherwise the current progress is filtered again.
                    smallBit = sharpenBit != null ? sharpenBit : getBitmapWithSharpen(seekBar.getProgress());
                    break;
            }
        }
    }

}
