package ir.telvirix.viewpager2.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ir.telvirix.viewpager2.adapter.RecyclerViewPagerAdapterWrapper;
import ir.telvirix.viewpager2.indicator.PageIndicatorView;

/**
 * An androidx ViewPager2 (child 0) in a frame that can also hold a PageIndicatorView over its foot
 * (child 1), kept on the page count and the current page, and that can turn its pages by itself:
 * with auto turning on, it moves to the next page (after the last, the first) every interval.
 */
public class ViewPager2Layout extends FrameLayout {
	/** The number of pages the B4A side says it has; the adapter takes it when it is made. */
	public int ItemsCount;
	/**
	 * Always child 0. MultiplePagerScaleInTransformerHelper casts child 0 to ViewPager2.
	 */
	private final ViewPager2 pager;
	private PageIndicatorView indicator;
	private boolean autoTurning, turning;
	/**
	 * Milliseconds; 3000 until setAutoTurning sets it.
	 */
	private long interval = 3000;
	/**
	 * Steps one page, wrapping after the last, and reposts itself only while turning is true, so
	 * stopAutoTurning ends the loop.
	 */
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			RecyclerView.Adapter<?> adapter = pager.getAdapter();
			// With no adapter, or 0 or 1 pages, no page is turned, but the timer keeps running.
			if (adapter != null && adapter.getItemCount() > 1)
				pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
			if (turning)
				postDelayed(this, interval);
		}
	};
	/**
	 * Re-reads the count and selection from the pager; with no indicator it does nothing.
	 */
	private final Runnable count = new Runnable() {
		@Override
		public void run() {
			if (indicator != null) {
				indicator.setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
				indicator.setSelection(pager.getCurrentItem());
			}
		}
	};
	/**
	 * Only changes, inserts and removals are observed. Moves and item-range changes leave the
	 * indicator as it is.
	 */
	private final RecyclerView.AdapterDataObserver changes = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			// Posted, so the indicator reads the pager on a later pass of the message queue, not
			// during the notification.
			post(count);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			post(count);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			post(count);
		}
	};

	public ViewPager2Layout(Context context) {
		super(context);
		pager = new ViewPager2(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Scroll progress and selection go to whichever indicator is set at the time; with none,
		// they are dropped.
		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (indicator != null)
					indicator.onPageScrolled(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				if (indicator != null)
					indicator.setSelection(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// a page turned by hand starts the interval again
				if (turning && state == ViewPager2.SCROLL_STATE_DRAGGING) {
					removeCallbacks(turn);
					postDelayed(turn, interval);
				}
			}
		});
	}

	/**
	 * The observer moves from the old adapter to the new one, so only the current adapter
	 * refreshes the indicator.
	 */
	public void setAdapter(RecyclerViewPagerAdapterWrapper adapter) {
		if (pager.getAdapter() != null)
			pager.getAdapter().unregisterAdapterDataObserver(changes);
		pager.setAdapter(adapter);
		if (adapter != null)
			adapter.registerAdapterDataObserver(changes);
		// Run at once, not posted, so the indicator matches straight away. A null adapter shows 0
		// pages.
		count.run();
	}

	/**
	 * Replaces any earlier indicator.
	 */
	public void setIndicator(PageIndicatorView view) {
		if (indicator != null)
			removeView(indicator);
		indicator = view;
		// Added after the pager, so the FrameLayout draws it above the pages.
		addView(view);
		count.run();
	}

	public void setPageTransformer(ViewPager2.PageTransformer transformer) {
		pager.setPageTransformer(transformer);
	}

	public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
		pager.registerOnPageChangeCallback(callback);
	}

	public void setOrientation(int orientation) {
		pager.setOrientation(orientation);
	}

	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		pager.setCurrentItem(item, smoothScroll);
	}

	public int getCurrentItem() {
		return pager.getCurrentItem();
	}

	public boolean beginFakeDrag() {
		return pager.beginFakeDrag();
	}

	public boolean fakeDragBy(float offsetPx) {
		return pager.fakeDragBy(offsetPx);
	}

	public boolean endFakeDrag() {
		return pager.endFakeDrag();
	}

	public boolean isFakeDragging() {
		return pager.isFakeDragging();
	}

	public void setUserInputEnabled(boolean enabled) {
		pager.setUserInputEnabled(enabled);
	}

	public boolean isUserInputEnabled() {
		return pager.isUserInputEnabled();
	}

	/** Pages kept laid out on each side of the current one; below 1, the default (none). */
	public void setOffscreenPageLimit(int limit) {
		// ViewPager2 rejects limits below 1 other than its default, so those map to the default.
		pager.setOffscreenPageLimit(limit < 1 ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : limit);
	}

	/** 0 for the default. */
	public int getOffscreenPageLimit() {
		// ViewPager2's default is negative; it is reported here as 0.
		return Math.max(0, pager.getOffscreenPageLimit());
	}

	/**
	 * Lets parents that ask this frame whether it can scroll get the pager's answer.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return pager.canScrollHorizontally(direction);
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return pager.canScrollVertically(direction);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
		pager.addItemDecoration(decoration);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration, int index) {
		pager.addItemDecoration(decoration, index);
	}

	public int getItemDecorationCount() {
		return pager.getItemDecorationCount();
	}

	public void invalidateItemDecorations() {
		pager.invalidateItemDecorations();
	}

	public void removeItemDecorationAt(int index) {
		pager.removeItemDecorationAt(index);
	}

	/** Turns auto turning on with this interval (ms). */
	public void setAutoTurning(long interval) {
		setAutoTurning(true, interval);
	}

	/**
	 * autoTurning records whether the feature is on. turning says whether the timer is live, so
	 * stopAutoTurning can pause it without switching the feature off.
	 */
	public void setAutoTurning(boolean enable, long interval) {
		autoTurning = enable;
		this.interval = interval;
		if (enable)
			startAutoTurning();
		else
			stopAutoTurning();
	}

	/** Starts turning the pages, if auto turning is on. */
	public void startAutoTurning() {
		// Drops any pending step first, so calling start twice never runs two timers.
		removeCallbacks(turn);
		// Stays stopped when auto turning is off.
		turning = autoTurning;
		if (turning)
			postDelayed(turn, interval);
	}

	public void stopAutoTurning() {
		turning = false;
		removeCallbacks(turn);
	}
}
