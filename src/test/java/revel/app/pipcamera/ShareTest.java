/*
 * Tests the share screen reached through the editor's save button. share() puts a 300 by 200
 * picture in the editor, can block the save, clicks btn4 and follows to ShareActivity.
 * savesAndShares checks the saved file against MainActivity.sharedBitmap and checks that every
 * share button sends exactly those bytes through the provider's content URI. unsavedDoesNotShare
 * checks that a failed save blocks sharing.
 */
package revel.app.pipcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private ShareActivity share(boolean blocked) throws Exception {
        // Marks external storage as mounted, so code that checks the storage state finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity editor = Host.editor(Host.picture(300, 200));
        if (blocked) {
            // A plain file named PipCamera takes the folder's place, so no folder of that name can
            // be made for the save.
            new File(Environment.getExternalStorageDirectory(), "PipCamera").createNewFile();
        }
        editor.findViewById(R.id.btn4).performClick();
        ShareActivity share = Host.follow(editor, ShareActivity.class);
        // Clears what the editor and save started, so each button check below reads only what its
        // own click starts.
        shadowOf(share).clearNextStartedActivities();
        return share;
    }

    /**
     * Adds up the red, green and blue differences and ignores alpha. (40,120,200) against
     * (50,125,200) sums to 15, which counts as near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 30;
    }

    @Test
    public void savesAndShares() throws Exception {
        ShareActivity share = share(false);
        assertEquals("save Image", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "PipCamera").listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap made = MainActivity.sharedBitmap;
        Bitmap read = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(made.getWidth(), read.getWidth());
        assertEquals(made.getHeight(), read.getHeight());
        assertTrue(near(Color.rgb(40, 120, 200), read.getPixel(5, 5)));
        // Samples every 17th pixel from 5. A 300 by 200 image gives 18 by 12 = 216 samples, and
        // fewer than 20 may differ, which allows for a lossy save.
        int off = 0;
        for (int x = 5; x < made.getWidth(); x += 17) {
            for (int y = 5; y < made.getHeight(); y += 17) {
                off += near(made.getPixel(x, y), read.getPixel(x, y)) ? 0 : 1;
            }
        }
        assertTrue(off < 20);
        int[] buttons = {R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44};
        // The second button's send intent names no package, so it is not limited to one app.
        String[] apps = {"com.whatsapp", null, "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < 4; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(apps[i], send.getPackage());
            // Without the read grant, the receiving app could not open the content URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("revel.app.pipcamera.provider", uri.getAuthority());
            // The stream must match the saved file byte for byte, so every button shares that
            // exact file.
            try (InputStream in = share.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
        share.findViewById(R.id.home).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsavedDoesNotShare() throws Exception {
        ShareActivity share = share(true);
        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btn22).performClick();
        assertEquals("First Save Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
