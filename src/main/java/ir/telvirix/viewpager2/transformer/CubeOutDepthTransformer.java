package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** A cube seen from outside whose turned faces darken with depth. */
public class CubeOutDepthTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		pivot(page, position < 0 ? 1 : 0);
		// Turns the opposite way to CubeInDepthTransformer; alpha falls only to half.
		turn(page, 90 * position);
		page.setAlpha(1 - a / 2);
	}
}
