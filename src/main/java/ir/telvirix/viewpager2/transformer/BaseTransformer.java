package ir.telvirix.viewpager2.transformer;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * What the page transformers share: each call puts the page back at rest, then move() shifts,
 * turns, scales or fades it by its position (0 in place, -1 one page before, 1 one page after;
 * a = |position| up to 1). Shifts and pivots run along the pager (either orientation, either
 * direction); turns are about the axis across it.
 */
abstract class BaseTransformer implements ViewPager2.PageTransformer {
	@Override
	public void transformPage(View page, float position) {
		// Every property any move() touches is reset first, so nothing lingers from an earlier
		// position or an earlier transformer.
		page.setTranslationX(0);
		page.setTranslationY(0);
		page.setTranslationZ(0);
		page.setAlpha(1);
		scale(page, 1);
		page.setRotation(0);
		page.setRotationX(0);
		page.setRotationY(0);
		page.setPivotX(page.getWidth() / 2f);
		page.setPivotY(page.getHeight() / 2f);
		// a is capped at 1, so a page two or more away is drawn like a page one away: position
		// -2.5 gives a = 1.
		move(page, position, Math.min(1, Math.abs(position)));
	}

	abstract void move(View page, float position, float a);

	/**
	 * True only when the parent is a RecyclerView with a vertical LinearLayoutManager. Any other
	 * parent counts as horizontal.
	 */
	static boolean vertical(View page) {
		ViewParent p = page.getParent();
		return p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() instanceof LinearLayoutManager
				&& ((LinearLayoutManager) ((RecyclerView) p).getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
	}

	/** 1 when the later pages lie right (or below), -1 when they lie left. */
	static int sign(View page) {
		// RTL flips only horizontal pagers. Vertical ones always have their later pages below.
		return !vertical(page) && page.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
	}

	/** Moves the page by pages along the pager, towards the later pages. */
	static void shift(View page, float pages) {
		if (vertical(page))
			page.setTranslationY(page.getHeight() * pages);
		else
			page.setTranslationX(page.getWidth() * pages * sign(page));
	}

	/** Keeps the page where the current page is. */
	static void stay(View page, float position) {
		// Cancels the pager's own slide. At position 0.5 the page is shifted back half a page, so
		// it sits where the current page is.
		shift(page, -position);
	}

	/** Puts the pivot along the pager: 0 the edge towards the earlier pages, 1 the edge towards the later ones. */
	static void pivot(View page, float at) {
		// Mirrored in RTL, so 0 always means the side of the earlier pages.
		if (sign(page) < 0)
			at = 1 - at;
		if (vertical(page))
			page.setPivotY(page.getHeight() * at);
		else
			page.setPivotX(page.getWidth() * at);
	}

	/** Turns the page by degrees about the axis across the pager. */
	static void turn(View page, float degrees) {
		// Vertical pagers turn about X with the sign flipped, so the same degrees tip the page the
		// same way in either orientation.
		if (vertical(page))
			page.setRotationX(-degrees);
		else
			page.setRotationY(degrees * sign(page));
	}

	static void scale(View page, float s) {
		page.setScaleX(s);
		page.setScaleY(s);
	}

	/** Scales the page along the pager only. */
	static void squash(View page, float s) {
		if (vertical(page))
			page.setScaleY(s);
		else
			page.setScaleX(s);
	}

	/** Draws the page under the others. */
	static void under(View page) {
		// Z -1 draws the page below siblings, which the reset leaves at Z 0.
		page.setTranslationZ(-1);
	}
}
