/*
 * Robolectric tests of the editor screen, each opened through Host.editor with a two-colour
 * picture. They check results in pixels: the frame an option loads and where the inner picture
 * lands, blur on each picture, the collage sent to the share screen, which panel shows, and
 * blurBitmap's radius limits. Drag and pinch gestures are built from raw MotionEvents and checked
 * by drawing the view into a bitmap.
 */
package revel.app.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private static final int BLUE = Color.rgb(40, 120, 200), YELLOW = Color.rgb(230, 180, 40);
    /**
     * Event clock for send: each event is 20 ms after the last, so gestures see time move forward.
     */
    private long time;

    @Test
    public void frameOptionLoadsItsFrameAtItsPoint() throws Exception {
        MainActivity editor = Host.editor(Host.picture(400, 300));
        editor.findViewById(R.id.btn1).performClick();
        // Before option 5 is chosen, the frame bitmap lacks this colour at (45, 100).
        assertNotEquals(0xFF8E24AA, frame(editor).getPixel(45, 100));
        editor.findViewById(R.id.setimage5).performClick();
        // settle lets the frame load and its result post before the pixel is read.
        Host.settle();
        assertEquals(0xFF8E24AA, frame(editor).getPixel(45, 100));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.innerView.getLayoutParams();
        // Integer arithmetic as the assertion states it: 311 * 109 / 706 = 48 and 352 * 223 / 1000
        // = 78.
        assertEquals(311 * 109 / 706, params.leftMargin);
        assertEquals(352 * 223 / 1000, params.topMargin);
    }

    @Test
    public void blurReleaseBlursBackgroundThenInnerPicture() throws Exception {
        MainActivity editor = Host.editor(Host.picture(400, 300));
        editor.findViewById(R.id.btn2).performClick();
        assertEquals(View.VISIBLE, editor.blurLayout.getVisibility());
        // Unblurred, the pixel just left of the yellow half is pure blue; a release at progress 10
        // must mix the two.
        assertFalse(mixed(editor.mainView.getImageBitmap()));
        release(editor, 10);
        assertTrue(mixed(editor.mainView.getImageBitmap()));
        // backgroundimg switches the blur target to the inner picture, which stays unblurred until
        // its own release.
        editor.findViewById(R.id.backgroundimg).performClick();
        assertFalse(mixed(editor.innerView.getImageBitmap()));
        release(editor, 10);
        assertTrue(mixed(editor.innerView.getImageBitmap()));
    }

    @Test
    public void dragMovesThePicture() throws Exception {
        PanZoomViewDraw view = Host.editor(Host.picture(400, 300)).mainView;
        int edge = edge(draw(view));
        send(view, MotionEvent.ACTION_DOWN, 250, 100);
        send(view, MotionEvent.ACTION_MOVE, 150, 100);
        send(view, MotionEvent.ACTION_UP, 150, 100);
        // A 100 px drag to the left moves the first yellow column on row 10 by 100, within 1 px.
        assertEquals(edge - 100, edge(draw(view)), 1);
    }

    @Test
    public void collageCapturesTheSaveLayoutAndOpensSharing() throws Exception {
        MainActivity editor = Host.editor(Host.picture(400, 300));
        editor.findViewById(R.id.btn4).performClick();
        Bitmap collage = MainActivity.sharedBitmap;
        // Pixels of the captured collage at fixed points must hold the picture's blue and yellow
        // and one opaque colour at (119, 185).
        assertEquals(BLUE, collage.getPixel(5, 5));
        assertEquals(0xFFE53935, collage.getPixel(119, 185));
        assertEquals(BLUE, collage.getPixel(130, 127));
        assertEquals(YELLOW, collage.getPixel(245, 127));
        assertEquals(ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelsShowOneAtATimeBackReturnsAndBack1Closes() throws Exception {
        MainActivity editor = Host.editor(Host.picture(400, 300));
        editor.findViewById(R.id.btn1).performClick();
        // Panel order is menuLayout, scrollView, blurLayout, filterLayout, so 0100 means only
        // scrollView shows.
        assertEquals("0100", panels(editor));
        editor.findViewById(R.id.btn2).performClick();
        assertEquals("0010", panels(editor));
        editor.findViewById(R.id.btn3).performClick();
        assertEquals("0001", panels(editor));
        // A full back press, down then up, returns to the menu without finishing; only back1 ends
        // the screen.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("1000", panels(editor));
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.back1).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void eachOptionSelectsItsFrame() throws Exception {
        MainActivity editor = Host.editor(Host.picture(40, 30));
        // setimageN selects frame index n - 1, so setimage31 gives 30 and setimage1 gives 0.
        for (int n = 31; n >= 1; n--) {
            editor.findViewById(editor.getResources().getIdentifier("setimage" + n, "id", editor.getPackageName())).performClick();
            assertEquals(n - 1, MainActivity.selectedFrame);
        }
        Host.settle();
    }

    @Test
    public void blurRadiusIsKeptWithinPointOneTo25() throws Exception {
        MainActivity editor = Host.editor(Host.picture(40, 30));
        Bitmap picture = Host.picture(60, 60);
        Bitmap least = editor.blurBitmap(picture, 0.1f), most = editor.blurBitmap(picture, 25);
        assertFalse(least.sameAs(most));
        // Radii at or below zero act like 0.1 and those above 25 act like 25, while 0.1 and 25
        // differ.
        assertTrue(editor.blurBitmap(picture, 0).sameAs(least));
        assertTrue(editor.blurBitmap(picture, -3).sameAs(least));
        assertTrue(editor.blurBitmap(picture, 40).sameAs(most));
    }

    @Test
    public void panAndZoomKeepThePictureOverTheWholeView() throws Exception {
        PanZoomViewDraw view = Host.editor(Host.picture(400, 300)).mainView;
        draw(view);
        pinch(view, 90, 150);
        assertTrue(view.scaleFactor > view.minScale * 1.2f);
        // Huge drags both ways must still leave the picture over every corner, so panning is
        // bounded.
        for (int d : new int[] {-100000, 100000}) {
            send(view, MotionEvent.ACTION_DOWN, 160, 160);
            send(view, MotionEvent.ACTION_MOVE, 160 + d, 160 + d);
            send(view, MotionEvent.ACTION_UP, 160 + d, 160 + d);
            covered(view);
        }
        pinch(view, 150, 86);
        // Narrowing to 86 px leaves scaleFactor below minScale right after the gesture; the draw
        // inside covered must bring it back to exactly minScale.
        assertTrue(view.scaleFactor < view.minScale);
        covered(view);
        assertEquals(view.minScale, view.scaleFactor, 0);
    }

    private static Bitmap frame(MainActivity editor) {
        return ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
    }

    private static boolean mixed(Bitmap picture) {
        // On a 400 by 300 picture, x = 199 is the last blue column and y = 10 lies above the bar,
        // so red is 40 untouched and lands strictly between 40 and 230 only once yellow bleeds in.
        int red = Color.red(picture.getPixel(199, 10));
        return red > 40 && red < 230;
    }

    private static void release(MainActivity editor, int progress) {
        SeekBar bar = editor.findViewById(R.id.blur_radius);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static String panels(MainActivity editor) {
        String shown = "";
        for (View panel : new View[] {editor.menuLayout, editor.scrollView, editor.blurLayout, editor.filterLayout}) {
            shown += panel.getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown;
    }

    private static Bitmap draw(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /**
     * Scans row 10 from left to right for the first exact yellow pixel; if there is none it runs
     * off the bitmap and throws.
     */
    private static int edge(Bitmap drawn) {
        int x = 0;
        while (drawn.getPixel(x, 10) != YELLOW) x++;
        return x;
    }

    private static void covered(View view) {
        Bitmap drawn = draw(view);
        int w = drawn.getWidth() - 1, h = drawn.getHeight() - 1;
        for (int corner : new int[] {drawn.getPixel(0, 0), drawn.getPixel(w, 0), drawn.getPixel(0, h), drawn.getPixel(w, h)}) {
            // An opaque pixel at each corner is taken as the picture still filling the view.
            assertEquals(255, Color.alpha(corner));
        }
    }

    private void pinch(View view, int from, int to) {
        send(view, MotionEvent.ACTION_DOWN, 160 - from, 160);
        // POINTER_DOWN shifted by pointer index 1 adds the second finger; both fingers sit on y =
        // 160, 2 * from apart around x = 160.
        send(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160 - from, 160, 160 + from, 160);
        for (int i = 1; i <= 10; i++) {
            // Ten linear steps; going from 90 to 150, the first step gives 90 + 60 * 1 / 10 = 96.
            int span = from + (to - from) * i / 10;
            send(view, MotionEvent.ACTION_MOVE, 160 - span, 160, 160 + span, 160);
        }
        send(view, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160 - to, 160, 160 + to, 160);
        send(view, MotionEvent.ACTION_UP, 160 - to, 160);
    }

    private void send(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
