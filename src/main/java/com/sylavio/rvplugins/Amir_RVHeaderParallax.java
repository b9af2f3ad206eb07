/*
 * Adds a parallax header to a RecyclerView through one of two ParallaxRecyclerAdapter subtypes and
 * can forward its scroll callback to a B4A event named from the given prefix. Initialize uses
 * ParallaxRecyclerItem and returns the header view. Initialize2 uses ParallaxRecyclerView and
 * returns a Builder for adding more lists and tab views that move with the header. One of the two
 * must run before any other method, since all of them read the p field. AdjustScroll,
 * AdjustScroll2, getTabsInfo and SelectPosition cast p to ParallaxRecyclerView and so need
 * Initialize2.
 */
package com.sylavio.rvplugins;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

import java.util.Iterator;
import java.util.List;

@BA.Author("ExampleAuthor")
@BA.ShortName("AX_RVHeaderParallax")
@BA.Version(1.04f)
public class Amir_RVHeaderParallax {

    /**
     * Replaced on each Initialize call; whichever ran last decides whether the
     * ParallaxRecyclerView casts below hold.
     */
    ParallaxRecyclerAdapter p;


    public View Initialize(final BA ba, String evt, RecyclerView mRecyclerView, View header, boolean shouldclip) {
        p = new ParallaxRecyclerItem();
        p.setShouldClipView(shouldclip);

        // The prefix is lowercased with the B4A locale before the event name is built, so "Header"
        // gives "header_onparallaxscroll".
        final String ev = evt.toLowerCase(BA.cul);

        // The listener is attached only if the event sub exists at this moment. The check is
        // repeated on each callback, which raises the event with the parallax view as sender and
        // percentage and offset as arguments.
        if (ba.subExists(ev+"_onparallaxscroll")) {
            p.setOnParallaxScroll(new OnParallaxScroll() {
                @Override
                public void onParallaxScroll(float percentage, float offset, View parallax) {
                    if (ba.subExists(ev+"_onparallaxscroll"))
                        ba.raiseEvent(parallax, ev+"_onparallaxscroll", percentage, offset);
                }
            });
        }

        return p.setParallaxHeader(header, mRecyclerView);
    }

    /**
     * Same event wiring as Initialize; the wrapper returned by setParallaxHeader is what
     * Builder.Build later hands back.
     */
    public Builder Initialize2(final BA ba, String evt, RecyclerView mRecyclerView, View header, boolean shouldclip) {
        p = new ParallaxRecyclerView();
        p.setShouldClipView(shouldclip);

        final String ev = evt.toLowerCase(BA.cul);

        if (ba.subExists(ev+"_onparallaxscroll")) {
            p.setOnParallaxScroll(new OnParallaxScroll() {
                @Override
                public void onParallaxScroll(float percentage, float offset, View parallax) {
                    if (ba.subExists(ev+"_onparallaxscroll"))
                        ba.raiseEvent(parallax, ev+"_onparallaxscroll", percentage, offset);
                }
            });
        }
        CustomRelativeWrapper parentWrapper = p.setParallaxHeader(header, mRecyclerView);
        return new Builder((ParallaxRecyclerView) p, parentWrapper);
    }
    public class Builder {

        View v;
        ParallaxRecyclerView p;

        public Builder(ParallaxRecyclerView p, View v) {
            this.v = v;
            this.p = p;
        }

        public Builder AddRecycler(RecyclerView rv) {
            p.addRecycler(rv);
            return this;
        }

        /**
         * Entries that are not RecyclerView instances, null included, are skipped silently.
         */
        public Builder WithRecyclers(List recyclers) {
            Iterator it = recyclers.iterator();
            while (it.hasNext())
            {
                Object o = it.next();
                if (o != null && o instanceof RecyclerView)
                    p.addRecycler((RecyclerView)o);
            }
            return this;
        }

        /**
         * Uses the minimum tab translation in force at this moment, so WithMinTabTranslation must
         * come earlier in the chain to affect this tab.
         */
        public Builder AddTab(View v) {
            p.addView(v,p.min2);
            return this;
        }

        public Builder WithMinHeaderTranslation(int value) {
            p.min = value;
            return this;
        }

        public Builder WithMinTabTranslation(int value) {
            p.min2 = value;
            return this;
        }

        /**
         * Writes the same flag that AdjustScroll2 sets, so the value persists for later
         * AdjustScroll calls.
         */
        public Builder RefreshOnAdjustScroll(boolean value) {
            p.refresh = value;
            return this;
        }

        public View Build() {
            return v;
        }

    }

    public void BindFirstItem() {
        p.BindFirstItem();
    }
    public float getScrollMultiplier() {
        return p.getScrollMultiplier();
    }

    public void setScrollMultiplier(float value) {
        p.setScrollMultiplier(value);
    }

    public void setShouldClipView(boolean value) {
        p.setShouldClipView(value);
    }

    public boolean getShouldClipView() {
        return p.isShouldClipView();
    }

    public void TranslateHeader(float Px) {
        p.translateHeader(Px);
    }

    public View getHeader() {
        return p.mHeader;
    }

    /**
     * Layout params are replaced only when width or height is non-zero: 0 and 0 keep the current
     * size, while 0 and 300 set a 0 by 300 params object. The old content is then removed and v is
     * added to fill the header.
     */
    public void ChangeHeaderContent(View v,int width, int height) {
        if (width != 0 || height != 0) {
            p.mHeader.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        p.mHeader.removeAllViews();
        p.mHeader.addView(v,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Maps a fraction to alpha: 0.5 gives Math.round(127.5) = 128, and 1 gives 255. The toolbar
     * must already have a background, since that drawable is read and changed in place.
     */
    public void TransparentToolbarEffect(View toolbar, float percentage) {
        Drawable background = toolbar.getBackground();
        int alpha = Math.round(percentage * 255);
        background.setAlpha(alpha);
        toolbar.setBackground(background);
    }

    public void TransparentToolbarEffect2(View toolbar, int alpha) {
        Drawable background = toolbar.getBackground();
        background.setAlpha(alpha);
        toolbar.setBackground(background);
    }

    public void AdjustScroll() {
        ((ParallaxRecyclerView)p).adjustScroll();
    }
    /**
     * The animate flag is stored on the view before adjusting, so it also applies to later
     * AdjustScroll calls.
     */
    public void AdjustScroll2(boolean animate) {
        ((ParallaxRecyclerView)p).refresh = animate;
        ((ParallaxRecyclerView)p).adjustScroll();
    }

    public Tabs getTabsInfo() {
        return new Tabs((ParallaxRecyclerView)p);
    }
    public void SelectPosition(int pos) {
        ((ParallaxRecyclerView)p).selectPosition(pos);
    }




    /**
     * Reads and changes the parallaxViews map, keyed by tab view, of the ParallaxRecyclerView
     * captured at creation.
     */
    public class Tabs {
        ParallaxRecyclerView p;
        public Tabs(ParallaxRecyclerView p) {
            this.p = p;
        }

        public boolean ContainsTab(View v) {
            return p.parallaxViews.containsKey(v);
        }
        public void RemoveTab(View header) {
            p.parallaxViews.remove(header);
        }
        public void AddTab(View header) {
            p.addView(header,p.min2);
        }
        public void AddTab2(View header, int minValue) {
            p.addView(header,minValue);
        }
        public void AddTab3(View header, int minValue, float scrollMultiplier) {
            p.addView(header,minValue,scrollMultiplier);
        }
        /**
         * API 11 and later set translationY directly. Older versions apply a zero-length,
         * zero-distance translate animation with fill-after, so the view is drawn at its
         * untranslated position.
         */
        public void ResetTab(View v) {
            if (Build.VERSION.SDK_INT >= 11)
                v.setTranslationY(0);
            else {
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
                anim.setFillAfter(true);

                anim.setDuration(0);

                v.startAnimation(anim);
            }
        }
    }


}
