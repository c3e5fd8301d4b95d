// Stand-in for GPUImage's GPUImageSharpenFilter: each pixel gains sharpness times its difference from its four neighbours.
package jp.co.cyberagent.android.gpuimage;

/**
 * Edge pixels stand in for their missing neighbours, and alpha is kept; with sharpness 1, a centre
 * of 100 and a neighbour sum of 360 give 140.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {

    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    void apply(int[] in, int[] out, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int up = in[Math.max(y - 1, 0) * width + x];
                int down = in[Math.min(y + 1, height - 1) * width + x];
                int left = in[y * width + Math.max(x - 1, 0)];
                int right = in[y * width + Math.min(x + 1, width - 1)];
                int p = in[i];
                int result = p & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int c = (p >> shift) & 0xff;
                    int around = ((up >> shift) & 0xff) + ((down >> shift) & 0xff)
                            + ((left >> shift) & 0xff) + ((right >> shift) & 0xff);
                    result |= clamp(c * (1 + 4 * sharpness) - sharpness * around) << shift;
                }
                out[i] = result;
            }
        }
    }
}
