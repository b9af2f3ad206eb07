package ir.telvirix.viewpager2.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The dots under a ViewPager2Layout: one round dot per page (a child view, in page order), the
 * current page's dot selected, in the selected colour and grown by the scale factor. Unselected dots
 * are rings when a stroke width is set. It sits at the bottom centre of the pager, moved by its
 * margins. With interactive animation the two dots next to a swipe grow and shrink with it; with a
 * non-zero animation type the selected dot grows over the animation duration. With fade on idle it
 * fades out once the pages have rested for the idle duration and comes back when they move.
 */
public class PageIndicatorView extends LinearLayout {
	private float radius, padding, scaleFactor = 1.4f, strokeWidth;
	private int selectedColor = Color.WHITE, unselectedColor = 0x88FFFFFF, animationType, selection;
	private long animationDuration = 250, idleDuration = 3000;
	private boolean fadeOnIdle, interactive;
	private final Runnable fadeOut = new Runnable() {
		@Override
		public void run() {
			// The fade uses the same duration as the dot animation.
			animate().alpha(0).setDuration(animationDuration);
		}
	};

	public PageIndicatorView(Context context) {
		super(context);
		// Example at density 2: radius 6 px, padding 12 px, bottom margin 16 px.
		float d = context.getResources().getDisplayMetrics().density;
		radius = 3 * d;
		padding = 6 * d;
		setGravity(Gravity.CENTER);
		// The margin setters cast these params to MarginLayoutParams, so any layout params set
		// later must also be margin params.
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setBottomMargin(Math.round(8 * d));
	}

	public void setRadius(float radius) {
		this.radius = radius;
		redraw();
	}

	public void setPadding(float padding) {
		this.padding = padding;
		redraw();
	}

	public void setSelectedColor(int color) {
		selectedColor = color;
		redraw();
	}

	public void setUnselectedColor(int color) {
		unselectedColor = color;
		redraw();
	}

	public void setScaleFactor(float factor) {
		scaleFactor = factor;
		redraw();
	}

	public void setStrokeWidth(float width) {
		strokeWidth = width;
		redraw();
	}

	public void setAnimationDuration(long duration) {
		animationDuration = duration;
	}

	public void setAnimationType(int type) {
		animationType = type;
	}

	public void setInteractiveAnimation(boolean value) {
		interactive = value;
	}

	public void setIdleDuration(long duration) {
		idleDuration = duration;
		wake();
	}

	public void setFadeOnIdle(boolean fade) {
		fadeOnIdle = fade;
		wake();
	}

	/** The direction the dots run in: View.LAYOUT_DIRECTION_LTR or _RTL. */
	public void setDirection(int direction) {
		setLayoutDirection(direction);
	}

	public void setLeftMargin(int margin) {
		((MarginLayoutParams) getLayoutParams()).leftMargin = margin;
		requestLayout();
	}

	public void setRightMargin(int margin) {
		((MarginLayoutParams) getLayoutParams()).rightMargin = margin;
		requestLayout();
	}

	public void setBottomMargin(int margin) {
		((MarginLayoutParams) getLayoutParams()).bottomMargin = margin;
		requestLayout();
	}

	/** One dot per page. */
	public void setCount(int count) {
		// With the same count, the existing dots keep their state; any other count rebuilds them
		// all.
		if (count == getChildCount())
			return;
		removeAllViews();
		for (int i = 0; i < count; i++)
			addView(new View(getContext()));
		// Keeps the selection in range. With 0 dots, min gives -1 and max brings it back to 0.
		selection = Math.max(0, Math.min(selection, count - 1));
		redraw();
	}

	public void setSelection(int position) {
		selection = position;
		// No range check is made; an out-of-range position leaves every dot unselected.
		for (int i = 0; i < getChildCount(); i++) {
			View dot = getChildAt(i);
			dot.setSelected(i == position);
			dot.setBackground(drawable(i == position));
			float s = i == position ? scaleFactor : 1;
			// With interactive on, onPageScrolled sets scales directly, so here too the scale is
			// set at once rather than animated.
			if (animationType != 0 && !interactive)
				dot.animate().scaleX(s).scaleY(s).setDuration(animationDuration);
			else {
				dot.setScaleX(s);
				dot.setScaleY(s);
			}
		}
		wake();
	}

	/** The pages moved: offset is how far (0 to 1) they are from position towards position + 1. */
	public void onPageScrolled(int position, float offset) {
		wake();
		// The last page has no next dot to grow, so nothing is scaled there.
		if (!interactive || position + 1 >= getChildCount())
			return;
		// Example: scale factor 1.4, offset 0.25: this dot is 1.3 and the next is 1.1. The two
		// extra growths always add up to scaleFactor - 1.
		scale(getChildAt(position), 1 + (scaleFactor - 1) * (1 - offset));
		scale(getChildAt(position + 1), 1 + (scaleFactor - 1) * offset);
	}

	private static void scale(View dot, float s) {
		dot.setScaleX(s);
		dot.setScaleY(s);
	}

	private GradientDrawable drawable(boolean selected) {
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		// A stroke width of 0 or less gives filled unselected dots.
		if (selected || strokeWidth <= 0)
			dot.setColor(selected ? selectedColor : unselectedColor);
		else
			dot.setStroke(Math.round(strokeWidth), unselectedColor);
		return dot;
	}

	private void redraw() {
		// Scaling does not change layout size, so each margin leaves room for a grown dot, radius
		// * (scaleFactor - 1) on each side, plus half the padding. Example: radius 6, padding 12,
		// factor 1.4: size 12 and gap round(6 + 2.4) = 8.
		int size = Math.round(2 * radius), gap = Math.round(padding / 2 + radius * (scaleFactor - 1));
		for (int i = 0; i < getChildCount(); i++) {
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(gap, gap, gap, gap);
			getChildAt(i).setLayoutParams(lp);
		}
		// Reapplies the drawables and scales, so new colours, stroke and factor show at once.
		setSelection(selection);
	}

	/** Shows the dots again and, with fade on idle, fades them out after the idle duration. */
	private void wake() {
		// Any pending fade and any fade already running are stopped first; otherwise a running
		// fade would keep lowering alpha after the dots are shown again.
		removeCallbacks(fadeOut);
		animate().cancel();
		setAlpha(1);
		if (fadeOnIdle)
			postDelayed(fadeOut, idleDuration);
	}
}
