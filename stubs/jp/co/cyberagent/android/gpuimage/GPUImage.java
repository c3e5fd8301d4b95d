// Stand-in for GPUImage's GPUImage (1.x API): applies a filter to a bitmap, on the CPU instead of the GPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A new bitmap: the image with the filter applied (a plain copy without a filter). */
    public Bitmap getBitmapWithFilterApplied() {
        if (filter == null) {
            return image.copy(Bitmap.Config.ARGB_8888, true);
        }
        return filter.apply(image);
    }
}
