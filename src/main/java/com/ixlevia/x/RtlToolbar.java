/*
 * Toolbar mirrored for right-to-left layouts by flipping the whole toolbar 180 degrees around its
 * vertical axis. Each added child is flipped again, so its content reads normally while its
 * position stays mirrored. Action menu items are flipped one by one as they join the menu. The
 * navigation button and a SearchView are turned back to 0, so they stay mirrored along with the
 * toolbar.
 */
package com.ixlevia.x;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public class RtlToolbar extends Toolbar {

    public RtlToolbar(final Context context) {
        super(context);
        init();
    }

    public RtlToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RtlToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
            setRotationY(180);
    }
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        for (int i=0;i<getChildCount();i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView)v;
                // String equals is true only when the title is a String with the same text, so a
                // styled title leaves the text size unchanged.
                if (tv.getText().toString().equals(title)) {
                    // The unit is raw pixels, so the size is 16 px at every screen density.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,16);
                }
            }
        }
    }
    @Override
    public void onViewAdded(final View child) {

        // The menu view itself stays mirrored; its items are flipped individually through the
        // listener as they are added.
        if (!(child instanceof ActionMenuView)) {
            child.setRotationY(180);

        } else {

            ((ActionMenuView)child).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    child.setRotationY(180);
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
        }
        if (child.getContentDescription()!=null) {
            child.getContentDescription();
        }
        // The navigation button is found by matching its content description to the toolbar's
        // navigation content description.
        if (child.getContentDescription()!=null&&child.getContentDescription().equals(getNavigationContentDescription())) {

                child.setRotationY(0);


        }
        // The search view as a whole stays mirrored, and only its text field is turned back.
        if (child instanceof SearchView) {
            child.setRotationY(0);
            child.findViewById(androidx.appcompat.R.id.search_src_text).setRotationY(180);



        }

        super.onViewAdded(child);

    }


}
