package ir.telvirix.viewpager2.transformer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ir.telvirix.viewpager2.view.ViewPager2Layout;

/**
 * Shows several pages at once: the pages are narrowed by gap pixels at each end of the pager so that
 * their neighbours show there, limit pages are kept laid out on each side, and the page in the middle
 * is drawn scaleMax times its size, the others less the further they are from the middle.
 */
public class MultiplePagerScaleInTransformerHelper {
	private final ViewPager2Layout layout;
	private int limit = 1, gap;
	private float scaleMax = 1;

	public MultiplePagerScaleInTransformerHelper(ViewPager2Layout layout) {
		this.layout = layout;
	}

	/**
	 * Takes effect only at build(). gap is in pixels; a limit below 1 means the pager's default.
	 */
	public MultiplePagerScaleInTransformerHelper setMultiplePagerScaleInTransformer(int limit, int gap, float scaleMax) {
		this.limit = limit;
		this.gap = gap;
		this.scaleMax = scaleMax;
		return this;
	}

	public void build() {
		layout.setOffscreenPageLimit(limit);
		// Relies on the pager being child 0 of the layout and its RecyclerView being child 0 of
		// the pager.
		ViewPager2 pager = (ViewPager2) layout.getChildAt(0);
		RecyclerView list = (RecyclerView) pager.getChildAt(0);
		if (pager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL)
			list.setPadding(0, gap, 0, gap);
		else
			list.setPadding(gap, 0, gap, 0);
		// Without this the padded ends would clip the neighbouring pages instead of showing them.
		list.setClipToPadding(false);
		final float max = scaleMax;
		layout.setPageTransformer(new BaseTransformer() {
			@Override
			void move(View page, float position, float a) {
				// With scaleMax 1.2, the middle page is drawn at 1.2 and a page one or more away
				// at 1.0.
				scale(page, max + (1 - max) * a);
				// Nearer pages draw on top: Z 1 in the middle, 0 one page away.
				page.setTranslationZ(1 - a);
			}
		});
	}
}
