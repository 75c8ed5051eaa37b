// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): a filter group, plain Java on the bitmap's pixels.
package c.f.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Sub-filters, applied in the order they were added. */
    public List<SubFilter> a = new ArrayList<>();

    public a_2() {
    }

    public a_2(String name) {
    }

    /**
     * Applies the sub-filters to the bitmap's pixels in place and returns the same bitmap. An
     * immutable bitmap makes setPixels throw IllegalStateException.
     */
    public Bitmap a(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter filter : a) {
            filter.apply(pixels, width, height);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
