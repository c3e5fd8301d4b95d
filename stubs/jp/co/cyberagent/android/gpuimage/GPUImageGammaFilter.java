// Stand-in for GPUImage's GPUImageGammaFilter: each colour channel c (0..1) becomes c^gamma.
package jp.co.cyberagent.android.gpuimage;

/**
 * Alpha is kept; with gamma 2, for example, channel value 128 becomes 64.
 */
public class GPUImageGammaFilter extends GPUImageFilter {

    private final float gamma;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    void apply(int[] in, int[] out, int width, int height) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp((float) (255 * Math.pow(i / 255.0, gamma)));
        }
        for (int i = 0; i < in.length; i++) {
            int p = in[i];
            out[i] = (p & 0xff000000) | table[(p >> 16) & 0xff] << 16 | table[(p >> 8) & 0xff] << 8 | table[p & 0xff];
        }
    }
}
