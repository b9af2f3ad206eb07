// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: the text views' members.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(Object text) {
		getObject().setText(BA.ObjectToCharSequence(text));
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Takes the new colour at once. */
	public void SetTextColorAnimated(int duration, int color) {
		// duration is ignored; B4A changes the colour over that many milliseconds.
		setTextColor(color);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public int getGravity() {
		return getObject().getGravity();
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	/** In sp, as B4A sizes text. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
