// The host's stand-in for RenderScript's computation: Robolectric runs RenderScript with its native
// calls doing nothing, so this shadow keeps an Allocation's bitmap and copies its pixels out.
package host.renderscript;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Each Allocation keeps the bitmap it was made from, and copyTo copies that bitmap's current
 * pixels into b, where Allocation copies its own contents.
 */
@Implements(Allocation.class)
public class ShadowAllocation {
    Bitmap bitmap;

    @Implementation
    protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation allocation = reflector(AllocationReflector.class).createFromBitmap(rs, b);
        ((ShadowAllocation) Shadow.extract(allocation)).bitmap = b;
        return allocation;
    }

    @Implementation
    protected void copyTo(Bitmap b) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        b.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @ForType(Allocation.class)
    interface AllocationReflector {
        @Static
        @Direct
        Allocation createFromBitmap(RenderScript rs, Bitmap b);
    }
}
