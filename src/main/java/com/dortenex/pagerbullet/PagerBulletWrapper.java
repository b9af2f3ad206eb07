/*
 * Exposes a PagerBullet view to B4A, whether it is created in code or placed in the designer.
 * _initialize builds the view and forwards its page-change callbacks as B4A events named from the
 * lowercased event name. Initialize then attaches an adapter. The view must sit in a BALayout
 * parent, as AddToParent and DesignerCreateView arrange, because the Left, Top, Width and Height
 * properties read and write BALayout.LayoutParams. The integer constants are the transition codes
 * passed to setTransition.
 */
package com.dortenex.pagerbullet;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.robohorse.pagerbullet.PagerBullet;

@BA.Author("Jane Doe")
@BA.ShortName("PagerBullet")
@BA.Version(2)
public class PagerBulletWrapper extends ViewWrapper<PagerBullet> implements Common.DesignerCustomView {
    private PagerBullet pager;
    String eventName;
    private BA ba;
    public static final int DEFAULT = 0;
    public static final int FRONT_TO_BACK = 1;
    public static final int BACK_TO_FRONT = 2;
    public static final int CUBE_DOWN = 3;
    public static final int CUBE_OUT = 4;
    public static final int DEPTH_PAGE = 5;
    public static final int FLIP_HORIZONTAL = 6;
    public static final int FLIP_VERTICAL = 7;
    public static final int PARALLAX_PAGE = 8;
    public static final int ROTATE_DOWN = 9;
    public static final int ROTATE_UP = 10;
    public static final int STACK = 11;
    public static final int TABLET = 12;
    public static final int ZOOM_IN = 13;
    public static final int ZOOM_OUT = 14;
    public static final int ZOOM_OUT_SIDE = 15;
    public static final int ACCORDION = 16;
    /**
     * Creates the view, unless the designer already made it, and then sets the adapter; the adapter
     * must already be initialized, since getCount reads its list.
     */
    public void Initialize(final BA ba, PagerBulletAdapter adapter, String EventName)
    {

        // In the designer path the view already exists, so only the adapter is set here.
        if (!IsInitialized())
            _initialize(ba, null, EventName);
        pager.setAdapter(adapter);

    }

    @Override
    public void _initialize(final BA ba, Object base, String eventName1) {

        // Lowercased once with the B4A culture, so every event name built below is lowercase.
        eventName = eventName1.toLowerCase(BA.cul);
        this.ba = ba;
        pager = new PagerBullet(ba.context);
        setObject(pager);

        // Each callback checks subExists first, so an event is raised only when the module defines
        // the matching sub.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ba.subExists(eventName.toLowerCase() + "_onpagescrolled")) {
                    // Raises "<event>_onpagescrolled" with the page position, the fractional
                    // offset and the offset in pixels.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+ "_onpagescrolled", true, new Object[] {position,positionOffset,positionOffsetPixels});
                }

            }

            @Override
            public void onPageSelected(int position) {

                if (ba.subExists(eventName.toLowerCase() + "_onpagechanged")) {
                    // onPageSelected is surfaced under the name "_onpagechanged", with the
                    // selected position as its only argument.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+ "_onpagechanged", true, new Object[] {position});
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (ba.subExists(eventName.toLowerCase() + "_onpagescrollstatechanged")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+ "_onpagescrollstatechanged", true, new Object[] {state});
                }
            }
        });


    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Puts the pager into the designer placeholder's parent with the same left, top, width and
        // height, then removes the placeholder; the pager must already exist from _initialize.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }
    public void AddToParent(ViewGroup parent, int Left, int Top, int Width, int Height)
    {
        parent.addView(pager, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    /**
     * Each setter changes the stored layout value and asks the parent to lay out again; the
     * getters return these stored values, not measured sizes.
     */
    public void setLeft (int a)
    {
        ((BALayout.LayoutParams)pager.getLayoutParams()).left=a;
        pager.getParent().requestLayout();

    }
    public int getLeft ()
    {
        return ((BALayout.LayoutParams)pager.getLayoutParams()).left;

    }
    public void setTop (int a)
    {
        ((BALayout.LayoutParams)pager.getLayoutParams()).top=a;
        pager.getParent().requestLayout();

    }
    public int getTop ()
    {
        return ((BALayout.LayoutParams)pager.getLayoutParams()).top;

    }
    public void setWidth (int a)
    {
        ((BALayout.LayoutParams)pager.getLayoutParams()).width=a;
        pager.getParent().requestLayout();

    }
    public int getWidth ()
    {
        return ((BALayout.LayoutParams)pager.getLayoutParams()).width;

    }
    public void setHeight (int a)
    {
        ((BALayout.LayoutParams)pager.getLayoutParams()).height=a;
        pager.getParent().requestLayout();

    }
    public int getHeight ()
    {
        return ((BALayout.LayoutParams)pager.getLayoutParams()).height;

    }
    public void setDotsColor(int ActiveColor, int DeactiveColor)
    {
        pager.setIndicatorTintColorScheme(ActiveColor, DeactiveColor);
    }

    public void setCurrentItem (int index)
    {
        pager.setCurrentItem(index);
    }
    /**
     * Makes the same call as setCurrentItem.
     */
    public void GotoPage (int index)
    {
        pager.setCurrentItem(index);
    }

    public void setTextSeparatorOffset(int offset)
    {
        pager.setTextSeparatorOffset(offset);
    }
    /**
     * Takes one of the transition constants above, from DEFAULT 0 to ACCORDION 16.
     */
    public void setTransition (int position)
    {
        pager.setTransition(position);
    }
}
