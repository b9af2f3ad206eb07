package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages turn like tablets held at an angle as they slide. */
public class TabletTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// 30 degrees per page, while the pages keep sliding as usual.
		turn(page, -30 * position);
	}
}
