package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The coming page grows in place from the background; the leaving one flies out towards the viewer, fading. */
public class BackgroundToForegroundTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// The later page grows from nothing under the current one. The earlier page grows to twice
		// its size as it fades.
		if (position > 0) {
			stay(page, position);
			under(page);
			scale(page, 1 - a);
		} else {
			scale(page, 1 + a);
			page.setAlpha(1 - a);
		}
	}
}
