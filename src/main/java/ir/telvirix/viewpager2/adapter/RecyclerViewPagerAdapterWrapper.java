package ir.telvirix.viewpager2.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.telvirix.viewpager2.Wrapper;

/**
 * The pages of a JK_ViewPager2 come from its module: each new page is an empty B4A panel that fills
 * the pager, handed to <eventname>_onCreateViewHolder(panel, viewType) to fill, and handed again with
 * its position to <eventname>_onBindViewHolder(panel, position). With a
 * <eventname>_getItemViewType(position) sub, its answer is the page's view type (else 0). The page
 * count is the one given when it is made, then each setUpdateCount.
 */
public class RecyclerViewPagerAdapterWrapper extends RecyclerView.Adapter<RecyclerViewPagerAdapterWrapper.Page> {
	private final Wrapper wrapper;
	private final BA ba;
	private final String eventName;
	private final boolean hasItemViewType;
	private int count;

	public RecyclerViewPagerAdapterWrapper(Wrapper wrapper, BA ba, String eventName, int count, boolean hasItemViewType) {
		this.wrapper = wrapper;
		this.ba = ba;
		this.eventName = eventName;
		this.count = count;
		this.hasItemViewType = hasItemViewType;
	}

	public void setUpdateCount(int count) {
		this.count = count;
	}

	@Override
	public int getItemCount() {
		return count;
	}

	/** The pager asks while it lays out, whatever the state of the activity, so the events are raised even while paused. */
	private Object raise(String event, Object... params) {
		// The third argument, true, lets the events fire while the activity is paused.
		return ba.raiseEvent2(wrapper.getObject(), true, eventName + event, false, params);
	}

	@Override
	public int getItemViewType(int position) {
		// The B4A number is truncated to an int, so 2.7 becomes view type 2.
		return hasItemViewType ? (int) BA.ObjectToNumber(raise("_getitemviewtype", position)) : 0;
	}

	@Override
	public Page onCreateViewHolder(ViewGroup parent, int viewType) {
		BALayout view = new BALayout(parent.getContext());
		// Pages fill the pager both ways because ViewPager2 requires pages to match its size.
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Page page = new Page(view);
		// The module fills the panel before the holder is returned, so the panel's views exist
		// before the first bind.
		raise("_oncreateviewholder", page.panel, viewType);
		return page;
	}

	@Override
	public void onBindViewHolder(Page holder, int position) {
		// Panels are reused for other positions, so the bind event gets panels already filled for
		// another page and must set all their content.
		raise("_onbindviewholder", holder.panel, position);
	}

	/** A page: its B4A panel. */
	public static class Page extends RecyclerView.ViewHolder {
		final PanelWrapper panel = new PanelWrapper();

		Page(ViewGroup view) {
			super(view);
			panel.setObject(view);
		}
	}
}
