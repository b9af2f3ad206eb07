package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages stay in place and spin clockwise one whole turn, fading as they go. */
public class ClockSpinTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// One full turn per page of travel: position 0.25 gives -90 degrees.
		page.setRotation(-360 * position);
		page.setAlpha(1 - a);
	}
}
