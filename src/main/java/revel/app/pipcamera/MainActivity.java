/*
 * Builds a picture-in-picture editing screen: the image picked on the previous screen fills a main
 * pan-zoom view, and the same image sits in a masked inner view placed inside a decorative frame.
 * Tapping one of 31 frame thumbnails sets the static frame index and starts an AsyncTask that
 * loads that frame's PNG and mask from assets, scales them to a screen-derived frame size, and
 * places the inner view at a per-frame offset. Filter picks come back through onFilterSelected,
 * and blur and save actions are handed to listener classes. Those classes, and the inner task,
 * read and write the activity's public fields through static accessors. An interstitial ad is
 * reloaded on each resume and shown when the collage is shared.
 */
package revel.app.pipcamera;

import a.b.i.a.C;
import a.b.i.a.m;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.ads.InterstitialAd;

import app.picker.AdUnitIds;
import app.picker.BlurSeekBarListener;
import app.picker.FilterLoaderTask;
import app.picker.FinishOnClickListener;
import app.picker.FilterSelectionCallback;
import app.picker.IntPoint;
import app.picker.InterstitialAdLogger;
import app.picker.PointListHolder;
import app.picker.SaveClickListener;
import app.picker.ShowBlurClickListener;
import app.picker.ShowFiltersClickListener;
import app.picker.ShowFramesClickListener;
import app.picker.SwitchToBackgroundClickListener;
import app.picker.SwitchToForegroundClickListener;
import c.f.a.b.a_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Most state is kept in public fields so that the listener classes and LoadFrameTask can reach it,
 * either directly or through the static get/set helpers further down.
 */
public class MainActivity extends m implements View.OnClickListener, FilterSelectionCallback {

    /**
     * Assigned only in onCreate, from the temp photo file; later filter and frame logic does not
     * read it.
     */
    public Bitmap loadedBitmap;

    // Class-level Bitmaps
    public Bitmap frameBitmap, maskBitmap;

    // FrameLayout parameters
    public FrameLayout.LayoutParams frameLayoutParams;

    public Bitmap innerBitmap = null;
    /**
     * currentBitmap is the source copy that filters start from; backgroundBitmap and innerBitmap
     * record what the main and inner views were last given.
     */
    public Bitmap backgroundBitmap = null, currentBitmap;

    // Views
    public PanZoomViewDraw mainView, innerView = null;
    public Activity activity;

    public File tempPhotoFile;

    /**
     * Chooses which view a filter targets in onFilterSelected: 0 means the main view, and any
     * other value means the inner view.
     */
    public int viewIndex = 0;

    /**
     * One entry of PointListHolder.points, chosen by the selected frame; onPostExecute turns it
     * into the inner view's margins.
     */
    public IntPoint framePoint;

    /**
     * Frame size in pixels, scaled in onCreate from a 700x960 reference to the actual screen; the
     * frame PNG, mask size and margins all derive from it.
     */
    public int frameHeight, frameWidth;
    public DisplayMetrics displayMetrics;
    public int screenHeight, screenWidth;

    // Integer variables
    public static int selectedFrame = 0;
    public ImageView backButton, foregroundImage, backgroundImage;

    public RecyclerView thumbnailList;

    // ImageViews for frame options
    public ImageView frameImage, frameOption1, frameOption2, frameOption3, frameOption4, frameOption5, frameOption6,
            frameOption7, frameOption8, frameOption9, frameOption10, frameOption11, frameOption12, frameOption13,
            frameOption14, frameOption15, frameOption16, frameOption17, frameOption18, frameOption19, frameOption20,
            frameOption21, frameOption22, frameOption23, frameOption24, frameOption25, frameOption26, frameOption27,
            frameOption28, frameOption29, frameOption30, frameOption31;

    // Bitmap for sharing
    public static Bitmap sharedBitmap = null;

    // LinearLayouts for UI elements
    public LinearLayout blurLayout, filterLayout, menuLayout;

    // HorizontalScrollView for options
    public HorizontalScrollView scrollView;

    // ImageViews for buttons
    public ImageView saveButton, filtersButton, blurButton, framesButton;

    public InterstitialAd interstitialAd;

    static {
        // Runs once when the class is first initialised, so the native library is loaded before
        // any instance exists; a missing library fails class loading rather than a later call.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Application application = getApplication();
        backgroundBitmap = currentBitmap;
        innerBitmap = currentBitmap;

        foregroundImage = findViewById(R.id.forgroungimg);
        backgroundImage = findViewById(R.id.backgroundimg);

        currentBitmap = SelectImage_Activity.pickedBitmap;
        mainView = findViewById(R.id.imgView);
        backButton = findViewById(R.id.back1);
        backButton.setOnClickListener(new FinishOnClickListener(this));

        // The foreground and background images switch which view later edits apply to; the
        // listener classes receive the activity so they can update its fields.
        backgroundImage.setOnClickListener(new SwitchToForegroundClickListener(this));
        foregroundImage.setOnClickListener(new SwitchToBackgroundClickListener(this));
        activity=this;
        thumbnailList =  findViewById(R.id.thumbnails);
        mainView.setImageBitmap(currentBitmap);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.j(0);
        layoutManager.i(0);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailList.setHasFixedSize(true);
        // The Handler is created on the main thread, so the filter loader is queued on the main
        // looper and runs only after onCreate returns and the views are laid out.
        new Handler().post(new FilterLoaderTask(this, application));

        frameImage = findViewById(R.id.bottel);

        // Ids setimage1 to setimage31 map to frame indexes 0 to 30 in onClick, and their
        // thumbnails display to display30 follow the same order; adding a frame needs a new id, a
        // switch case, a thumbnail and a point entry in LoadFrameTask.
        frameOption1 = findViewById(R.id.setimage1);
        frameOption2 = findViewById(R.id.setimage2);
        frameOption3 = findViewById(R.id.setimage3);
        frameOption4 = findViewById(R.id.setimage4);
        frameOption5 = findViewById(R.id.setimage5);
        frameOption6 = findViewById(R.id.setimage6);
        frameOption7 = findViewById(R.id.setimage7);
        frameOption8 = findViewById(R.id.setimage8);
        frameOption9 = findViewById(R.id.setimage9);
        frameOption10 = findViewById(R.id.setimage10);
        frameOption11 = findViewById(R.id.setimage11);
        frameOption12 = findViewById(R.id.setimage12);
        frameOption13 = findViewById(R.id.setimage13);
        frameOption14 = findViewById(R.id.setimage14);
        frameOption15 = findViewById(R.id.setimage15);
        frameOption16 = findViewById(R.id.setimage16);
        frameOption17 = findViewById(R.id.setimage17);
        frameOption18 = findViewById(R.id.setimage18);
        frameOption19 = findViewById(R.id.setimage19);
        frameOption20 = findViewById(R.id.setimage20);
        frameOption21 = findViewById(R.id.setimage21);
        frameOption22 = findViewById(R.id.setimage22);
        frameOption23 = findViewById(R.id.setimage23);
        frameOption24 = findViewById(R.id.setimage24);
        frameOption25 = findViewById(R.id.setimage25);
        frameOption26 = findViewById(R.id.setimage26);
        frameOption27 = findViewById(R.id.setimage27);
        frameOption28 = findViewById(R.id.setimage28);
        frameOption29 = findViewById(R.id.setimage29);
        frameOption30 = findViewById(R.id.setimage30);
        frameOption31 = findViewById(R.id.setimage31);




        // Set click listeners for the ImageViews
        frameOption1.setOnClickListener(this);
        frameOption2.setOnClickListener(this);
        frameOption3.setOnClickListener(this);
        frameOption4.setOnClickListener(this);
        frameOption5.setOnClickListener(this);
        frameOption6.setOnClickListener(this);
        frameOption7.setOnClickListener(this);
        frameOption8.setOnClickListener(this);
        frameOption9.setOnClickListener(this);
        frameOption10.setOnClickListener(this);
        frameOption11.setOnClickListener(this);
        frameOption12.setOnClickListener(this);
        frameOption13.setOnClickListener(this);
        frameOption14.setOnClickListener(this);
        frameOption15.setOnClickListener(this);
        frameOption16.setOnClickListener(this);
        frameOption17.setOnClickListener(this);
        frameOption18.setOnClickListener(this);
        frameOption19.setOnClickListener(this);
        frameOption20.setOnClickListener(this);
        frameOption21.setOnClickListener(this);
        frameOption22.setOnClickListener(this);
        frameOption23.setOnClickListener(this);
        frameOption24.setOnClickListener(this);
        frameOption25.setOnClickListener(this);
        frameOption26.setOnClickListener(this);
        frameOption27.setOnClickListener(this);
        frameOption28.setOnClickListener(this);
        frameOption29.setOnClickListener(this);
        frameOption30.setOnClickListener(this);
        frameOption31.setOnClickListener(this);

        // Set image resources for the ImageViews
        frameOption1.setImageResource(R.drawable.display);
        frameOption2.setImageResource(R.drawable.display1);
        frameOption3.setImageResource(R.drawable.display2);
        frameOption4.setImageResource(R.drawable.display3);
        frameOption5.setImageResource(R.drawable.display4);
        frameOption6.setImageResource(R.drawable.display5);
        frameOption7.setImageResource(R.drawable.display6);
        frameOption8.setImageResource(R.drawable.display7);
        frameOption9.setImageResource(R.drawable.display8);
        frameOption10.setImageResource(R.drawable.display9);
        frameOption11.setImageResource(R.drawable.display10);
        frameOption12.setImageResource(R.drawable.display11);
        frameOption13.setImageResource(R.drawable.display12);
        frameOption14.setImageResource(R.drawable.display13);
        frameOption15.setImageResource(R.drawable.display14);
        frameOption16.setImageResource(R.drawable.display15);
        frameOption17.setImageResource(R.drawable.display16);
        frameOption18.setImageResource(R.drawable.display17);
        frameOption19.setImageResource(R.drawable.display18);
        frameOption20.setImageResource(R.drawable.display19);
        frameOption21.setImageResource(R.drawable.display20);
        frameOption22.setImageResource(R.drawable.display21);
        frameOption23.setImageResource(R.drawable.display22);
        frameOption24.setImageResource(R.drawable.display23);
        frameOption25.setImageResource(R.drawable.display24);
        frameOption26.setImageResource(R.drawable.display25);
        frameOption27.setImageResource(R.drawable.display26);
        frameOption28.setImageResource(R.drawable.display27);
        frameOption29.setImageResource(R.drawable.display28);
        frameOption30.setImageResource(R.drawable.display29);
        frameOption31.setImageResource(R.drawable.display30);

        blurLayout = findViewById(R.id.seekmate);

        filterLayout =  findViewById(R.id.filter);
        saveButton = findViewById(R.id.btn4);
        filtersButton = findViewById(R.id.btn3);
        blurButton = findViewById(R.id.btn2);
        blurSeekBar = findViewById(R.id.blur_radius);
        framesButton = findViewById(R.id.btn1);
        menuLayout = findViewById(R.id.onlyid);
        scrollView = findViewById(R.id.scrfollview);
        // Each bottom-bar button gets its own listener object holding this activity; they toggle
        // the frame scroller, blur bar and filter list that onBackPressed hides again.
        framesButton.setOnClickListener(new ShowFramesClickListener(this));
        blurButton.setOnClickListener(new ShowBlurClickListener(this));
        filtersButton.setOnClickListener(new ShowFiltersClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));




        innerView = findViewById(R.id.orignalimg);

        // Initialize displayMetrics
        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's pixel size; the frame size calculation
        // just below depends on it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Initialize dimensions
        frameHeight = 960;
        frameWidth = 700;

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Multiplication happens before the integer division so precision is kept: a 1080x1920
        // screen gives frameHeight 1920*960/1280 = 1440 and frameWidth 1080*700/720 = 1050.
        frameHeight = screenHeight * frameHeight / 1280;
        frameWidth = screenWidth * frameWidth / 720;

        // Determine the storage directory
        File storageDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory()
                : getFilesDir();

        // Create a file for the temporary photo
        tempPhotoFile = new File(storageDir, "temp_photo.jpg");

        // Any exception from reading or processing the temp photo is printed and ignored, so the
        // screen still opens with the picked image and the default frame.
        try {
            // Try to decode the image file into a bitmap
             loadedBitmap = C.a(tempPhotoFile, frameHeight, frameWidth);

            // Rotate the loaded bitmap if necessary
            loadedBitmap = C.a(tempPhotoFile, loadedBitmap);

            // A null result skips the copy and the resize; copying to ARGB_8888 with mutable true
            // gives a bitmap that can be drawn on.
            if (loadedBitmap != null) {
                // Create a mutable bitmap from the loaded bitmap
                loadedBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                centerCropAndResizeBitmap(loadedBitmap, frameWidth, frameHeight);

                // Load the frame
                loadFrame();
            }
        }
        catch (Exception e) {
            // Print the stack trace if an exception occurs
            e.printStackTrace();
        }
        // The frame index is reset because it is static and would otherwise keep the last frame
        // from an earlier instance; loadFrame then loads frame 0 on every open.
        backgroundImage.setVisibility(View.VISIBLE);
        selectedFrame = 0;
        loadFrame();
    }
    /**
     * Scales the bitmap so it covers width by height completely, centres it, and crops whatever
     * overhangs. Example: a 1000x500 source with a 700x960 target gives scaleX 0.7 and scaleY
     * 1.92. The larger factor, 1.92, makes the image 1920x960, placed at left -610 and top 0, so
     * 610 px are cut from each side. A zero-sized source makes both factors infinite.
     */
    private Bitmap centerCropAndResizeBitmap(Bitmap bitmap, int width, int height) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // Calculate the scaling factor based on the larger dimension
        float scaleX = (float) width / originalWidth;
        float scaleY = (float) height / originalHeight;
        // Taking the larger factor makes both scaled sides at least as big as the target, so no
        // empty border is left; the smaller one would fit the whole image and leave bars.
        float scale = Math.max(scaleX, scaleY);

        // Calculate the new width and height after scaling
        float scaledWidth = originalWidth * scale;
        float scaledHeight = originalHeight * scale;

        // Calculate the top-left coordinates so the scaled image is centered
        float left = (width - scaledWidth) / 2.0F;
        // For the side that overhangs, the offset is negative, which moves the drawing left or up
        // so the overhang is split evenly and the middle stays visible.
        float top = (height - scaledHeight) / 2.0F;

        // Calculate the destination rectangle
        RectF dst = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Create a new bitmap with the desired width and height
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

        // Create a canvas for the mutable bitmap
        Canvas canvas = new Canvas(mutableBitmap);

        // Draw the scaled original bitmap centered onto the canvas
        canvas.drawBitmap(bitmap, null, dst, null);
        // The source bitmap is left unchanged; the new bitmap uses the same config as the source.
        return mutableBitmap;
    }

    /**
     * Captures the layout with id save, which holds what is on screen, into the static
     * sharedBitmap for ShareActivity to read, then leaves this screen.
     */
    public static void shareCollage(MainActivity activity) {
        FrameLayout layout = activity.findViewById(R.id.save);
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        // The bitmap is built from the drawing cache that was just enabled and built; reading the
        // cache without building it first can return null.
        Bitmap output = Bitmap.createBitmap(layout.getDrawingCache());
        sharedBitmap=output;
        activity.startActivity(new Intent(activity, ShareActivity.class));
        // The ad is shown after the share screen is started and before this activity finishes, so
        // it appears over the new screen; if no ad is loaded, only a log line is written.
        activity.showInterstitialAd();
        activity.finish();
    }
    @Override
    public void onFilterSelected(a_2 filter, Bitmap bitmap) {
        // The filter works on a copy of currentBitmap, which the views may still be showing, and
        // currentBitmap is set to a fresh copy of the unfiltered one afterwards. This keeps each
        // new filter applied to the unfiltered image rather than stacked on the last result.
        Bitmap bmp = currentBitmap;
        currentBitmap = bmp.copy(bmp.getConfig(), true);
        try {
            // viewIndex 0 sends the result to the main view and records it as the background
            // bitmap; any other value sends it to the inner view.
            if (viewIndex == 0) {
                mainView.setImageBitmap(filter.a(currentBitmap));
                backgroundBitmap = currentBitmap;
            } else{
                innerView.setImageBitmap(filter.a(currentBitmap));
                innerBitmap = currentBitmap;
            }
            new BlurSeekBarListener(this);
        } catch (IllegalStateException e) {
            // Nothing to do...
            e.getMessage();
        }

        // A second copy is taken so that currentBitmap never shares an instance with
        // backgroundBitmap or innerBitmap, which were set to the filtered copy just above.
        currentBitmap = bmp.copy(bmp.getConfig(), true);
    }
    /**
     * Blurs a bitmap with the RenderScript intrinsic blur and returns a new ARGB_8888 bitmap,
     * leaving the input untouched; the listener classes reach it through blurForActivity.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float radius) {
        // Ensure radius is within the valid range
        if (radius <= 0) {
            // The intrinsic blur accepts only radii above 0 and up to 25, so -3 becomes 0.1 and 40
            // becomes 25 rather than throwing.
            radius = 0.1f; // Minimum allowed radius
        } else if (radius > 25) {
            radius = 25; // Maximum allowed radius
        }

        // The output is ARGB_8888 to match the four-byte U8_4 element that the blur script is
        // created with.
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A RenderScript context is created for each call and destroyed at the end, so repeated
        // blurs from a seek bar pay that setup cost each time.
        RenderScript renderScript = RenderScript.create(this);
        Allocation allocationIn = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation allocationOut = Allocation.createFromBitmap(renderScript, blurredBitmap);

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.setRadius(radius);

        scriptIntrinsicBlur.forEach(allocationOut);
        allocationOut.copyTo(blurredBitmap);

        renderScript.destroy();

        return blurredBitmap;
    }


    /**
     * The set helpers store their argument and return it, so a call can sit inside another
     * expression, as in LoadFrameTask; the get helpers just read the matching field.
     */
    public static Bitmap setBackgroundBitmap(MainActivity mainActivity, Bitmap bitmap) {
        mainActivity.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap blurForActivity(MainActivity mainActivity, Bitmap mutableBitmap, float filValue) {
        return mainActivity.blurBitmap(mutableBitmap, filValue);
    }

    public static FrameLayout.LayoutParams setFrameLayoutParams(MainActivity mainActivity, FrameLayout.LayoutParams layoutParams) {
        mainActivity.frameLayoutParams = layoutParams;
        return layoutParams;
    }

    public static IntPoint setFramePoint(MainActivity mainActivity, IntPoint intPoint) {
        mainActivity.framePoint = intPoint;
        return intPoint;
    }

    public static Bitmap getBackgroundBitmap(MainActivity mainActivity) {
        return mainActivity.backgroundBitmap;
    }

    public static Bitmap setInnerBitmap(MainActivity mainActivity, Bitmap bitmap) {
        mainActivity.innerBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap setFrameBitmap(MainActivity mainActivity, Bitmap getFrameBitmap) {
        mainActivity.frameBitmap = getFrameBitmap;
        return getFrameBitmap;
    }

    public static FrameLayout.LayoutParams getFrameLayoutParams(MainActivity mainActivity) {
        return mainActivity.frameLayoutParams;
    }

    public static Activity getActivity(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    public static Bitmap setMaskBitmap(MainActivity mainActivity, Bitmap getMaskBitmap) {
        mainActivity.maskBitmap = getMaskBitmap;
        return getMaskBitmap;
    }

    public static RecyclerView getThumbnailList(MainActivity mainActivity) {
        return mainActivity.thumbnailList;
    }

    public static Bitmap getInnerBitmap(MainActivity mainActivity) {
        return mainActivity.innerBitmap;
    }

    public static Bitmap getFrameBitmap(MainActivity mainActivity) {
        return mainActivity.frameBitmap;
    }

    public static int getFrameWidth(MainActivity mainActivity) {
        return mainActivity.frameWidth;
    }

    public static int getFrameHeight(MainActivity mainActivity) {
        return mainActivity.frameHeight;
    }

    public static IntPoint getFramePoint(MainActivity mainActivity) {
        return mainActivity.framePoint;
    }

    public static Bitmap getMaskBitmap(MainActivity mainActivity) {
        return mainActivity.maskBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 with RESULT_OK closes this screen; any other result leaves it
        // open.
        super.onActivityResult(requestCode, resultCode, data);
        // Check if the result code is RESULT_OK and the request code is 101
        if(resultCode== Activity.RESULT_OK && requestCode==101){
            // Finish the current activity
            finish();
        }
    }

    /**
     * super is not called, so the back key never closes the activity here; it only hides the
     * filter, blur and frame panels and shows the main menu again.
     */
    @Override
    public void onBackPressed() {
        filterLayout.setVisibility(View.GONE);
        blurLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the tapped frame thumbnail to the static selectedFrame, which LoadFrameTask uses for
     * the asset folder and the point list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setimage1:
                selectedFrame = 0;
                break;
            case R.id.setimage2:
                selectedFrame = 1;
                break;
            case R.id.setimage3:
                selectedFrame = 2;
                break;
            case R.id.setimage4:
                selectedFrame = 3;
                break;
            case R.id.setimage5:
                selectedFrame = 4;
                break;
            case R.id.setimage6:
                selectedFrame = 5;
                break;
            case R.id.setimage7:
                selectedFrame = 6;
                break;
            case R.id.setimage8:
                selectedFrame = 7;
                break;
            case R.id.setimage9:
                selectedFrame = 8;
                break;
            case R.id.setimage10:
                selectedFrame = 9;
                break;
            case R.id.setimage11:
                selectedFrame = 10;
                break;
            case R.id.setimage12:
                selectedFrame = 11;
                break;
            case R.id.setimage13:
                selectedFrame = 12;
                break;

            case R.id.setimage14:
                selectedFrame = 13;
                break;
            case R.id.setimage15:
                selectedFrame = 14;
                break;
            case R.id.setimage16:
                selectedFrame = 15;
                break;
            case R.id.setimage17:
                selectedFrame = 16;
                break;
            case R.id.setimage18:
                selectedFrame = 17;
                break;
            case R.id.setimage19:
                selectedFrame = 18;
                break;

            case R.id.setimage20:
                selectedFrame = 19;
                break;
            case R.id.setimage21:
                selectedFrame = 20;
                break;
            case R.id.setimage22:
                selectedFrame = 21;
                break;
            case R.id.setimage23:
                selectedFrame = 22;
                break;
            case R.id.setimage24:
                selectedFrame = 23;
                break;
            case R.id.setimage25:
                selectedFrame = 24;
                break;

            case R.id.setimage26:
                selectedFrame = 25;
                break;
            case R.id.setimage27:
                selectedFrame = 26;
                break;
            case R.id.setimage28:
                selectedFrame = 27;
                break;
            case R.id.setimage29:
                selectedFrame = 28;
                break;
            case R.id.setimage30:
                selectedFrame = 29;
                break;
            case R.id.setimage31:
                selectedFrame = 30;
                break;
            // Returning here means clicks from any other view neither change the frame nor start a
            // reload.
            default:
                return;
        }
        // The same frame can be picked again, which reloads it and resets both bitmaps in
        // onPostExecute.
        loadFrame();
    }

    /**
     * Assigned in onCreate from the blur_radius view; BlurSeekBarListener receives its changes.
     */
    public SeekBar blurSeekBar;

    /**
     * Loads a frame in three stages: onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker thread. onPostExecute relies on the mask bitmap and frame
     * point that doInBackground stores on the activity.
     */
    class LoadFrameTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        public LoadFrameTask() {}

        @Override
        public void onPreExecute() {
            // The dialog cannot be cancelled, which blocks input until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // An IOException from either asset is printed and not rethrown, so onPostExecute still
            // runs with whatever frame and mask fields were last set.
            try {
                AssetManager assetManager = getAssets();

                // The asset folder name comes from the static frame index, so index 4 opens
                // pip/frame4/moby.png; indexes 0 to 30 need matching folders.
                InputStream frameStream = assetManager.open("pip/frame" + selectedFrame + "/moby.png");
                // The frame image is stretched to exactly frameWidth by frameHeight, ignoring its
                // own aspect ratio, with filtering turned off.
                setFrameBitmap(MainActivity.this, Bitmap.createScaledBitmap(BitmapFactory.decodeStream(frameStream), getFrameWidth(MainActivity.this), getFrameHeight(MainActivity.this), false));
                frameStream.close();
                // The static list is rebuilt on every load with 31 points, one per frame index in
                // onClick order, so get(selectedFrame) below is in range for every index onClick
                // can set.
                PointListHolder.points = new ArrayList<>();
                PointListHolder.points.add(new IntPoint(284, 349));
                PointListHolder.points.add(new IntPoint(115, 297));
                PointListHolder.points.add(new IntPoint(60, 318));
                PointListHolder.points.add(new IntPoint(98, 95));
                PointListHolder.points.add(new IntPoint(109, 223));
                PointListHolder.points.add(new IntPoint(44, 413));

                PointListHolder.points.add(new IntPoint(275, 340));
                PointListHolder.points.add(new IntPoint(91, 233));
                PointListHolder.points.add(new IntPoint(79, 540));
                PointListHolder.points.add(new IntPoint(102, 421));
                PointListHolder.points.add(new IntPoint(96, 562));
                PointListHolder.points.add(new IntPoint(292, 471));

                PointListHolder.points.add(new IntPoint(179, 449));
                PointListHolder.points.add(new IntPoint(174, 386));
                PointListHolder.points.add(new IntPoint(119, 433));
                PointListHolder.points.add(new IntPoint(52, 400));
                PointListHolder.points.add(new IntPoint(40, 182));
                PointListHolder.points.add(new IntPoint(152, 245));

                PointListHolder.points.add(new IntPoint(288, 316));
                PointListHolder.points.add(new IntPoint(119, 425));
                PointListHolder.points.add(new IntPoint(223, 406));
                PointListHolder.points.add(new IntPoint(59, 295));
                PointListHolder.points.add(new IntPoint(271, 399));
                PointListHolder.points.add(new IntPoint(243, 415));

                PointListHolder.points.add(new IntPoint(65, 229));
                PointListHolder.points.add(new IntPoint(175, 450));
                PointListHolder.points.add(new IntPoint(41, 430));
                PointListHolder.points.add(new IntPoint(106, 422));
                PointListHolder.points.add(new IntPoint(127,385));
                PointListHolder.points.add(new IntPoint(215, 434));
                PointListHolder.points.add(new IntPoint(177, 373));

                // The point for the chosen frame is stored on the activity; onPostExecute converts
                // it to margins.
                setFramePoint(MainActivity.this, PointListHolder.points.get(selectedFrame));
                InputStream maskStream = getAssets().open("pip/frame" + selectedFrame + "/mask.png");
                setMaskBitmap(MainActivity.this, BitmapFactory.decodeStream(maskStream));
                maskStream.close();
                // The mask is rescaled by the frame size relative to fixed divisors: a 300x400
                // mask with a 1050x1440 frame becomes 1050*300/716 = 439 wide (truncated) and
                // 1440*400/1000 = 576 high.
                setMaskBitmap(MainActivity.this, Bitmap.createScaledBitmap(getMaskBitmap(MainActivity.this), getFrameWidth(MainActivity.this) * getMaskBitmap(MainActivity.this).getWidth() / 716, getFrameHeight(MainActivity.this) * getMaskBitmap(MainActivity.this).getHeight() / 1000, false));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The mask is given to the inner view first, and the layout params are then sized to
            // the scaled mask, so the inner view is exactly the mask's size.
            innerView.setMask(getMaskBitmap(MainActivity.this));
            setFrameLayoutParams(MainActivity.this, new FrameLayout.LayoutParams(getMaskBitmap(MainActivity.this).getWidth(), getMaskBitmap(MainActivity.this).getHeight()));
            // The frame point becomes margins scaled to the frame: point (284, 349) with a
            // 1050x1440 frame gives left 1050*284/706 = 422 and top 1440*349/1000 = 502, using
            // integer division.
            getFrameLayoutParams(MainActivity.this).leftMargin = ((getFrameWidth(MainActivity.this) * getFramePoint(MainActivity.this).xCoord) / 706);
            getFrameLayoutParams(MainActivity.this).topMargin = ((getFrameHeight(MainActivity.this) * getFramePoint(MainActivity.this).yCoord) / 1000);
            innerView.setLayoutParams(getFrameLayoutParams(MainActivity.this));

            // Both the background and inner bitmaps are reset to the picked image whenever the
            // frame changes, so any filter shown earlier on the inner view is replaced.
            setBackgroundBitmap(MainActivity.this, SelectImage_Activity.pickedBitmap);
            setInnerBitmap(MainActivity.this, SelectImage_Activity.pickedBitmap);
            innerView.setImageBitmap(getInnerBitmap(MainActivity.this));
            frameImage.setImageBitmap(getFrameBitmap(MainActivity.this));
            // Dismissed last, after the views are updated, so the dialog covers the whole swap.
            progressDialog.dismiss();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // A new interstitial is requested on each resume, replacing and destroying the previous
        // instance.
        loadInterstitialAd();

    }
    @Override
    public void onDestroy() {
        // Destroys the ad before the activity goes away, so the ad object keeps no reference to
        // it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from the static field in AdUnitIds; the logger listener is given
        // this activity.
        interstitialAd = new InterstitialAd(this, AdUnitIds.fbInterstitialAdId);

        interstitialAd.setAdListener(new InterstitialAdLogger(this));
        // Loading runs asynchronously, so showInterstitialAd right after this call finds
        // isAdLoaded false and only logs.
        interstitialAd.loadAd();
    }

    /**
     * A new task is made for each call because an AsyncTask instance can run only once; with the
     * default execute, tasks queued by quick taps run one after another.
     */
    public final void loadFrame() {
        // Execute the LoadFrameTask asynchronously
        new LoadFrameTask().execute();
    }
    /**
     * Safe to call at any time: if no ad exists or none has loaded yet, it logs and shows nothing.
     */
    public void showInterstitialAd() {
        // Check if the interstitial ad is loaded
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Show the interstitial ad
            interstitialAd.show();
        } else {
            // Ad is not loaded or not ready to be displayed
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        }
    }
}
