/*
 * Wraps a Material BottomNavigationView as a B4A view that can be created in code or in the
 * designer, and reports item taps to B4A as an event. _initialize stores the BA and the lowercased
 * event name, builds the view and hooks the selection listener, so Initialize must come before
 * every other call. That listener reuses the stored BA and name on each tap. Item views are
 * reached through the menu view that the widget holds as its first child, and colour pairs become
 * checked and unchecked state lists.
 */
package ir.lorlaren.material.x;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import ir.lorlaren.material.x.others.Hi_BottomNavigationItemView;
import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;

@BA.ShortName("Mellalix_BottomNavigationView")
public class Mellalix_BottomNavigationView extends ViewWrapper<BottomNavigationView> implements Common.DesignerCustomView {

	public BA ba;
	private String EventName;

	@Override
	public void Initialize(BA ba, String eventName) {
		_initialize(ba, null, eventName);
	}
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// Swaps the designer's placeholder panel for the view built by Initialize, so Initialize
		// must already have run.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	public void _initialize(final BA ba, Object tag, String eventName) {
		this.ba = ba;
		EventName=eventName.toLowerCase(BA.cul);
		setObject(new BottomNavigationView(ba.context));
		setListener();
	}
	/**
	 * Assumes child 0 of the widget is its menu view. An index outside 0 to getNumberOfViews()-1
	 * makes getChildAt return null, and that null is handed to the item wrapper.
	 */
	public Hi_BottomNavigationItemView GetItemView(int i) {
		BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) getObject().getChildAt(0);
		BottomNavigationItemView  itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
		return new Hi_BottomNavigationItemView(itemView);
	}
	public int getNumberOfViews() {
		BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) getObject().getChildAt(0);
		return bottomNavigationMenuView.getChildCount();
	}
	private void setListener() {
		getObject().setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem item) {
				// For an event name "Nav" this raises nav_navigationitemselected with the tapped
				// item wrapped in Hi_MenuItem. Returning true lets the widget show that item as
				// selected.
				ba.raiseEvent2(getObject(),true, EventName+"_navigationitemselected",false,new Hi_MenuItem(item));
				return true;
			}
		});
	}
	public void setItemBackground(Drawable mDrawable) {
		getObject().setItemBackground(mDrawable);
	}
	public void setItemHorizontalTranslationEnabled(boolean mBool) {
		getObject().setItemHorizontalTranslationEnabled(mBool);
	}
	public void setItemIconSize(int mSize) {
		getObject().setItemIconSize(mSize);
	}
	public void setLabelVisibilityMode(boolean b) {
		// true maps to mode 0 (a label on the selected item) and false to mode 2 (no labels); only
		// these two modes can be set from here.
		getObject().setLabelVisibilityMode(b ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
	}
	public void setSelectedItemId(int mId) {
		getObject().setSelectedItemId(mId);
	}
	public int getItemIconSize() {
		return getObject().getItemIconSize();
	}
	public int getMaxItemCount() {
		return getObject().getMaxItemCount();
	}
	public int getSelectedItemId() {
		return getObject().getSelectedItemId();
	}
	public Hi_Menu getMenu() {
		return new Hi_Menu(getObject().getMenu());
	}
	public void InflateMenu(int resId) {
		getObject().inflateMenu(resId);
	}
	public void SetItemIconTintList(int color1,int color2) {

		// ColorStateList takes the first state set that matches. Checked items therefore get
		// color1, and every other item falls through to the negated entry and gets color2. For
		// example, color1 red and color2 gray tints only the selected icon red.
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_checked},
				new int[]{-android.R.attr.state_checked},
		};

		int[] colors = new int[]{color1,color2};
		ColorStateList myList = new ColorStateList(states, colors);
		getObject().setItemIconTintList(myList);
	}
	public void SetItemTextColor(int color1,int color2) {
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_checked},
				new int[]{-android.R.attr.state_checked},
		};

		int[] colors = new int[]{color1,color2};
		ColorStateList myList = new ColorStateList(states, colors);
		getObject().setItemTextColor(myList);
	}
	public void setBackgroundColor(int mClr) {
		getObject().setBackgroundColor(mClr);
	}
}
