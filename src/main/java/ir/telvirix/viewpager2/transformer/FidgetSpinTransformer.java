package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages spin fast in place, shrinking away and growing back. */
public class FidgetSpinTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Three full turns per page, while the scale reaches zero one page away.
		page.setRotation(1080 * position);
		scale(page, 1 - a);
	}
}
