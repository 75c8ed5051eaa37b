/*
 * Pairs a bitmap, null until set, with its own c.f.a.b.a_2 instance.
 */
package app.picker;

import android.graphics.Bitmap;

public class ImageHolder {
    public Bitmap bitmap = null;
    public c.f.a.b.a_2 filter = new c.f.a.b.a_2();

    public ImageHolder() {

    }
}
