/*
 * PanelWrapper whose Left and Top are the left and top margins of FrameLayout.LayoutParams, the
 * params a view gets when it is added to a CardView. Setting either one asks the parent to lay out
 * again. Width and Height keep the inherited behavior.
 */
package com.ixlevia.x;

import android.widget.FrameLayout;

import anywheresoftware.b4a.objects.PanelWrapper;

public class Hi_PanelWrapper extends PanelWrapper {

    public Hi_PanelWrapper()
    {
        super();

    }
    @Override
    public void setLeft (int a)
    {
        ((FrameLayout.LayoutParams)getObject().getLayoutParams()).leftMargin=a;
        getObject().getParent().requestLayout();
    }
    public int getLeft ()
    {
        return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).leftMargin;

    }
    public void setTop (int a)
    {
        ((FrameLayout.LayoutParams)getObject().getLayoutParams()).topMargin=a;
        getObject().getParent().requestLayout();

    }
    public int getTop ()
    {
        return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).topMargin;

    }
}
