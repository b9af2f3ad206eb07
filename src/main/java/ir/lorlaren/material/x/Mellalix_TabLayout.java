/*
 * Wraps a Material TabLayout for B4A code: it creates the view, passes tab and styling calls on to
 * it, and reports tab selection changes as named events. Initialization builds the TabLayout and
 * then registers the selection listener, so every other method needs it to have run first. Tabs go
 * in and out as Hi_Tab wrappers around the widget's own tab objects. The typeface and text size
 * setters reach into the widget's child views instead of using a TabLayout setting, so they only
 * change tabs that exist when they are called.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.material.tabs.TabLayout;

import de.amberhome.viewpager.AHViewPager;

import ir.lorlaren.material.x.others.Hi_Tab;

@BA.ShortName("Mellalix_TabLayout")
public class Mellalix_TabLayout extends ViewWrapper<TabLayout> implements Common.DesignerCustomView {
    public BA ba;
    private String EventName;
    /**
     * Copies of the TabLayout mode constants, so B4A code can pass them to setTabMode.
     */
    public int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE,MODE_FIXED = TabLayout.MODE_FIXED;
    public void Initialize(final BA ba, final String EventName) {
	    
        // No custom view object is needed here, so null is passed and _initialize ignores it.
        _initialize(ba, null, EventName); 
				
	}
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map Props) {
		// Swaps the designer placeholder panel for the TabLayout created during _initialize.
		CustomViewWrapper.replaceBaseWithView2(base, getObject()); 
	}
    public void _initialize(final BA ba, final Object CustomViewObject, final String EventName) {
        this.ba = ba;
        // Event subs are looked up by lowercased name, so the prefix is lowercased once here; a
        // null name throws.
        this.EventName = EventName.toLowerCase(BA.cul);
        setObject(new TabLayout(ba.context));		
		// The listener must come after setObject, since it attaches to the view just created.
		setListener();
		
    }	
	public void setInlineLabel(boolean inline) {
	    
		getObject().setInlineLabel(inline);
	}	
	public void SetScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
	    
		getObject().setScrollPosition(position, positionOffset, updateSelectedText);
		
	}	
	public void setSelectedTabIndicator(Drawable drawable) {
	    
		getObject().setSelectedTabIndicator(drawable);
	}
	public void setSelectedTabIndicatorGravity(int gravity) {
	   
		getObject().setSelectedTabIndicatorGravity(gravity);
	}
	public void setSelectedTabIndicatorColor(int color) {
	    
		getObject().setSelectedTabIndicatorColor(color);
	}
	public void setTabGravity(int gravity) {
	    
		getObject().setTabGravity(gravity);
	}
	public void setTabMode(int mode) {
	    
		getObject().setTabMode(mode);
	}	
	public void setTabIndicatorFullWidth(boolean fullwidth) {
	    
		getObject().setTabIndicatorFullWidth(fullwidth);
	}
	public void SetTabTextColors(int normal, int selected) {
	    
		getObject().setTabTextColors(normal, selected);
	}
	public void setUnboundedRipple(boolean unbounded) {
	    
		getObject().setUnboundedRipple(unbounded);
	}
	/**
	 * Fills the tabs from the pager's adapter and keeps the selected tab and the pager position in
	 * step.
	 */
	public void SetupWithViewPager(ViewPager viewPager) {
	    
		getObject().setupWithViewPager(viewPager);
	}
	/**
	 * Same as SetupWithViewPager, using the ViewPager inside the AHViewPager wrapper.
	 */
	public void SetupWithAhViewPager(AHViewPager viewPager) {
	    
		getObject().setupWithViewPager(viewPager.getObject());
	}
	public void AddTab(Hi_Tab tab) {
	    	    
		getObject().addTab(tab.getObject());
	}	
	public void AddTab2(Hi_Tab tab, int position) {
	    
		getObject().addTab(tab.getObject(), position);
	}

	public void AddTab3(Hi_Tab tab, boolean setSelected) {
	    
		getObject().addTab(tab.getObject(), setSelected);
	}
	public void AddTab4(Hi_Tab tab, int position, boolean setSelected) {
	    
		getObject().addTab(tab.getObject(), position, setSelected);
	}

	public Hi_Tab GetTabAt(int index) {
	    
		// Builds a new wrapper on every call, so two calls for one index return different Hi_Tab
		// objects around the same tab.
		return new Hi_Tab(getObject().getTabAt(index));
	}
	public int getTabCount() {
	    
		return getObject().getTabCount();
	}
	public int getTabGravity() {
	    
		return getObject().getTabGravity();
	}
	public int getTabMode() {
	    
		return getObject().getTabMode();
	}
	public void RemoveAllTabs() {
	    
		getObject().removeAllTabs();
	}
	public void RemoveTab(Hi_Tab tab) {
	    
		getObject().removeTab(tab.getObject());
	}
	public void RemoveTabAt(int position) {
	    
		getObject().removeTabAt(position);
	}

	public boolean getShouldDelayChildPressedState() {
	    
		return getObject().shouldDelayChildPressedState();
	}
	/**
	 * Creates a tab that is not yet in the layout; pass it to one of the AddTab methods to show
	 * it.
	 */
	public Hi_Tab getNewTab() {
	    
		return new Hi_Tab(getObject().newTab());
	}	
	public void setTypeface(TypefaceWrapper typefaceObject) {
        
		// Child 0 of the TabLayout is taken as the strip that holds one view per tab; the direct
		// TextView children of each tab view get the typeface.
		ViewGroup vg = (ViewGroup) getObject().getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabChild = vgTab.getChildAt(i);
                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setTypeface(typefaceObject.getObject());
                }
            }
        }
	}
	public void setTextSize(float TextSize) {
        
		// Same walk as setTypeface; TextView.setTextSize(float) reads the value in scaled pixels,
		// so 14 gives 14sp on every label found.
		ViewGroup vg = (ViewGroup) getObject().getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabChild = vgTab.getChildAt(i);
                if (tabChild instanceof TextView) {
				    TextView txt = (TextView) tabChild;
                    txt.setTextSize(TextSize); 
                }
            }
        }
	}
	
	/**
	 * Each callback raises a B4A event named prefix plus _tabselected, _tabunselected or
	 * _tabreselected, passing the tab wrapped in a new Hi_Tab.
	 */
	private void setListener() {
        getObject().addOnTabSelectedListener(
			new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ba.raiseEvent2(getObject(),true,EventName + "_tabselected",false,new Hi_Tab(tab));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ba.raiseEvent2(getObject(), true, EventName + "_tabunselected", false,new Hi_Tab(tab));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    ba.raiseEvent2(getObject(), true, EventName + "_tabreselected", false,new Hi_Tab(tab));
                }
            }
		);
	}
    
	
}
