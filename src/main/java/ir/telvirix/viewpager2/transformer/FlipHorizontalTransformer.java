package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages are the two faces of a card turned over about its vertical axis. */
public class FlipHorizontalTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Turns about Y in either orientation. Past a = 0.5 the back would face out, so the page
		// is hidden.
		page.setRotationY(180 * position);
		page.setAlpha(a < 0.5f ? 1 : 0);
	}
}
