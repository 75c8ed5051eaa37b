// The host's stand-in for RenderScript's computation: Robolectric runs RenderScript with its native
// calls doing nothing, so this shadow blurs the input allocation's bitmap into the output's, a
// separable gaussian of the given radius on the A, R, G and B channels.
package host.renderscript;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    private Allocation input;
    private float radius = 5;

    @Implementation
    protected void setInput(Allocation ain) {
        input = ain;
    }

    @Implementation
    protected void setRadius(float radius) {
        // Any radius is kept here, while RenderScript throws unless it is above 0 and at most 25.
        this.radius = radius;
    }

    @Implementation
    protected void forEach(Allocation aout) {
        Bitmap in = ((ShadowAllocation) Shadow.extract(input)).bitmap;
        Bitmap out = ((ShadowAllocation) Shadow.extract(aout)).bitmap;
        int width = in.getWidth(), height = in.getHeight();
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);
        // Gaussian weights over -r..r, with sigma a third of the radius.
        int r = (int) Math.ceil(radius);
        float sigma = radius / 3;
        float[] weights = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
            sum += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        pixels = pass(pass(pixels, width, height, weights, 1, width), width, height, weights, width, 1);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Blurs along one direction: step is the index distance to the next pixel along it, line the
     * distance to the next line. Pixels beyond the edge repeat the edge pixel.
     */
    private static int[] pass(int[] src, int width, int height, float[] weights, int step, int line) {
        int length = step == 1 ? width : height, lines = step == 1 ? height : width, r = weights.length / 2;
        int[] dst = new int[src.length];
        for (int l = 0; l < lines; l++) {
            for (int p = 0; p < length; p++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int c = src[l * line + Math.max(0, Math.min(length - 1, p + k)) * step];
                    float w = weights[k + r];
                    a += w * (c >>> 24);
                    red += w * (c >> 16 & 255);
                    green += w * (c >> 8 & 255);
                    blue += w * (c & 255);
                }
                dst[l * line + p * step] = Math.round(a) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
            }
        }
        return dst;
    }
}
