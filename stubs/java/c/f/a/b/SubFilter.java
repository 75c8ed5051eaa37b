// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): the common type of the sub-filters a group holds.
package c.f.a.b;

public abstract class SubFilter {
    /** Changes the ARGB pixels of a width by height picture in place. */
    public abstract void apply(int[] pixels, int width, int height);

    /** Packs the channels into one ARGB pixel, each kept within 0 to 255. */
    protected static int argb(int alpha, float red, float green, float blue) {
        return alpha << 24 | clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
    }

    protected static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
