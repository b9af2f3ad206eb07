package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages shrink out and grow in about the edge they share with the current page. */
public class ScaleInOutTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Shrinks towards the edge shared with the current page, reaching zero one page away.
		pivot(page, position < 0 ? 1 : 0);
		scale(page, 1 - a);
	}
}
