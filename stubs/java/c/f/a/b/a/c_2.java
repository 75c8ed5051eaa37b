// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): contrast, each channel scaled about middle grey (128).
package c.f.a.b.a;

import c.f.a.b.SubFilter;

public class c_2 extends SubFilter {
    private final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p >>> 24, ((p >> 16 & 255) - 128) * contrast + 128,
                    ((p >> 8 & 255) - 128) * contrast + 128, ((p & 255) - 128) * contrast + 128);
        }
    }
}
