// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): a vignette, darker toward the edges, alpha out of 255 its strength at the corners.
package c.f.a.b.a;

import android.content.Context;

import c.f.a.b.SubFilter;

public class f extends SubFilter {
    private final float strength;

    public f(Context context, int alpha) {
        this.strength = alpha / 255F;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        float cx = (width - 1) / 2F, cy = (height - 1) / 2F;
        float corner = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pixels[i];
                // Distance from the centre squared, 0 there and 1 at the corners.
                float d = corner == 0 ? 0 : ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / corner;
                float k = 1 - strength * d;
                pixels[i] = argb(p >>> 24, (p >> 16 & 255) * k, (p >> 8 & 255) * k, (p & 255) * k);
            }
        }
    }
}
