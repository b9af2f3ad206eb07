package com.sylavio.rvplugin.overscroll;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * Over-scroll with a spring: a drag past the start or the end of the list moves the whole list
 * along (at a third of the finger's speed) and, when the finger lifts, the list springs back to
 * its place.
 */
@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_OverScroll")
@BA.Version(1.0f)
public class Amir_OverScroll {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    static final float DRAG_RATIO = 3f;
    static final int BACK_DURATION = 300;

    /** orientation is ORIENTATION_VERTICAL (0) or ORIENTATION_HORIZONTAL (1). */
    public void SetUpRVOverScroll(final RecyclerView rv, int orientation) {
        // Any value other than ORIENTATION_HORIZONTAL is vertical.
        final boolean vertical = orientation != ORIENTATION_HORIZONTAL;
        // The system edge glow is turned off; the spring takes its place.
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setOnTouchListener(new View.OnTouchListener() {
            /** The finger's last place, NaN until this listener has seen the gesture (a row may take the down). */
            float last = Float.NaN;
            ObjectAnimator back;

            float position(MotionEvent e) {
                return vertical ? e.getRawY() : e.getRawX();
            }

            float offset() {
                return vertical ? rv.getTranslationY() : rv.getTranslationX();
            }

            void setOffset(float value) {
                if (vertical)
                    rv.setTranslationY(value);
                else
                    rv.setTranslationX(value);
            }

            boolean canScroll(int direction) {
                return vertical ? rv.canScrollVertically(direction) : rv.canScrollHorizontally(direction);
            }

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last = position(e);
                        // A drag that catches the list while it springs back carries on from where
                        // the animation stopped.
                        if (back != null)
                            back.cancel();
                        // False leaves the down to the list, so it can still scroll normally.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float now = position(e), delta = now - last;
                        last = now;
                        // No down was seen, so this move only records the place.
                        if (Float.isNaN(delta))
                            return false;
                        float current = offset();
                        // Past an end the list follows the finger; back over its place, the list scrolls again.
                        if (current == 0 && !(delta > 0 && !canScroll(-1)) && !(delta < 0 && !canScroll(1)))
                            return false;
                        // A drag of 90 px moves the list by 30 px.
                        float next = current + delta / DRAG_RATIO;
                        // Crossing back over zero stops at zero, so the list never jumps to the
                        // other end's side.
                        if (current != 0 && Math.signum(next) != Math.signum(current))
                            next = 0;
                        setOffset(next);
                        // Consumed so the list does not scroll while it is displaced.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        last = Float.NaN;
                        if (offset() != 0) {
                            // From the current offset back to 0 over 300 ms, slowing as it goes.
                            back = ObjectAnimator.ofFloat(rv, vertical ? "translationY" : "translationX", offset(), 0f);
                            back.setDuration(BACK_DURATION);
                            back.setInterpolator(new DecelerateInterpolator());
                            back.start();
                        }
                        // The list still gets the lift, so it ends its drag.
                        return false;
                }
                return false;
            }
        });
    }
}
