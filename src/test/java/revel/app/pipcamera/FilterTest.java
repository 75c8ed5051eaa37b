/*
 * Robolectric tests of the filter row that btn3 opens in the editor: they compare thumbnails and
 * the main and inner pictures before and after taps, reading the row as the first child of
 * thumbnailList's first child.
 */
package revel.app.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.picker.ImageGridAdapter;
import app.picker.ImageLists;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    @Before
    public void nothingSelected() {
        // selectedPosition is static, so a position chosen in one test would make the same tap do
        // nothing in the next.
        ImageGridAdapter.selectedPosition = -1;
    }

    // btn3 lists 16 distinct renderings; a tap filters the unfiltered picture; the selected one again does nothing.
    @Test
    public void filterJob() throws Exception {
        MainActivity editor = Host.editor(Host.picture(200, 160));
        // Copied before any tap, so the unfiltered pixels stay available for comparison.
        Bitmap original = editor.mainView.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Bitmap inner = editor.innerView.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        editor.findViewById(R.id.btn3).performClick();
        ViewGroup row = row(editor);
        assertTrue(row.isShown());
        assertEquals(16, row.getChildCount());
        int size = row.getChildAt(0).getLayoutParams().width;
        List<Bitmap> seen = new ArrayList<>();
        // The unfiltered picture at thumbnail size is added first, so no thumbnail may equal it or
        // any earlier one; the 16th is checked against 16 bitmaps.
        seen.add(Bitmap.createScaledBitmap(original, size, size, false));
        for (int i = 0; i < 16; i++) {
            Bitmap thumbnail = ((BitmapDrawable) ((ImageView) row.getChildAt(i)).getDrawable()).getBitmap();
            for (Bitmap other : seen) {
                assertFalse("thumbnail " + i, thumbnail.sameAs(other));
            }
            seen.add(thumbnail);
        }
        row.getChildAt(2).performClick();
        // Position 2 changes the main picture and leaves the inner one as it was.
        assertFalse(editor.mainView.getBitmap().sameAs(original));
        assertTrue(editor.innerView.getBitmap().sameAs(inner));
        row.getChildAt(5).performClick();
        Bitmap shown = editor.mainView.getBitmap();
        // The expected bitmap is built from the unfiltered copy, not from the result of position
        // 2.
        assertTrue(shown.sameAs(ImageLists.loadedHolders.get(5).filter.a(original)));
        row.getChildAt(5).performClick();
        // Same object: tapping the selected thumbnail again leaves the bitmap in place.
        assertSame(shown, editor.mainView.getBitmap());
    }

    // After the Background toggle (viewIndex 1) a tap filters the inner picture, not the background.
    @Test
    public void toggleFiltersInnerPicture() throws Exception {
        MainActivity editor = Host.editor(Host.picture(200, 160));
        Bitmap background = editor.mainView.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        Bitmap inner = editor.innerView.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        editor.findViewById(R.id.backgroundimg).performClick();
        editor.findViewById(R.id.btn3).performClick();
        row(editor).getChildAt(3).performClick();
        assertFalse(editor.innerView.getBitmap().sameAs(inner));
        assertTrue(editor.mainView.getBitmap().sameAs(background));
    }

    private static ViewGroup row(MainActivity editor) {
        return (ViewGroup) ((ViewGroup) editor.thumbnailList.getChildAt(0)).getChildAt(0);
    }
}
