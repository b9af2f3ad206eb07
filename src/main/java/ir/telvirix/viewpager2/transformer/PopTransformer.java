package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages stay in place: the leaving one shrinks to half, then the coming one pops up at half and grows. */
public class PopTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// The scale reaches zero one page away.
		scale(page, 1 - a);
		// Hidden past a = 0.5, so the coming page appears at half size.
		page.setAlpha(a < 0.5f ? 1 : 0);
	}
}
