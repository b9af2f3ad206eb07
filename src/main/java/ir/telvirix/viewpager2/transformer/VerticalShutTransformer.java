package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages stay in place and shut like a shutter, closing to a line across the middle. */
public class VerticalShutTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Scales Y only, in either orientation, reaching zero one page away.
		page.setScaleY(1 - a);
	}
}
