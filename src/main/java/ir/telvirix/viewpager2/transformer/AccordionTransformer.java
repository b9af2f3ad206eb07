package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The pages fold up like an accordion, each towards the edge it leaves by. */
public class AccordionTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		stay(page, position);
		// Leaving pages fold towards their earlier edge, coming pages towards their later edge.
		pivot(page, position < 0 ? 0 : 1);
		squash(page, 1 - a);
	}
}
