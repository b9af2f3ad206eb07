package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The leaving page is tossed away, flying off twice as fast while it spins and shrinks. */
public class TossTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		if (position < 0) {
			// Adds to the pager's own slide, doubling it: position -0.5 sits a whole page away.
			shift(page, position);
			page.setRotation(90 * position * sign(page));
			scale(page, 1 - a / 2);
		}
	}
}
