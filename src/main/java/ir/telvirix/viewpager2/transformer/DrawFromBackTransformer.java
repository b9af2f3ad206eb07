package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The leaving page sinks back in place, shrinking and fading, as the coming one slides over it. */
public class DrawFromBackTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Only the earlier page is held. Later pages slide in unchanged.
		if (position < 0) {
			stay(page, position);
			under(page);
			// Shrinks to half one page away.
			scale(page, 1 - a / 2);
			page.setAlpha(1 - a);
		}
	}
}
