// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable), written from the app's calls: the canvas, used
// here to measure text, and the bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/**
 * Initialize sets no bitmap background on the view, unlike B4A's Canvas.
 */
public class CanvasWrapper {
	/** Text is only measured here, so nothing is drawn on the view. */
	public void Initialize(View view) {
	}

	/** The width in pixels of text drawn with typeface at textSize (B4A's text size, in dip). */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * Common.Density);
		return paint.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
