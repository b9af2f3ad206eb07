/*
 * Wraps an AppCompat Toolbar for B4A code. It builds the toolbar in a light or dark theme and in
 * left-to-right or right-to-left form, configures it from designer properties, and can install it
 * as the activity's support action bar. SetTheme creates a new toolbar object on every call, so
 * anything set before it, listeners included, is lost; for this reason the designer path applies
 * its properties after choosing the theme. Menu item and navigation click listeners are attached
 * only by SetSupportActionBar, and only for event subs that exist. The typeface and title size
 * setters search the toolbar's child TextViews by their current text.
 */
package ir.lorlaren.material.x;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;

import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;

@BA.ShortName("Mellalix_Toolbar")
public class Mellalix_Toolbar extends ViewWrapper<Toolbar> implements Common.DesignerCustomView {
    public BA ba;
    /**
     * Local codes for SetTheme and setPopupTheme; those methods treat 0 as light and any other
     * value as dark.
     */
    public int THEME_LIGHT = 0,THEME_DARK = 1;
    public static int LAYOUT_DIRECTION_LTR = android.view.View.LAYOUT_DIRECTION_LTR;
    public static int LAYOUT_DIRECTION_RTL = android.view.View.LAYOUT_DIRECTION_RTL;
    private String EventName;
    /**
     * Stores the context and the lowercased event prefix, then builds a dark left-to-right
     * toolbar; no click listeners are attached here.
     */
    public void Initialize(final anywheresoftware.b4a.BA ba,final String EventName) { 
	    this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		SetTheme(THEME_DARK,LAYOUT_DIRECTION_LTR);
	}
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map Props) { 
	    // The Direction and Theme properties must be present, since equals is called on them
	    // directly; a Theme other than LIGHT or DARK keeps the toolbar that is already set.
	    boolean RTL = Props.Get("Direction").equals("RTL");
		if (Props.Get("Theme").equals("LIGHT")) {
		    SetTheme(THEME_LIGHT,RTL ? LAYOUT_DIRECTION_RTL: LAYOUT_DIRECTION_LTR );
		} else if (Props.Get("Theme").equals("DARK")) {
		    SetTheme(THEME_DARK,RTL ? LAYOUT_DIRECTION_RTL: LAYOUT_DIRECTION_LTR );
		}
		//-----Layout Properties Convert-----//
		setTitle(lw.getText());
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		//-----Toolbar Properties Convert-----//
		if (Props.Get("Title") != null) 
		    setTitle((CharSequence)Props.Get("Title"));
		if (Props.Get("SubTitle") != null) 
		    setSubtitle((CharSequence)Props.Get("SubTitle"));
		// Either text color is skipped when it is missing or equal to -984833, which leaves the
		// theme's color in place.
		if (Props.Get("TitleTextColor") != null && (Integer)Props.Get("TitleTextColor") != -984833)
		    setTitleTextColor((Integer)Props.Get("TitleTextColor"));
		if (Props.Get("SubTitleTextColor") != null && (Integer)Props.Get("SubTitleTextColor")!= -984833)

		    setSubtitleTextColor((Integer)Props.Get("SubTitleTextColor"));
		if (Props.Get("PopupTheme") != null) {
		    if (Props.Get("PopupTheme").equals("LIGHT")) {
			setPopupTheme(THEME_LIGHT);
		    } else if (Props.Get("PopupTheme").equals("DARK")) {
			setPopupTheme(THEME_DARK);
		    }
		}
		// When the flag is true, the background is copied only if it is non-null, and the toolbar
		// then becomes the action bar; when it is false, the background is copied as is. With no
		// flag, the background is not copied.
		if (Props.Get("SetSupportActionBar") != null) {
		    if ((Boolean)Props.Get("SetSupportActionBar")) {
			if (base.getBackground() != null)
			    setBackground(base.getBackground());
			SetSupportActionBar();
		    } else {
				setBackground(base.getBackground());
		    }
		}
		if (Props.Get("Elevation") != null) {
			try {
				// The property is in dip and DipToCurrent scales it, so 4 becomes 8 pixels at a
				// density of 2. Failures are printed and otherwise ignored.
				setElevation(Common.DipToCurrent((Integer) Props.Get("Elevation")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	/**
	 * Calls View.setElevation by reflection on API 21 and above; on older versions nothing
	 * happens.
	 */
	public void setElevation(float value) throws Exception {
		if (Build.VERSION.SDK_INT >= 21) {
			Method method = View.class.getDeclaredMethod("setElevation", float.class);
			method.invoke(getObject(),value);
		}
	}
	@Override
    public void _initialize(BA ba, Object CustomView, String Events) {
	    // The custom view argument is ignored; the events string becomes the event prefix.
	    Initialize(ba, Events);
	}
    public void SetTheme(int Theme,int LayoutDirection) {
	    // The themed context sets the colors the new toolbar draws its text and icons with.
	    ContextThemeWrapper cw;
	    if (Theme == THEME_LIGHT) {
		    cw = new ContextThemeWrapper(ba.context,androidx.appcompat.R.style.ThemeOverlay_AppCompat_ActionBar);
		} else {
		    cw = new ContextThemeWrapper(ba.context,androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
	    }
		// A direction other than the two constants creates no toolbar, so the previous object, if
		// any, stays.
		if (LayoutDirection == LAYOUT_DIRECTION_LTR) {
			setObject(new androidx.appcompat.widget.Toolbar(cw));
		} else if (LayoutDirection == LAYOUT_DIRECTION_RTL){
			setObject(new com.ixlevia.x.RtlToolbar(cw));
		}
		if (Theme == THEME_LIGHT) {
		    getObject().setPopupTheme(androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light);
		} else {
		    setPopupTheme(androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark);
		}
	}
	private void setListener() {
		// Each listener is attached only when its B4A sub exists; returning true marks the menu
		// click as handled.
		if (ba.subExists(EventName + "_menuitemclick"))
			getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
					   ba.raiseEventFromUI(getObject(), EventName + "_menuitemclick", new Hi_MenuItem(menuItem));
					   return true;
					}
				});
		if (ba.subExists(EventName + "_navigationonclick"))
			getObject().setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
					   ba.raiseEventFromUI(getObject(), EventName + "_navigationonclick");
					}
				});
        
	}
	public void SetSupportActionBar() { 
		((AppCompatActivity)ba.activity).setSupportActionBar(getObject()); 
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = ba.context.getTheme();
		// Looks up the app's colorPrimary attribute by name and, when the theme resolves it, uses
		// that color as the toolbar's background.
		if (theme.resolveAttribute(BA.applicationContext.getResources().getIdentifier("colorPrimary", "attr", BA.packageName), typedValue, true)){ 
			setColor(typedValue.data);
		}
		// Listeners are attached last and only here, so a toolbar that is never installed as the
		// action bar raises no click events.
		setListener();
	}
    public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}
    public void setSubtitle(CharSequence subtitle) {
		getObject().setSubtitle(subtitle);
	}
    public void setTitleTextColor(int color) {
		getObject().setTitleTextColor(color);
	}
    public void setCollapsible(boolean collapsible) {
		getObject().setCollapsible(collapsible);
	}
    public void setLogo(Drawable drawable) {
		getObject().setLogo(drawable);
	}
    public void setNavigationIcon(Drawable icon) {
		getObject().setNavigationIcon(icon);
	}
    public void setOverflowIcon(Drawable icon) {
		getObject().setOverflowIcon(icon);
	}
    public void SetTitleMargin(int start, int top, int end, int bottom) {
		getObject().setTitleMargin(start, top, end, bottom);
	}
    public void setTitleMarginStart(int start) {
		getObject().setTitleMarginStart(start);
	}
    public void setTitleMarginTop(int top) {
		getObject().setTitleMarginTop(top);
	}
    public void setTitleMarginEnd(int end) {
		getObject().setTitleMarginEnd(end);
	}
    public void setTitleMarginBottom(int bottom) {
		getObject().setTitleMarginBottom(bottom);
	}
    public void setNavigationContentDescription(CharSequence description) {
		getObject().setNavigationContentDescription(description);
	}
    public void setLogoDescription(CharSequence description) {
	    getObject().setLogoDescription(description);
	}
    public void setSubtitleTextColor(int color) {
		getObject().setSubtitleTextColor(color);
	}
    public void DismissPopupMenus() {
		getObject().dismissPopupMenus();
	}
    public void CollapseActionView() {
		getObject().collapseActionView();
	}
    public Drawable getLogo() 
	{ return getObject().getLogo();
	}
    public Drawable getNavigationIcon() 
	{ return getObject().getNavigationIcon();
	}
    public Drawable getOverflowIcon() 
	{ return getObject().getOverflowIcon();
	}
    public boolean getIsOverflowMenuShowing() 
	{ return getObject().isOverflowMenuShowing();
	}
    public void ShowOverflowMenu() 
	{ getObject().showOverflowMenu();
	}
    public void HideOverflowMenu() 
	{ getObject().hideOverflowMenu();
	}
    public void InflateMenu(int rsId) {
		getObject().inflateMenu(rsId);
	}
    public CharSequence getTitle() 
	{ return getObject().getTitle();
	}
    public CharSequence getSubtitle() 
	{ return getObject().getSubtitle();
	}
    public int getTitleMarginStart() 
	{ return getObject().getTitleMarginStart();
	}
    public int getTitleMarginTop() 
	{ return getObject().getTitleMarginTop();
	}
    public int getTitleMarginEnd() 
	{ return getObject().getTitleMarginEnd();
	}
    public int getTitleMarginBottom() 
	{ return getObject().getTitleMarginBottom();
	}
	public Hi_Menu getMenu() 
	{ return new Hi_Menu(getObject().getMenu());
	}
	public Mellalix_ActionBar getActionBar() { 
	    // Reads the support action bar the activity has at the moment, which is this toolbar after
	    // SetSupportActionBar; the activity must be an AppCompatActivity.
	    return new Mellalix_ActionBar(((AppCompatActivity)ba.activity).getSupportActionBar());
	}
	public void setPopupTheme(int Theme) {
	    if (Theme == THEME_LIGHT) {
			getObject().setPopupTheme(android.R.style.Theme_Material_Light_DarkActionBar);
		} else 	{
			getObject().setPopupTheme(android.R.style.ThemeOverlay_Material_Dark_ActionBar);
		}
		
	}
	public void setTypeface(TypefaceWrapper typefaceObject) {
	    // Only direct TextView children whose text equals the current title or subtitle are
	    // changed, so nothing happens while the toolbar has no title view, and a title view
	    // created later keeps the old typeface.
	    for (int i =0;i <getObject().getChildCount();i++) {
		    View v = getObject().getChildAt(i);	
			if (v instanceof TextView) {
			    TextView txt = (TextView) v;
				if (txt.getText().equals(getObject().getTitle()) ||
				    txt.getText().equals(getObject().getSubtitle())) {
				    txt.setTypeface(typefaceObject.getObject());
				}
		    }
		}
		
	}
	public void setTitleTextSize(float TextSize) {
	    // Only the first direct TextView child whose text equals the title is resized, in scaled
	    // pixels; if none matches, nothing changes.
	    for (int i =0;i <getObject().getChildCount();i++) {
		    View v = getObject().getChildAt(i);	
			if (v instanceof TextView) {
			    TextView txt = (TextView) v;
				if (txt.getText().equals(getObject().getTitle())) {
				    txt.setTextSize(TextSize);
				    return;
				}
			}
		}
	}
}
