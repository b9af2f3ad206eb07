package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The leaving page slides away; the coming one rises in place from below it, growing and fading in. */
public class DepthPageTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Earlier pages keep the reset values and slide normally.
		if (position > 0) {
			stay(page, position);
			under(page);
			// The scale runs from 1 in place down to 0.75 one page away.
			scale(page, 0.75f + 0.25f * (1 - a));
			page.setAlpha(1 - a);
		}
	}
}
