/*
 * Robolectric tests of the creations screen, reached through the start screen's creation button
 * after a launch with storage allowed. open first writes the given number of pictures into the
 * PipCamera folder so the grid lists them, and tap opens a cell's dialog and waits for its
 * picture. The tests cover the dialog's three buttons, deleting a file, sharing it through a
 * chooser, and the toast for an empty folder.
 */
package revel.app.pipcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private MyCreationActivtiy screen;
    private GridView grid;

    private void open(int pictures) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "PipCamera");
        folder.mkdirs();
        for (int i = 0; i < pictures; i++) {
            // Each file holds JPEG data under a .png name and is 90 + 30 * i pixels wide, so index
            // 2 gives 2.png at 150 by 60; the width later tells which file a dialog shows.
            try (FileOutputStream out = new FileOutputStream(new File(folder, i + ".png"))) {
                Host.picture(90 + 30 * i, 60).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        StartActivity start = Host.follow(Host.launch(true), StartActivity.class);
        start.findViewById(R.id.creation).performClick();
        screen = Host.follow(start, MyCreationActivtiy.class);
        grid = screen.findViewById(R.id.PhoneImageGrid);
        // Drops what the screen started while opening, so the getNextStartedActivity call in send
        // returns the share chooser.
        shadowOf(screen).clearNextStartedActivities();
        Host.idle(100);
    }

    /** Waits for the image loader, then checks each shown thumbnail or the dialog's picture. */
    private void loaded(ImageView... views) throws InterruptedException {
        for (ImageView view : views) {
            // Up to 100 rounds: the real sleep lets loader threads run and the idle runs what they
            // post; a drawable that is still missing then fails the assertion.
            for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
                Thread.sleep(50);
                Host.idle(250);
            }
            assertNotNull(view.getDrawable());
        }
    }

    private ImageView[] thumbs() {
        ImageView[] views = new ImageView[grid.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = grid.getChildAt(i).findViewById(R.id.thumbImage);
        }
        return views;
    }

    private AlertDialog tap(int position) throws InterruptedException {
        grid.getChildAt(position).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        loaded((ImageView) dialog.findViewById(R.id.dialog_imageview));
        return dialog;
    }

    @Test
    public void deleteThroughTheDialog() throws Exception {
        open(3);
        assertEquals(3, grid.getChildCount());
        loaded(thumbs());
        // The path is read before deleting, because the delete takes it out of creations.
        File picked = new File(screen.creations.get(1));
        AlertDialog dialog = tap(1);
        ImageView shown = dialog.findViewById(R.id.dialog_imageview);
        // The list's order need not follow the file names, so the expected width comes from the
        // name: 1.png gives 90 + 30 * 1 = 120. This digit trick works only with fewer than ten
        // pictures.
        assertEquals(90 + 30 * (picked.getName().charAt(0) - '0'), shown.getDrawable().getIntrinsicWidth());
        assertEquals("Delete!", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("send", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Cancel", cancel.getText());
        cancel.performClick();
        Host.idle(100);
        assertFalse(dialog.isShowing());
        // Cancel dismissed the dialog, so the cell is tapped again before deleting.
        dialog = tap(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertFalse(picked.exists());
        // Three cells become two, and the remaining thumbnails must still load.
        assertEquals(2, grid.getChildCount());
        assertFalse(screen.creations.contains(picked.getPath()));
        loaded(thumbs());
        screen.findViewById(R.id.back2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void send() throws Exception {
        open(2);
        File picked = new File(screen.creations.get(0));
        tap(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(100);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared uri must go through the file provider rather than be a file uri, yet keep the
        // picked file's path.
        assertEquals("revel.app.pipcamera.provider", uri.getAuthority());
        assertEquals(picked.getPath(), uri.getPath());
    }

    @Test
    public void emptyFolder() throws Exception {
        open(0);
        // With no pictures the adapter is empty and the screen shows a toast instead.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, grid.getChildCount());
        assertEquals("No Creation Image", ShadowToast.getTextOfLatestToast());
    }
}
