package revel.app.pipcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Drives the app in the host as a user would: the launcher activity, the screens it opens, and
 * pictures of them.
 */
public final class Host {
    /**
     * Both storage permissions, in the order the splash's result array answers them.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Starts the manifest's launcher activity, allows or denies storage, and waits the splash out. */
    public static Activity launch(boolean allow) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest, so this follows whatever the launcher is.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        if (allow) {
            // Granted before answering, because the activity may check the permission itself
            // rather than read the result array.
            shadowOf(app).grantPermissions(STORAGE);
        }
        // 0 is PackageManager.PERMISSION_GRANTED and -1 PERMISSION_DENIED.
        int answer = allow ? 0 : -1;
        splash.onRequestPermissionsResult(111, STORAGE, new int[] {answer, answer});
        // 3000 ms covers the splash: SplashTest shows StartActivity opens at 3 s.
        idle(3000);
        return splash;
    }

    /** Starts the screen that the given one asked for, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so a second call returns the next one, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** From the start screen, taps Start, then Gallery, allows, and picks the given picture. */
    public static MainActivity editor(Bitmap picture) throws Exception {
        StartActivity start = follow(launch(true), StartActivity.class);
        start.findViewById(R.id.start).performClick();
        SelectImage_Activity select = follow(start, SelectImage_Activity.class);
        select.findViewById(R.id.gallery).performClick();
        shadowOf(select.getApplication()).grantPermissions(STORAGE);
        // Code 2 with only WRITE_EXTERNAL_STORAGE, as the gallery tap requests it.
        select.onRequestPermissionsResult(2, new String[] {STORAGE[1]}, new int[] {0});
        // PNG is lossless, so tests can compare pixels exactly with sameAs.
        File file = new File(select.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pickerAnswer = new Intent().setData(Uri.fromFile(file));
        select.onActivityResult(2, Activity.RESULT_OK, pickerAnswer);
        MainActivity editor = follow(select, MainActivity.class);
        // The editor loads the picture in the background; its views are filled only after this.
        settle();
        return editor;
    }

    /** Two colours side by side with a bar across, so filters, blurs and drags all show. */
    public static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Left half blue, right half yellow, and a red bar from 40% to 60% of the height; at
        // 200x160 yellow starts at x 100 and the bar covers y 64 to 96.
        canvas.drawColor(Color.rgb(40, 120, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 180, 40));
        canvas.drawRect(width / 2f, 0, width, height, paint);
        paint.setColor(Color.rgb(200, 40, 60));
        canvas.drawRect(0, height * 0.4f, width, height * 0.6f, paint);
        return picture;
    }

    /** Lets background tasks finish and what they post run. */
    public static void settle() throws InterruptedException {
        // 20 rounds give about 1 s of real time for other threads and 6 s of looper time for what
        // they post.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(300);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the screen out, draws it and writes it to target/NAME.png. */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory; FileOutputStream throws FileNotFoundException if
        // target does not exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
