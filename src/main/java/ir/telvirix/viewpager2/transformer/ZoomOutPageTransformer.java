package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages zoom out as they slide: the further from the middle, the smaller and dimmer. */
public class ZoomOutPageTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// One page away: 85% size and half alpha.
		scale(page, 1 - 0.15f * a);
		page.setAlpha(1 - 0.5f * a);
	}
}
