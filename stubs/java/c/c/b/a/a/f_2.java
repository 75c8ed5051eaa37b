// Ad stand-in for AdMob's banner view (c.c.b.a.a.f): once loaded it draws a plain placeholder with the word "Ad".
package c.c.b.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class f_2 extends View {
    private e_2 size = e_2.c_4;
    private boolean filled;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads: fills the banner on the main thread, after this returns. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            filled = true;
            invalidate();
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (size.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(height, heightSpec));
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
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, (getHeight() + paint.getTextSize() * 0.7f) / 2f, paint);
    }
}
