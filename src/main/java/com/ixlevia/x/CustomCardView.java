/*
 * Card view whose content is one B4A panel, added as the card's only child when the card is built
 * with a BA and an event name. getPanel wraps that first child in a new PanelWrapper. After the
 * one-argument constructor there is no child, so getPanel wraps null.
 */
package com.ixlevia.x;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CustomCardView extends CardView {

    public CustomCardView (Context context) {
        super(context);
    }
    public CustomCardView(Context context, BA ba, String eventName)
    {
        super(context);
        Hi_PanelWrapper pw = new Hi_PanelWrapper();
        pw.Initialize(ba, eventName);
        addView(pw.getObject());

    }
    public PanelWrapper getPanel()
    {
        PanelWrapper rp = new PanelWrapper();
        rp.setObject((ViewGroup) getChildAt(0));
        return rp;
    }
}
