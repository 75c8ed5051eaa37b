// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): saturation, each channel moved from the pixel's grey by 1 + level (a level of -1 or
// less leaves grey).
package c.f.a.b.a;

import c.f.a.b.SubFilter;

public class d_2 extends SubFilter {
    private final float factor;

    public d_2(float level) {
        this.factor = Math.max(0, 1 + level);
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            float grey = 0.299F * r + 0.587F * g + 0.114F * b;
            pixels[i] = argb(p >>> 24, grey + (r - grey) * factor, grey + (g - grey) * factor, grey + (b - grey) * factor);
        }
    }
}
