package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages swing in place like the two leaves of a gate, each about its outer edge. */
public class GateTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Each page hinges on its outer edge, the one away from the current page.
		pivot(page, position < 0 ? 0 : 1);
		turn(page, -90 * position);
	}
}
