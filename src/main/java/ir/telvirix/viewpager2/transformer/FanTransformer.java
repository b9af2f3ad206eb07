package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages open in place about their earlier edge, like the blades of a fan. */
public class FanTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// The pivot is always the earlier edge, on both sides of the current page.
		pivot(page, 0);
		turn(page, -90 * position);
		page.setAlpha(1 - a);
	}
}
