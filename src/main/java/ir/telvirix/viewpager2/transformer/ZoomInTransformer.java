package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The view zooms in: the coming page grows in place, the leaving one grows past its size and fades. */
public class ZoomInTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// The earlier page grows to twice its size and fades. The later page grows from nothing
		// and stays opaque.
		scale(page, position < 0 ? 1 + a : 1 - a);
		if (position < 0)
			page.setAlpha(1 - a);
	}
}
