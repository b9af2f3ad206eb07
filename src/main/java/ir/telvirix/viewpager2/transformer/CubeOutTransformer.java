package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages are the faces of a cube seen from outside, turning about their shared edge. */
public class CubeOutTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Pivots on the shared edge and turns 90 degrees per page, opposite to CubeInTransformer.
		pivot(page, position < 0 ? 1 : 0);
		turn(page, 90 * position);
	}
}
