package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages roll like wheels as they slide, shrinking away from the middle. */
public class SpinnerTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// One full turn per page, mirrored in RTL; the scale floors at half.
		page.setRotation(360 * position * sign(page));
		scale(page, 1 - a / 2);
	}
}
