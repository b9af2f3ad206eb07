package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages swing about a point above their head as they slide. */
public class RotateUpTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Pivot at the head, turning opposite to RotateDownTransformer.
		page.setPivotY(0);
		page.setRotation(-20 * position * sign(page));
	}
}
