package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages swing about a point under their foot as they slide. */
public class RotateDownTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Pivot at the foot. The turn is 20 degrees per page, mirrored in RTL.
		page.setPivotY(page.getHeight());
		page.setRotation(20 * position * sign(page));
	}
}
