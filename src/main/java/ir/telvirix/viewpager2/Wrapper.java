/*
 * Exposes a paging view to B4A code. Initialize builds a ViewPager2Layout and forwards its
 * page-change callbacks as events named from the lowercased event prefix, and Show later builds
 * the adapter that calls the user's view-holder subs. The item count lives in the layout's
 * ItemsCount field: callers change it with setItemCount, then call a notify method, which passes
 * the change to the adapter and pushes the new count into it. Two inner builder classes, reached
 * through Indicators and Transformer, attach a dots indicator or a page animation to the same
 * layout, and most other members pass straight through to the layout.
 */
package ir.telvirix.viewpager2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import ir.telvirix.viewpager2.adapter.RecyclerViewPagerAdapterWrapper;
import ir.telvirix.viewpager2.indicator.PageIndicatorView;
import ir.telvirix.viewpager2.transformer.AccordionTransformer;
import ir.telvirix.viewpager2.transformer.BackgroundToForegroundTransformer;
import ir.telvirix.viewpager2.transformer.ClockSpinTransformer;
import ir.telvirix.viewpager2.transformer.CubeInDepthTransformer;
import ir.telvirix.viewpager2.transformer.CubeInScalingTransformer;
import ir.telvirix.viewpager2.transformer.CubeInTransformer;
import ir.telvirix.viewpager2.transformer.CubeOutDepthTransformer;
import ir.telvirix.viewpager2.transformer.CubeOutScalingTransformer;
import ir.telvirix.viewpager2.transformer.CubeOutTransformer;
import ir.telvirix.viewpager2.transformer.DepthPageTransformer;
import ir.telvirix.viewpager2.transformer.DrawFromBackTransformer;
import ir.telvirix.viewpager2.transformer.FadeTransformer;
import ir.telvirix.viewpager2.transformer.FanTransformer;
import ir.telvirix.viewpager2.transformer.FidgetSpinTransformer;
import ir.telvirix.viewpager2.transformer.FlipHorizontalTransformer;
import ir.telvirix.viewpager2.transformer.FlipVerticalTransformer;
import ir.telvirix.viewpager2.transformer.GateTransformer;
import ir.telvirix.viewpager2.transformer.HingeTransformer;
import ir.telvirix.viewpager2.transformer.MultiplePagerScaleInTransformerHelper;
import ir.telvirix.viewpager2.transformer.PopTransformer;
import ir.telvirix.viewpager2.transformer.RotateDownTransformer;
import ir.telvirix.viewpager2.transformer.RotateUpTransformer;
import ir.telvirix.viewpager2.transformer.ScaleInOutTransformer;
import ir.telvirix.viewpager2.transformer.SpinnerTransformer;
import ir.telvirix.viewpager2.transformer.StackTransformer;
import ir.telvirix.viewpager2.transformer.TabletTransformer;
import ir.telvirix.viewpager2.transformer.TossTransformer;
import ir.telvirix.viewpager2.transformer.VerticalShutTransformer;
import ir.telvirix.viewpager2.transformer.ZoomInTransformer;
import ir.telvirix.viewpager2.transformer.ZoomOutPageTransformer;
import ir.telvirix.viewpager2.view.ViewPager2Layout;

/**
 * B4A sees this class as JK_ViewPager2, and because it implements DesignerCustomView it can be
 * created from a designer layout through _initialize as well as from code through Initialize.
 */
@BA.Author(value = "Library Author")
@BA.ShortName("JK_ViewPager2")
@BA.Version(value = 1.01f)
public class Wrapper extends ViewWrapper<ViewPager2Layout> implements Common.DesignerCustomView {
	public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = 0;
	/**
	 * Orientation values are RecyclerView's own constants, so they can be passed unchanged to
	 * setOrientation.
	 */
	public static int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
	public static int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
	/**
	 * Scroll state values are ViewPager2's, which is the int that onPageScrollStateChanged
	 * receives and forwards as the event argument.
	 */
	public static int SCROLLSTATE_DRAGGING = ViewPager2.SCROLL_STATE_DRAGGING;
	public static int SCROLLSTATE_IDLE = ViewPager2.SCROLL_STATE_IDLE;
	public static int SCROLLSTATE_SETTLING = ViewPager2.SCROLL_STATE_SETTLING;
	/**
	 * Null until Show runs, and every notify method dereferences it, so Show must be called before
	 * any of them.
	 */
	private RecyclerViewPagerAdapterWrapper adapter;
	/**
	 * Both fields are set in _initialize and read by Show, the indicator builder and every
	 * page-change callback.
	 */
	private BA mBa;
	private String mEventName;

	@Override
	public void Initialize(BA ba, String EventName) {
		// Code-created instances take the same path as designer ones, with no view passed.
		_initialize(ba, null, EventName);
	}

	/**
	 * Validates the required subs, then creates the adapter with the current ItemsCount, so call
	 * setItemCount first. After this the adapter gets a new count only through the count-changing
	 * notify calls.
	 */
	public void Show() {
		// Both view-holder subs are mandatory. A missing one fails fast with
		// IllegalStateException, naming the sub in the casing the user writes rather than the
		// lowercased key.
		if (!mBa.subExists(mEventName.concat("_oncreateviewholder")))
			throw new IllegalStateException("You forgot to Add Sub '"
					+ mEventName + "_onCreateViewHolder'");
		if (!mBa.subExists(mEventName.concat("_onbindviewholder")))
			throw new IllegalStateException("You forgot to Add Sub '"
					+ mEventName + "_onBindViewHolder'");
		int count = getItemCount();
		// The item-view-type sub is optional, and only its presence is passed to the adapter, as a
		// flag.
		boolean getItemViewType = mBa.subExists(mEventName
				.concat("_getitemviewtype"));

		adapter = new RecyclerViewPagerAdapterWrapper(this, mBa, mEventName,
				count, getItemViewType);
		getObject().setAdapter(adapter);
	}

	public void Padding2(int left, int top, int right, int bottom) {
		getObject().setPadding(left, top, right, bottom);
	}

	public void setClipToPadding(boolean b) {
		getObject().setClipToPadding(b);
	}

	public void setOrientation(int orientation) {
		getObject().setOrientation(orientation);
	}

	public void setCurrentItem(int position) {
		getObject().setCurrentItem(position);
	}

	/**
	 * Unlike setCurrentItem, this lets the caller choose between an animated and an immediate
	 * jump.
	 */
	public void GotoPage(int position, boolean smoothScroll) {
		getObject().setCurrentItem(position, smoothScroll);
	}

	public int getCurrentItem() {
		return getObject().getCurrentItem();
	}

	/**
	 * Fake drags follow ViewPager2's sequence: beginFakeDrag, any number of fakeDragBy calls with
	 * a pixel offset, then endFakeDrag, each returning the layout's result.
	 */
	public boolean beginFakeDrag() {
		return getObject().beginFakeDrag();
	}

	public boolean fakeDragBy(float offsetPxFloat) {
		return getObject().fakeDragBy(offsetPxFloat);
	}

	public boolean endFakeDrag() {
		return getObject().endFakeDrag();
	}

	public boolean isFakeDragging() {
		return getObject().isFakeDragging();
	}

	public void setUserInputEnabled(boolean b) {
		getObject().setUserInputEnabled(b);
	}

	public boolean isUserInputEnabled() {
		return getObject().isUserInputEnabled();
	}

	public void setOffscreenPageLimit(int i) {
		getObject().setOffscreenPageLimit(i);
	}

	public int getOffscreenPageLimit() {
		return getObject().getOffscreenPageLimit();
	}

	/**
	 * Notify methods that add or remove items read ItemsCount after notifying, so the caller must
	 * already have updated it. For example, removing one of 5 items means setItemCount(4), then
	 * notifyItemRemoved with the removed index.
	 */
	public void notifyItemRemoved(int listIndex) {
		adapter.notifyItemRemoved(listIndex);
		adapter.setUpdateCount(getItemCount());
	}

	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		adapter.setUpdateCount(getItemCount());
	}

	public void notifyItemInserted(int position) {
		adapter.notifyItemInserted(position);
		adapter.setUpdateCount(getItemCount());
	}

	/**
	 * Moves, like the change notifications below, leave the count as it is, so no count is pushed
	 * to the adapter here.
	 */
	public void notifyItemMoved(int fromPos, int toPos) {
		adapter.notifyItemMoved(fromPos, toPos);
	}

	/**
	 * The insert position is the last index of the raised ItemsCount. Raised to 6, position 5 is
	 * notified, the slot after the last existing index, 4.
	 */
	public void notifyItemAdded() {
		adapter.notifyItemInserted(getItemCount() - 1);
		adapter.setUpdateCount(getItemCount());
	}

	public void notifyItemChanged(int position) {
		adapter.notifyItemChanged(position);
	}

	public void notifyItemRangeChanged(int positionStart, int itemCount) {
		adapter.notifyItemRangeChanged(positionStart, itemCount);
	}

	/**
	 * Range variants rely on ItemsCount the same way: inserting 3 pages into 5 expects
	 * setItemCount(8) first, then positionStart and an itemCount of 3.
	 */
	public void notifyItemRangeInserted(int positionStart, int itemCount) {
		adapter.notifyItemRangeInserted(positionStart, itemCount);
		adapter.setUpdateCount(getItemCount());
	}

	public void notifyItemRangeRemoved(int positionStart, int itemCount) {
		adapter.notifyItemRangeRemoved(positionStart, itemCount);
		adapter.setUpdateCount(getItemCount());
	}

	/**
	 * ItemsCount is a plain field on the layout. Setting it notifies nothing on its own; the
	 * adapter learns the value only at Show or in a count-changing notify call.
	 */
	public int getItemCount() {
		return getObject().ItemsCount;
	}

	public void setItemCount(int count) {
		getObject().ItemsCount = count;
	}

	public void setLayoutDirection(int i) {
		getObject().setLayoutDirection(i);
	}

	public boolean canScrollHorizontally(int direction) {
		return getObject().canScrollHorizontally(direction);
	}

	public boolean canScrollVertically(int direction) {
		return getObject().canScrollVertically(direction);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
		getObject().addItemDecoration(itemDecoration);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration,
			int index) {
		getObject().addItemDecoration(itemDecoration, index);
	}

	public int getItemDecorationCount() {
		return getObject().getItemDecorationCount();
	}

	public void invalidateItemDecorations() {
		getObject().invalidateItemDecorations();
	}

	public void removeItemDecorationAt(int index) {
		getObject().removeItemDecorationAt(index);
	}

	/**
	 * Interval is forwarded unchanged. setAutoTurning2 also carries an on/off flag, and
	 * startAutoTurning and stopAutoTurning control turning once it is configured.
	 */
	public void setAutoTurning(long Interval) {
		getObject().setAutoTurning(Interval);
	}

	public void setAutoTurning2(boolean Enable, long Interval) {
		getObject().setAutoTurning(Enable, Interval);
	}

	public void startAutoTurning() {
		getObject().startAutoTurning();
	}

	public void stopAutoTurning() {
		getObject().stopAutoTurning();
	}
	/**
	 * Each call yields a new builder with its own indicator view, so settings do not carry over
	 * between calls. Initialize must have run first, because the view is made from mBa.context.
	 */
	public  DotsIndicators Indicators() {
		return new DotsIndicators();
	}
	/**
	 * Fluent builder: every setter except Build returns the same instance so calls chain, and
	 * nothing reaches the pager until Build hands the configured indicator to the layout.
	 */
	public class DotsIndicators {
		PageIndicatorView dotsIndicator = new PageIndicatorView(mBa.context);

		public DotsIndicators Radius(float RadiusPx) {
			dotsIndicator.setRadius(RadiusPx);
			return this;
		}

		public DotsIndicators SelectedColor(int Color) {
			dotsIndicator.setSelectedColor(Color);
			return this;
		}

		public DotsIndicators UnSelectedColor(int Color) {
			dotsIndicator.setUnselectedColor(Color);
			return this;
		}

		public DotsIndicators DotsPadding(float PaddingPx) {
			dotsIndicator.setPadding(PaddingPx);
			return this;
		}

		public DotsIndicators ScaleFactor(float Factor) {
			dotsIndicator.setScaleFactor(Factor);
			return this;
		}

		public DotsIndicators StrokeWidth(float StrokeWidthPx) {
			dotsIndicator.setStrokeWidth(StrokeWidthPx);
			return this;
		}

		public DotsIndicators AnimationDuration(long AnimDuration) {
			dotsIndicator.setAnimationDuration(AnimDuration);
			return this;
		}

		public DotsIndicators setIdleDuration(long Duration) {
			dotsIndicator.setIdleDuration(Duration);
			return this;
		}

		public DotsIndicators FadeOnIdle(boolean FadeOnIdle) {
			dotsIndicator.setFadeOnIdle(FadeOnIdle);
			return this;
		}

		public DotsIndicators AnimationType(int AnimType) {
			dotsIndicator.setAnimationType(AnimType);
			return this;
		}

		public DotsIndicators InteractiveAnimation(boolean value) {
			dotsIndicator.setInteractiveAnimation(value);
			return this;
		}

		public DotsIndicators LeftMargin(int Margin) {
			dotsIndicator.setLeftMargin(Margin);
			return this;
		}

		public DotsIndicators BottomMargin(int Margin) {
			dotsIndicator.setBottomMargin(Margin);
			return this;
		}

		public DotsIndicators RightMargin(int Margin) {
			dotsIndicator.setRightMargin(Margin);
			return this;
		}

		public DotsIndicators Direction(int Direction) {
			dotsIndicator.setDirection(Direction);
			return this;
		}

		/**
		 * The builder keeps its reference to the indicator, so setters called after Build still
		 * act on the same view object that was handed over.
		 */
		public void Build() {
			getObject().setIndicator(dotsIndicator);
		}
	}

	/**
	 * Returns a new helper with no state of its own. Each of its methods builds a fresh
	 * transformer and passes it to the layout at once.
	 */
	public Transformers Transformer() {
		return new Transformers();
	}

	/**
	 * Each method acts immediately and independently. Calling another one hands a new transformer
	 * to the layout's setPageTransformer, while MultiplePagerScaleIn goes through its own helper
	 * instead.
	 */
	public class Transformers {
		/**
		 * Unlike the others, this is configured through a helper that takes the layout itself
		 * along with the limit, gap and maximum scale, and applies them when build is called.
		 */
		public void MultiplePagerScaleIn(int Limit, int Gap, float ScaleMax) {
			new MultiplePagerScaleInTransformerHelper(getObject())
					.setMultiplePagerScaleInTransformer(Limit, Gap, ScaleMax)
					.build();
		}

		public void DepthPage() {
			DepthPageTransformer depthPageTransformer = new DepthPageTransformer();
			getObject().setPageTransformer(depthPageTransformer);
		}

		public void RotateUp() {
			RotateUpTransformer transformer = new RotateUpTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Stack() {
			StackTransformer transformer = new StackTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Accordion() {
			AccordionTransformer transformer = new AccordionTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void ZoomOutPage() {
			ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeIn() {
			CubeInTransformer transformer = new CubeInTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeOut() {
			CubeOutTransformer transformer = new CubeOutTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Fade() {
			FadeTransformer transformer = new FadeTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void RotateDown() {
			RotateDownTransformer transformer = new RotateDownTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Tablet() {
			TabletTransformer transformer = new TabletTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void ZoomIn() {
			ZoomInTransformer transformer = new ZoomInTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void BackgroundToForeground() {
			BackgroundToForegroundTransformer transformer = new BackgroundToForegroundTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void FlipHorizontal() {
			FlipHorizontalTransformer transformer = new FlipHorizontalTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void FlipVertical() {
			FlipVerticalTransformer transformer = new FlipVerticalTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void ScaleInOut() {
			ScaleInOutTransformer transformer = new ScaleInOutTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void DrawFromBack() {
			DrawFromBackTransformer transformer = new DrawFromBackTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void ClockSpin() {
			ClockSpinTransformer transformer = new ClockSpinTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void FidgetSpin() {
			FidgetSpinTransformer transformer = new FidgetSpinTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Pop() {
			PopTransformer transformer = new PopTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeInScaling() {
			CubeInScalingTransformer transformer = new CubeInScalingTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeOutScaling() {
			CubeOutScalingTransformer transformer = new CubeOutScalingTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeOutDepth() {
			CubeOutDepthTransformer transformer = new CubeOutDepthTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void CubeInDepth() {
			CubeInDepthTransformer transformer = new CubeInDepthTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Hinge() {
			HingeTransformer transformer = new HingeTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Gate() {
			GateTransformer transformer = new GateTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Toss() {
			TossTransformer transformer = new TossTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Fan() {
			FanTransformer transformer = new FanTransformer();
			getObject().setPageTransformer(transformer);
		}

		public void Spinner() {
			SpinnerTransformer transformer = new SpinnerTransformer();
			getObject().setPageTransformer(transformer);
		}

		/**
		 * Same pattern as the methods above: a new instance is handed to the layout on every call.
		 */
		public void VerticalShut() {
			VerticalShutTransformer transformer = new VerticalShutTransformer();
			getObject().setPageTransformer(transformer);
		}

	}

	/**
	 * Shared setup for code and designer creation. The vw argument is not used, and a new layout
	 * is always created from ba.context, so this must run before any other member.
	 */
	@Override
	public void _initialize(BA ba, Object vw, String EventName) {
		mBa = ba;
		// Lowercased with B4A's culture so that appending the lowercase suffixes gives the
		// lowercase sub names that subExists and raiseEvent look up.
		mEventName = EventName.toLowerCase(BA.cul);
		setObject(new ViewPager2Layout(ba.context));
		// One callback is registered per instance, and it checks subExists on every call. That
		// makes each event optional: with no matching sub, the callback only runs the base method.
		getObject().registerOnPageChangeCallback(
				new ViewPager2.OnPageChangeCallback() {
					@Override
					public void onPageScrollStateChanged(int state) {
						super.onPageScrollStateChanged(state);
						// The sender passed to raiseEvent is the layout, so Sender inside the
						// handler is that view, not this wrapper.
						if (mBa.subExists(mEventName.concat("_onpagescrollstatechanged")))
							mBa.raiseEvent(getObject(), 
									mEventName.concat("_onpagescrollstatechanged"), state);

					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						super.onPageScrolled(position, positionOffset,
								positionOffsetPixels);
						// Fires repeatedly while a swipe is in progress, passing the position, the
						// offset fraction and the offset in pixels on each call.
						if (mBa.subExists(mEventName.concat("_onpagescrolled")))
							mBa.raiseEvent(getObject(), 
									mEventName.concat("_onpagescrolled"), position, positionOffset,
									positionOffsetPixels);
					}

					@Override
					public void onPageSelected(int position) {
						super.onPageScrollStateChanged(position);
						// Raises the event with the newly selected position as its only argument.
						if (mBa.subExists(mEventName.concat("_onpageselected")))
							mBa.raiseEvent(getObject(), 
									mEventName.concat("_onpageselected"), position);
					}
				});

	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			Map props) {

	}
}
