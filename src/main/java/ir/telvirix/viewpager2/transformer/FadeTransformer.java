package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages stay in place and cross-fade. */
public class FadeTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// The pages never move, so only alpha differs: at position 0.5 the page shows half faded.
		stay(page, position);
		page.setAlpha(1 - a);
	}
}
