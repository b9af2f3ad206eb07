/*
 * On a click, raises the lowercase "<event>_click" event with no arguments, but only if the B4A
 * module defines that sub.
 */
package com.dortenex.pagerbullet;

import android.view.View;

import anywheresoftware.b4a.BA;

class PagerBulletClickListener implements View.OnClickListener{
    final PagerBulletWrapper wrapper;
    final BA ba;
    PagerBulletClickListener (PagerBulletWrapper p, BA b)
    {
        wrapper = p;
        ba = b;
    }
    @Override
    public void onClick(View v) {
        if (ba.subExists(wrapper.eventName.toLowerCase() + "_click")) {
            ba.raiseEventFromDifferentThread(ba.context, null, 0, wrapper.eventName.toLowerCase() + "_click", true, new Object[] {});
        }
    }
}
