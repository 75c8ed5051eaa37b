package app.picker;

import android.graphics.Bitmap;

/**
 * Receives the chosen grid item's options and bitmap.
 */
public interface ImageLoadCallback {
    void onBitmapLoaded(c.f.a.b.a_2 displayOptions, Bitmap bitmap);
}
