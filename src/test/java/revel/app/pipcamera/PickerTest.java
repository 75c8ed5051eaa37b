/*
 * Drives the image-selection screen with Robolectric, starting from the app's launch: open()
 * reaches it, and each test taps the gallery or camera button and then plays the system's part.
 * tap() clicks and hands off to answer(), which reads the permission request the screen started,
 * records the grant or denial, delivers the answer and returns whatever the screen started next.
 * editor() then returns a picture or photo to the screen and follows it to MainActivity. The field
 * select holds the screen every helper acts on, so open() must run first in each test.
 */
package revel.app.pipcamera;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import app.picker.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private SelectImage_Activity select;

    @Test
    public void galleryPictureOpensEditorShowingIt() throws Exception {
        open(true);
        IntentForResult picker = tap(R.id.gallery, 2, WRITE_EXTERNAL_STORAGE, true);
        // The screen may use either picker action, so both are accepted.
        assertTrue(picker.intent.getAction().matches(".*(GET_CONTENT|PICK)"));
        assertEquals("image/*", picker.intent.getType());
        Bitmap picture = Host.picture(160, 120);
        File file = new File(select.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity editor = editor(picker, new Intent().setData(Uri.fromFile(file)));
        // PNG is lossless, so an exact pixel comparison is expected, and both editor views must
        // show the same picture.
        assertTrue(picture.sameAs(editor.mainView.getBitmap()));
        assertTrue(picture.sameAs(editor.innerView.getBitmap()));
    }

    @Test
    public void cameraPhotoOpensEditorShowingItUpright() throws Exception {
        open(true);
        // The camera asks with request code 1 for CAMERA, while the gallery asks with code 2 for
        // WRITE_EXTERNAL_STORAGE.
        IntentForResult camera = tap(R.id.camera, 1, CAMERA, true);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A photo taken sideways (EXIF: turn 90), written where the camera was told.
        File taken = new File(select.getCacheDir(), "taken.jpg");
        try (OutputStream out = new FileOutputStream(taken)) {
            Host.picture(120, 80).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(taken.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = select.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(taken.toPath()));
        }
        Bitmap shown = editor(camera, null).mainView.getBitmap();
        // The 120 by 80 photo turned a quarter turn clockwise becomes 80 wide and 120 tall. Source
        // pixel (x, y) lands at (79 - y, x), so shown (10, 10) comes from source (10, 69). The
        // near() tolerance absorbs JPEG loss.
        assertEquals(80, shown.getWidth());
        assertEquals(120, shown.getHeight());
        near(Color.rgb(40, 120, 200), shown.getPixel(10, 10)); // the photo's left, now on top
        near(Color.rgb(200, 40, 60), shown.getPixel(40, 30)); // its bar, now upright
        near(Color.rgb(230, 180, 40), shown.getPixel(10, 110));
    }

    @Test
    public void denialShowsMessageAndOpensNothing() throws Exception {
        // Storage is denied at the splash, and the toast count is read only afterwards, so the
        // splash's own messages are not counted.
        open(false);
        int shown = ShadowToast.shownToastCount();
        // Right after opening, the screen has a pending request with code 100 for
        // READ_EXTERNAL_STORAGE; denying it must start nothing.
        assertNull(answer(100, READ_EXTERNAL_STORAGE, false));
        assertNull(tap(R.id.gallery, 2, WRITE_EXTERNAL_STORAGE, false));
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Once Android wants a reason, the next tap explains first and its OK asks again.
        shadowOf(select.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        assertNull(tap(R.id.gallery, 2, WRITE_EXTERNAL_STORAGE, false));
        select.findViewById(R.id.gallery).performClick();
        assertNull(shadowOf(select).peekNextStartedActivityForResult());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        assertNull(answer(2, WRITE_EXTERNAL_STORAGE, false));
        assertNull(tap(R.id.camera, 1, CAMERA, false));
        assertEquals(shown + 4, ShadowToast.shownToastCount());
    }

    @Test
    public void cancelledResultsOpenNothing() throws Exception {
        open(true);
        IntentForResult picker = tap(R.id.gallery, 2, WRITE_EXTERNAL_STORAGE, true);
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(picker.intent, shadowOf(select).getNextStartedActivity());
        IntentForResult camera = tap(R.id.camera, 1, CAMERA, true);
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(camera.intent, shadowOf(select).getNextStartedActivity());
    }

    /** From the app's start, storage allowed at the splash or not, to the selection screen. */
    private void open(boolean allow) throws Exception {
        // These flags are static, so without this reset they would keep whatever an earlier test
        // left in them.
        ImagePicker.cameraPermissionGranted = ImagePicker.showRationale = false; // a fresh process
        StartActivity start = Host.follow(Host.launch(allow), StartActivity.class);
        start.findViewById(R.id.start).performClick();
        select = Host.follow(start, SelectImage_Activity.class);
    }

    private IntentForResult tap(int button, int code, String permission, boolean allow) {
        select.findViewById(button).performClick();
        return answer(code, permission, allow);
    }

    /** Answers the permission request as the system would; returns what the screen started then. */
    private IntentForResult answer(int code, String permission, boolean allow) {
        IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(code, request.requestCode);
        assertArrayEquals(new String[] {permission}, request.intent.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(select).clearNextStartedActivities();
        if (allow) {
            // The grant is recorded before the result arrives, so a checkSelfPermission made by
            // the screen's callback agrees with the reported result.
            shadowOf(select.getApplication()).grantPermissions(permission);
        }
        // The result array uses 0 for PERMISSION_GRANTED and -1 for PERMISSION_DENIED, as the
        // system's answer does.
        shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {permission})
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {allow ? 0 : -1}));
        return shadowOf(select).getNextStartedActivityForResult();
    }

    /**
     * answer may be null, as for the camera, whose result carries no intent.
     */
    private MainActivity editor(IntentForResult asked, Intent answer) throws Exception {
        shadowOf(select).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        MainActivity editor = Host.follow(select, MainActivity.class);
        Host.settle();
        return editor;
    }

    /**
     * Compares the low three bytes (blue, green, then red) with a tolerance of 12 each and ignores
     * alpha. For example, 0x28 against 0x30 differs by 8 and passes.
     */
    private static void near(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 255, actual >> shift & 255, 12);
        }
    }
}
