package revel.app.pipcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap that can be panned and zoomed, scaled at least enough to fill the view, with an
 * optional mask drawn over it.
 */
public class PanZoomViewDraw extends View {

	
	public static final String TAG = PanZoomViewDraw.class.getName();
	public Bitmap bitmap;

	public boolean needsFit = true;

	public ScaleGestureDetector scaleDetector;


	public float scaleFactor = 1.f;

	public boolean panEnabled = true;
	public boolean zoomEnabled = true;


	// The ‘active pointer’ is the one currently moving our object.
	public int activePointerId = MotionEvent.INVALID_POINTER_ID;


	public float panX;
	public float panY;

	public float lastTouchX;
	public float lastTouchY;

	public float minScale;

	public float viewWidth;
	public float viewHeight;



	public PanZoomViewDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDetector();
	}

	public PanZoomViewDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDetector();
	}

	public PanZoomViewDraw(Context context) {
		super(context);
		initDetector();
	}

	public final void initDetector() {
		scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        // Software layering is needed so the DST_IN mask blends with the bitmap drawn in the same
        // layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public BitmapDrawable getDrawable() {
		return getImageDrawable();
	}

	public BitmapDrawable getImageDrawable() {
		return new BitmapDrawable(getContext().getResources(), bitmap);
	}

	public Bitmap getBitmap() {
	    return getImageBitmap();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bm) {
	    setImageBitmap(bm);
    }
	/**
	 * A new bitmap resets zoom and pan and sets needsFit, so the next draw recomputes the fill
	 * scale.
	 */
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		resetScale();
		resetPan();
		needsFit = true;
		invalidate();
	}

	public void resetScale() {
		scaleFactor = 1f;
	}

	public void resetPan() {
		panX = 0;
		panY = 0;
	}

	public void setImageDrawable(Drawable drawable) {
		BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
		this.setImageBitmap(bitmapDrawable.getBitmap());
	}


	/**
	 * Source offsets are twice the negated pan, matching the halving of drag distance in
	 * onTouchEvent. Example: panX -50 gives origX 100. Size is the view divided by scale, e.g.
	 * 1080/2 = 540 px.
	 */
	public Bitmap cropBitmap(int outputWidth, int outputHeight) {
		int origX = ((int) panX * -1) * 2;
		int origY = ((int) panY * -1) * 2;
		int width = (int) ((viewWidth / scaleFactor));
		int height = (int) ((viewHeight / scaleFactor));
		Log.e(TAG, "origX: " + origX + " origY: " + origY + " width: " + width + " height: " + height + " outputWidth: " + outputWidth + " outputHeight: " + outputHeight + "getLayoutParams().width: " + getLayoutParams().width + " getLayoutParams().height: " + getLayoutParams().height);

     	Bitmap newBitmap = Bitmap.createBitmap(bitmap,origX,origY,width,height);
		// Output is rescaled only when both sizes are positive; 0,0 returns the raw crop.
		if (outputWidth > 0 && outputHeight > 0) {
			newBitmap = Bitmap.createScaledBitmap(newBitmap, outputWidth, outputHeight, true);
		}
		return newBitmap;
	}

	public Bitmap getCroppedBitmap() {
	    return cropBitmap(0,0);
    }
	public Bitmap maskBitmap = null;

	public void setMask(Bitmap bm) {
		maskBitmap = bm;
	}


	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = h;
		viewWidth = w;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (bitmap == null) {
			Log.w(TAG, "nothing to draw - bitmap is null");
			super.onDraw(canvas);
			return;
		}


		// Fill scale is the larger of the two ratios, so the image covers both sides. Example:
		// 1080x1080 view, 2000x1000 bitmap gives max(0.54, 1.08) = 1.08.
		if (needsFit && bitmap.getHeight() > 0 && bitmap.getWidth()>0) {
			//Calculate the minimum Zoom Scale Factor to fill the ImageView
			minScale = Math.max(viewWidth / bitmap.getWidth(), viewHeight  / bitmap.getHeight());
			Log.d(TAG, "minScaleFactor: " + minScale);
			scaleFactor = minScale;
			panY = 0;
			panX = 0;
			needsFit = false;
		}

		// Pinch zoom can go down to 0.1, but drawing never goes below the fill scale.
		scaleFactor = Math.max(scaleFactor, minScale);


		int maxX = 0;
		int maxY = 0;
		int minX = 0;
		int minY = 0;



		int canvasHeight = canvas.getHeight();
		int canvasWidth = canvas.getWidth();

		canvas.save();

		// the pan starts at 0, the bitmap's top-left corner; the bitmap is drawn at twice the pan
		// (translate, then drawBitmap at the pan), so a pan of deltaPanning brings its far edge
		// to the view's far edge, as far as it can go the other way
		// deltaPanning = (canvasSize/scaleFactor - bitmapSize) / 2

		minX = (int) ((viewWidth / scaleFactor - bitmap.getWidth()) / 2);
		// Example: 1080 view, scale 1.08, width 2000: (1000 - 2000)/2 = -500, drawn at -1000, so
		// the image's right edge meets the view's.
		minY = (int) ((viewHeight / scaleFactor - bitmap.getHeight()) / 2);
		maxX = 0;
		maxY = 0;

		Log.d(TAG,  "minX: " + minX + " maxX: " + maxX + " minY: " + minY + " maxY: " + maxY);

		// The pan is kept between minX and maxX and between minY and maxY, so a drag moves the
		// picture only within its bounds.
		if (panX > maxX) panX = maxX;
		if (panX < minX) panX = minX;
		if (panY > maxY) panY = maxY;
		if (panY < minY) panY = minY;


		// Scale is applied before translate, so pan values are in bitmap pixels, not screen
		// pixels.
		canvas.scale(scaleFactor, scaleFactor);
		canvas.translate(panX, panY);
		super.onDraw(canvas);





		canvas.drawBitmap(bitmap, panX, panY, null);
		// Restore comes before the mask, so the mask is drawn unscaled at the view origin.
		canvas.restore(); //Reset the Scale Factor
		
		Paint paint = new Paint();
		paint.setFilterBitmap(false);
		// DST_IN keeps drawn pixels only where the mask is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		paint.setAntiAlias(true);
		try {
			canvas.drawBitmap(maskBitmap, 0, 0, paint);
		} catch (java.lang.NullPointerException e) {
			// no mask set
		}
		paint.setXfermode(null);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (zoomEnabled) {
			scaleDetector.onTouchEvent(ev);
		}


		if (panEnabled) {

			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				final float x = ev.getX();
				final float y = ev.getY();

				lastTouchX = x;
				lastTouchY = y;

				// Save the ID of this pointer.
				activePointerId = ev.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				// Find the index of the active pointer and fetch its position.
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				final float x = ev.getX(pointerIndex);
				final float y = ev.getY(pointerIndex);

				// Pan stops while a pinch is in progress, but the last touch is still updated so
				// panning does not jump when the pinch ends.
				if (!scaleDetector.isInProgress()) {
					// Calculate the distance moved.
					final float dx = (x - lastTouchX) / (scaleFactor*2);
					final float dy = (y - lastTouchY) / (scaleFactor*2);

					// Move the object.
					panX += dx;
					panY += dy;
					Log.v(TAG, "moving by "+dx+","+ dy+" mScaleFactor: "+scaleFactor);

					// Redraw the canvas.
					invalidate();
				}
				// Remember this touch position for the next move event.
				lastTouchX = x;
				lastTouchY = y;


				break;
			}

			case MotionEvent.ACTION_UP: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
						>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastTouchX = ev.getX(newPointerIndex);
					lastTouchY = ev.getY(newPointerIndex);
					activePointerId = ev.getPointerId(newPointerIndex);
				}
				break;
			}
			}       
		}

		return true;
	}



	public void setPanEnabled(boolean enabled) {
		panEnabled = enabled;
	}


	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
	}

	private class ScaleListener
	extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scaleFactor *= detector.getScaleFactor();

			// Don't let the object get too small or too large.
			scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));

			invalidate();
			return true;
		}
	}
}
