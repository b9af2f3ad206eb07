/*
 * Wraps a CustomCardView as a B4A view usable from code or the designer. It forwards elevation,
 * radius, padding and colour to the card and exposes the card's inner panel for content.
 * _initialize builds the card with the BA and the lowercased event name, and at that moment hooks
 * click and long-click handlers on the inner panel.
 */
package ir.lorlaren.material.x;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.CustomCardView;

@BA.ShortName("Mellalix_CardView")
public class Mellalix_CardView extends ViewWrapper<CustomCardView> implements Common.DesignerCustomView {


	public BA ba;

	@Override
	public void Initialize(BA ba, String eventName) {
		_initialize(ba, null, eventName);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void _initialize(final BA ba2, Object tag, String eventName) {
		// The parameter is named ba2, so every later ba in this method reads this field. The
		// assignment must come first, or ba.context would be read from a null field.
		this.ba = ba2;
		final String finalEventName = eventName.toLowerCase(BA.cul);
		setObject(new CustomCardView(ba.context, ba, finalEventName));
		// Listeners are added only if the matching sub exists at initialization. With the event
		// name "Card", a card_click sub defined by then is raised on taps of the inner panel.
		if (ba.subExists(finalEventName + "_click")) {
			getObject().getPanel().getObject().setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							ba.raiseEvent(getObject(), finalEventName + "_click");
						}
					}
			);
		}
		if (ba.subExists(finalEventName + "_longclick")) {
			getObject().getPanel().getObject().setOnLongClickListener(
					new View.OnLongClickListener() {

						public boolean onLongClick(View view) {
							ba.raiseEvent(getObject(), finalEventName + "_longclick");
							return true;
						}
					}
			);
		}
	}

	public PanelWrapper getPanel() {
		return getObject().getPanel();
	}

	public void setMaxElevation(float e) {
		getObject().setMaxCardElevation(e);
	}

	public void setRadius(float r) {
		getObject().setRadius(r);
	}

	public void setBackgroundColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setElevation(float e) {
		getObject().setCardElevation(e);
	}

	public void setUseCompatPadding(boolean b) {
		getObject().setUseCompatPadding(b);
	}

	public void setPreventCornerOverlap(boolean b) {
		getObject().setPreventCornerOverlap(b);
	}

	public float getMaxElevation() {
		return getObject().getMaxCardElevation();
	}

	public float getRadius() {
		return getObject().getRadius();
	}

	public float getElevation() {
		return getObject().getCardElevation();
	}

	/**
	 * Expects at least four values in the order left, top, right, bottom; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void ContentPadding(int[] a) {
		getObject().setContentPadding(a[0], a[1], a[2], a[3]);
	}

	public void Invalidate2() {
	}

	public void Invalidate3() {
	}
}
