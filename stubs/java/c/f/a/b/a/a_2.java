// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): brightness, added to each channel.
package c.f.a.b.a;

import c.f.a.b.SubFilter;

public class a_2 extends SubFilter {
    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p >>> 24, (p >> 16 & 255) + brightness, (p >> 8 & 255) + brightness, (p & 255) + brightness);
        }
    }
}
