// Stand-in for the com.card CardView library, written from the app's calls: an androidx CardView holding one B4A
// panel (child 0) that fills it.
package com.card;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CustomCardView extends CardView {
	public CustomCardView(Context context, BA ba, String eventName) {
		super(context);
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, eventName);
		addView(panel.getObject(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getChildAt(0));
		return p;
	}
}
