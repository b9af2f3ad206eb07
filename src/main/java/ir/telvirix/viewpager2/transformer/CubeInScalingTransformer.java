package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** A cube seen from inside whose faces shrink as they turn away. */
public class CubeInScalingTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		pivot(page, position < 0 ? 1 : 0);
		turn(page, -90 * position);
		// The scale bottoms out at two thirds one page away.
		scale(page, 1 - a / 3);
	}
}
