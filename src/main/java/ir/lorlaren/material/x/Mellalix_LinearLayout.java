/*
 * Wraps an Android LinearLayout so B4A code can create one, add child views, and set orientation,
 * dividers, gravity and rotation. Initialize creates the layout that every other method reaches
 * through getObject. The second constructor instead wraps an existing layout. The public fields
 * copy LinearLayout's constants so callers can pass them to setOrientation and setShowDividers.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("Mellalix_LinearLayout")
public class Mellalix_LinearLayout extends ViewWrapper<LinearLayout> {
	private String EventName;
	public BA ba;

	public int HORIZONTAL = LinearLayout.HORIZONTAL, VERTICAL = LinearLayout.VERTICAL, SHOW_DIVIDER_BEGINNING = LinearLayout.SHOW_DIVIDER_BEGINNING, SHOW_DIVIDER_END = LinearLayout.SHOW_DIVIDER_END, SHOW_DIVIDER_MIDDLE = LinearLayout.SHOW_DIVIDER_MIDDLE, SHOW_DIVIDER_NONE = LinearLayout.SHOW_DIVIDER_NONE;

	public Mellalix_LinearLayout() {}
	public Mellalix_LinearLayout(LinearLayout linearLayout) {
		setObject(linearLayout);
	}

	@Override
	public void Initialize(BA ba, String EventName) {
		this.ba = ba; this.EventName = EventName.toLowerCase(BA.cul);
		setObject(new LinearLayout(ba.context));
	}

	public void AddView(ConcreteViewWrapper view) {
		getObject().addView(view.getObject());
	}

	public void AddView2(ConcreteViewWrapper view, int Width, int Height) {
		getObject().addView(view.getObject(), Width, Height);
	}

	public void AddView3(ConcreteViewWrapper view, int left, int top, int Width, int Height) {
		// A linear layout places its children one after another, so left and top become margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Width, Height);
		// For example, AddView3(v, 10, 20, 100, 50) adds v at 100 by 50 with a 10 left and 20 top
		// margin, while the right and bottom margins stay zero.
		lp.setMargins(left, top, 0, 0);
		getObject().addView(view.getObject(), lp);
	}

	public void setOrientation(int orientation) {
		getObject().setOrientation(orientation);
	}

	public void setShowDividers(int showDividers) {
		getObject().setShowDividers(showDividers);
	}

	public void setDividerPadding(int dividerPadding) {
		getObject().setDividerPadding(dividerPadding);
	}

	public void setDividerDrawable(Drawable divider) {
		getObject().setDividerDrawable(divider);
	}

	public void setLayoutGravity(int gravity) {
		// This replaces any layout params the layout already had, so an earlier width, height or
		// margin is lost. The new params wrap the width, fill the height and carry the given
		// gravity for the parent to apply.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		lp.gravity = gravity;
		getObject().setLayoutParams(lp);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setRotationY(float degree) {
		getObject().setRotationY(degree);
	}
}
