/*
 * Ties a header view's vertical translation to RecyclerView scrolling by using an ObjectAnimator's
 * play time as the header position, from 0 (translationY 0) up to the duration (translationY
 * TranslationYPX). Each scroll delta moves the tracked play time, clamped to that range. When
 * scrolling settles, a header left part way is snapped to one end, either animated or at once.
 * Initialize must run first; StartScrollListener then hooks the list, or the caller feeds onScroll
 * and onIDLE instead. AnimTime is the shared position that scroll handling, snapping and
 * setCurrentPlayTime all read and write.
 */
package com.sylavio.rvplugins;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_RVToolbarParallax")
@BA.Version(1.00f)
public class Amir_RVToolbarParallax {

    RecyclerView RecyclerView;
    private long scrollspeed; // Less = faster
    private long Accept; // If time < Accept -> reverse else start
    /**
     * Play time in ms that this class last applied or aimed at; getCurrentPlayTime reads the
     * animator instead.
     */
    private long AnimTime;
    private boolean menabled;
    private boolean monIdle;
    /**
     * Scroll offset in px at or below which a header left part way is always snapped back to
     * translationY 0.
     */
    private int mComputeScrollOffset;
    ObjectAnimator anim;
    public RecyclerView.OnScrollListener OnScrollListener;
    public void Initialize(RecyclerView recyclerView, View HeaderView, int TranslationYPX) {
        RecyclerView = recyclerView;
        menabled = true;
        monIdle = true;
        anim = ObjectAnimator.ofFloat(HeaderView, "translationY", 0f, TranslationYPX);
        // The duration and the snap threshold both come from the header's height at this moment:
        // 200 px gives a 200 ms duration and a threshold of 100. A header not yet laid out gives 0
        // for both.
        setDuration(HeaderView.getHeight());
        Accept = HeaderView.getHeight()/2;
        // With a speed of 1, each scrolled pixel moves the play time by 1 ms.
        scrollspeed = 1;
        OnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping happens only when scrolling has fully stopped and both switches are on.
                if (menabled && monIdle && newState == RecyclerView.SCROLL_STATE_IDLE) {
                 IDLE();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (menabled) {
                    SCROLL(dy);
                }
            }
        };
    }
    public void StartScrollListener() {
        RecyclerView.addOnScrollListener(OnScrollListener);
    }
    /**
     * Adds top space to the item at adapter position 0 only; each call adds another decoration.
     */
    public void AddFirstItemSpace(final int Size) {
        RecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                           @Override
                                           public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                               super.getItemOffsets(outRect, view, parent, state);
                                               int position = RecyclerView.getChildAdapterPosition(view);

                                               if (position == 0)
                                                   outRect.top = Size;
                                           }
                                       });
    }
        public boolean getEnabled(){
            return menabled;
        }
        public void setEnabled(boolean value){
            menabled = value;
            }
    public boolean getChangeOnIDLEState(){
        return monIdle;
    }
    public void setChangeOnIDLEState(boolean value){
        monIdle = value;
    }
    public long getCurrentPlayTime(){
        return anim.getCurrentPlayTime();
    }
    /**
     * Also updates AnimTime, so later scroll deltas continue from this time.
     */
    public void setCurrentPlayTime(long value){
        AnimTime = value;
        anim.setCurrentPlayTime(value);
    }
    public long getDuration(){
        return anim.getDuration();
    }
    public void setDuration(long value){
        anim.setDuration(value);
    }
    public int getMinComputeScrollOffset(){
        return mComputeScrollOffset;
    }
    public void setMinComputeScrollOffset(int value){
        mComputeScrollOffset = value;
    }
    public long getScrollSpeed(){
        return scrollspeed;
    }
    public void setScrollSpeed(long value){
        scrollspeed = value;
    }
    public long getIDLEHideSize(){
        return Accept;
    }
    public void setIDLEHideSize(long value){
        Accept = value;
    }
    public ObjectAnimator getObjectAnimator(){
        return anim;
    }
    public void onScroll(int dy) {
        SCROLL(dy);
    }
    /**
     * Unlike the listener, this ignores the enabled and IDLE switches. A hide value of true
     * animates the snap, while false jumps straight to the chosen end.
     */
    public void onIDLE(boolean hide) {
        if (hide) {
IDLE();
        }
        else {
            if (RecyclerView.computeVerticalScrollOffset() > mComputeScrollOffset) {
                if (AnimTime > 0 && AnimTime < anim.getDuration()) {
                    if (AnimTime < Accept) {
                        starts2(true);
                    } else {
                        starts2(false);
                    }
                }
            }
            else {
                if (AnimTime > 0 && AnimTime < anim.getDuration())
                    starts2(true);
            }
        }
    }
    /**
     * With duration 200 and threshold 100, once scrolled past the minimum offset, a play time of
     * 60 reverses to 0 and a time of 140 plays forward to 200. Nothing happens when the time is
     * exactly 0 or equals the duration.
     */
    private void IDLE() {
        if (RecyclerView.computeVerticalScrollOffset() > mComputeScrollOffset) {
            if (AnimTime > 0 && AnimTime < anim.getDuration()){
                if (AnimTime < Accept) {
                    starts(true);
                }
                else {
                    starts(false);
                }
            }
        }
        else {
            if (AnimTime > 0 && AnimTime < anim.getDuration())
                starts(true);
        }
    }
    /**
     * Records the end the animation heads for at once, so AnimTime already holds 0 or the duration
     * while the animation still plays.
     */
    private void starts(boolean reverse) {
        if (reverse) {
            anim.reverse();
            AnimTime = 0;
        }
        else {
            anim.start();
            AnimTime = anim.getDuration();
        }
    }
    private void starts2(boolean reverse) {
        if (reverse) {
            AnimTime = 0;
            anim.setCurrentPlayTime(0);
        }
        else {
            AnimTime = anim.getDuration();
            anim.setCurrentPlayTime(anim.getDuration());
        }
    }
    private void SCROLL(int dy) {
        // A time found out of range is clamped, and this delta is dropped rather than applied.
        if (AnimTime > anim.getDuration() || AnimTime < 0) {
            if (AnimTime > anim.getDuration())
                AnimTime = anim.getDuration();
            if (AnimTime < 0)
                AnimTime = 0;
            return;
        }
        // The division is integer, so with a speed of 3 a dy of 7 moves 2 ms and a dy of 2 moves
        // none. A speed of 0 throws ArithmeticException, and a dy of 0 takes the else branch and
        // changes nothing.
        if (dy > 0)
            AnimTime = AnimTime+Math.abs(dy/(scrollspeed));
        else
            AnimTime = AnimTime-Math.abs(dy/(scrollspeed));

        // Example: duration 200, time 150 and dy 80 give 230, which is clamped to 200.
        if (AnimTime > anim.getDuration())
            AnimTime = anim.getDuration();
        if (AnimTime < 0)
            AnimTime = 0;
        anim.setCurrentPlayTime(AnimTime);
    }


}
