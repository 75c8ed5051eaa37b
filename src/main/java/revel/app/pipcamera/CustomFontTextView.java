/*
 * A TextView whose three constructors each apply the bundled Lato-Regular font and set the view
 * selected.
 */
package revel.app.pipcamera;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {

   public CustomFontTextView(Context context) {
      super(context);
      // Selected state is what lets a TextView with marquee ellipsizing scroll its text.
      applyFont();
      setSelected(true);
   }

   public CustomFontTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      applyFont();
      setSelected(true);
   }

   public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      applyFont();
      setSelected(true);
   }

   public final void applyFont() {
      // Skipped in the layout editor preview, where app assets may not load.
      if (!isInEditMode()) {
         Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Lato-Regular.ttf");
         this.setTypeface(tf);
      }
   }

}
