package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages are the two faces of a card turned over about its horizontal axis. */
public class FlipVerticalTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Turns about X in either orientation. The page is hidden past a = 0.5, when its back
		// would face out.
		page.setRotationX(-180 * position);
		page.setAlpha(a < 0.5f ? 1 : 0);
	}
}
