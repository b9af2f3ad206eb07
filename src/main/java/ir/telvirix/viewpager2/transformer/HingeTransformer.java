package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The leaving page falls from its top corner as from a hinge, fading; the coming one fades in in place. */
public class HingeTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		page.setAlpha(1 - a);
		if (position < 0) {
			// Pivot on the top corner of the earlier edge. RTL swaps both the corner and the
			// direction of the fall.
			pivot(page, 0);
			page.setPivotY(0);
			page.setRotation(90 * a * sign(page));
		} else
			under(page);
	}
}
