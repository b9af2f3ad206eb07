/*
 * Wraps a Material FloatingActionButton as a B4A view for code or the designer. _initialize stores
 * the BA and the lowercased event name, creates the button, and always registers click and
 * long-click listeners that raise B4A events. The remaining methods forward directly to the
 * button, so Initialize must run before any of them.
 */
package ir.lorlaren.material.x;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@BA.ShortName("Mellalix_FloatingActionButton")
public class Mellalix_FloatingActionButton extends ViewWrapper<FloatingActionButton> implements Common.DesignerCustomView {

	/**
	 * Copies of the button's size constants for use with setSize. For example, setSize(SIZE_MINI)
	 * requests the small button, while SIZE_AUTO lets the widget pick a size from the window size.
	 */
	int SIZE_MINI = FloatingActionButton.SIZE_MINI;
	int SIZE_NORMAL = FloatingActionButton.SIZE_NORMAL;
	int SIZE_AUTO = FloatingActionButton.SIZE_AUTO;
	public BA ba;
	private String EventName;

	@Override
	public void Initialize(BA ba, String eventName) {
		_initialize(ba, null, eventName);
	}
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	public void _initialize(final BA ba, Object tag, String eventName) {
		this.ba = ba;
		EventName=eventName.toLowerCase(BA.cul);
		setObject(new FloatingActionButton(ba.context));
		setListener();
	}
	private void setListener() {
		getObject().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the event name "Fab" this raises fab_click. The false flags mean it is not
				// raised while the activity is paused, and a missing sub is not an error.
				ba.raiseEvent2(getObject(),false, EventName+"_click",false);
			}
		});
		getObject().setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				ba.raiseEvent2(getObject(),false, EventName+"_longclick",false);
				// Returning true consumes the long press, so a long click raises only
				// fab_longclick and no fab_click after it.
				return true;
			}
		});
	}
	/**
	 * Drops any size from setCustomSize so that the size chosen by setSize applies again.
	 */
	public void ClearCustomSize() {getObject().clearCustomSize();}
	public float getCompatElevation() {return getObject().getCompatElevation();}
	public float getCompatHoveredFocusedTranslationZ() {return getObject().getCompatHoveredFocusedTranslationZ();}
	public int getCustomSize() {return getObject().getCustomSize();}
	public float getCompatPressedTranslationZ() {return getObject().getCompatPressedTranslationZ();}
	public int getExpandedComponentIdHint() {return getObject().getExpandedComponentIdHint();}
	public int getSize() {return getObject().getSize();}
	public Drawable getContentBackground() {return getObject().getContentBackground();}
	public boolean getUseCompatPadding() {return getObject().getUseCompatPadding();}

	public void setUseCompatPadding(boolean i) {getObject().setUseCompatPadding(i);}
	/**
	 * A single-colour ColorStateList tints the background the same in every state, pressed or not.
	 */
	public void setBackgroundColor(int clr) {getObject().setBackgroundTintList(ColorStateList.valueOf(clr));}
	public void setCompatElevation(float num) {getObject().setCompatElevation(num);}
	public void setCompatHoveredFocusedTranslationZ(float num) {getObject().setCompatHoveredFocusedTranslationZ(num);}
	public void setBackgroundDrawable(Drawable i) {getObject().setBackgroundDrawable(i);}
	public void setCustomSize(int i) {getObject().setCustomSize(i);}
	public void setExpanded(boolean i) {getObject().setExpanded(i);}
	public void setExpandedComponentIdHint(int i) {getObject().setExpandedComponentIdHint(i);}
	public void setIcon(Drawable val) {getObject().setImageDrawable(val);}
    public void Hide() {getObject().hide();}
    public void Show() {getObject().show();}
	public boolean getIsOrWillBeShown() {return getObject().isOrWillBeShown();}
	public void setSize(int SIZE) {getObject().setSize(SIZE);}
	public void setRippleColor(int i) {getObject().setRippleColor(i);}

}
