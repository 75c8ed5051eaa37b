// Ad stand-in helper: the plain placeholder that the ad views draw (grey, with the word "Ad").
package com.facebook.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdPlaceholder extends View {
    /** Size in dp when the layout leaves it open; width 0 fills the width. */
    protected final int widthDp;
    protected int heightDp;
    /** Drawn only once filled. */
    protected boolean filled = true;

    protected AdPlaceholder(Context context, AttributeSet attrs, int widthDp, int heightDp) {
        super(context, attrs);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = widthDp == 0 ? getDefaultSize(0, widthSpec) : resolveSize((int) (widthDp * density), widthSpec);
        setMeasuredDimension(width, resolveSize((int) (heightDp * density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!filled) {
            return;
        }
        canvas.drawColor(0xFFDDDDDD);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF444444);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(getHeight() / 2f, 24 * getResources().getDisplayMetrics().density));
        canvas.drawText("Ad", getWidth() / 2f, (getHeight() + paint.getTextSize() * 0.7f) / 2f, paint);
    }
}
