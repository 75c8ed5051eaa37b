// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): a colour (each channel 0 to 1) blended over the picture, depth out of 255 its
// strength.
package c.f.a.b.a;

import c.f.a.b.SubFilter;

public class b_2 extends SubFilter {
    private final float strength, red, green, blue;

    public b_2(int depth, float red, float green, float blue) {
        this.strength = depth / 255F;
        this.red = red * 255;
        this.green = green * 255;
        this.blue = blue * 255;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            pixels[i] = argb(p >>> 24, r + (red - r) * strength, g + (green - g) * strength, b + (blue - b) * strength);
        }
    }
}
