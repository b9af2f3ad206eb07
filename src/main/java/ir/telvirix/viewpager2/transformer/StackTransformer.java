package ir.telvirix.viewpager2.transformer;

import android.view.View;

/** The coming page waits in place under the leaving one, which slides off the stack. */
public class StackTransformer extends BaseTransformer {
	@Override
	void move(View page, float position, float a) {
		// Only later pages wait under the current one. Earlier pages slide off normally.
		if (position > 0) {
			stay(page, position);
			under(page);
		}
	}
}
