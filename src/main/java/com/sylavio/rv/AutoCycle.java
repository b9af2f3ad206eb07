/*
 * Scrolls an Amir_RecyclerView one item at a time on a Handler timer. run() takes a step and
 * re-posts itself every mScrollTimeInMillis while enabled is set. The constructor registers a
 * touch listener that pauses the timer on press or move and restarts it startAfterTouchDelay after
 * lift or cancel. release() removes that listener and stops the timer. mAutoCycleDirection selects
 * between forward, backward, and bouncing between both ends.
 */
package com.sylavio.rv;

import android.os.Handler;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

/**
 * This instance is the posted step, so removeCallbacks(this) cancels only a pending step. It
 * doesn't cancel the delayed restarts posted by the touch handler or reset(); stopAutoCycle()
 * drops those too.
 */
public class AutoCycle implements Runnable {

    boolean enabled = false;
    /**
     * new Handler() binds to the Looper of the creating thread. So the object must be built on a
     * thread that has a Looper, and every step runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between steps. The value is read each time a step is posted, so a change
     * applies from the next post.
     */
    long mScrollTimeInMillis = 3000;
    long startAfterTouchDelay = 2000;
    // Pauses cycling while the list is touched and resumes it after a delay once released.
    OnItemTouchListener touch = new OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(@NonNull androidx.recyclerview.widget.RecyclerView rv, @NonNull MotionEvent e) {
            // Returning false means the listener never takes the gesture away from the list.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull androidx.recyclerview.widget.RecyclerView rv, @NonNull MotionEvent e) {

            // Touches are ignored while stopped, so a lift cannot restart a cycle that was turned
            // off.
            if (enabled == false) {
                return;
            }

            if (e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_DOWN) {
                // Pauses without clearing enabled, so the lift below still restarts the cycling.
                mHandler.removeCallbacksAndMessages(null);

            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Several quick lifts can queue several restarts. Each restart calls
                // startAutoCycle, which removes any pending step first, so steps never stack.
                mHandler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        startAutoCycle();
                    }
                }, startAfterTouchDelay);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        }
    };

    Amir_RecyclerView rv;

    /**
     * Position seen at the previous step, or -1 before the first step. Back-and-forth mode uses it
     * so it does not flip twice at the same end.
     */
    int mPreviousPosition = -1;
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;
    int mAutoCycleDirection = AUTO_CYCLE_DIRECTION_BACK_AND_FORTH;
    /**
     * True means stepping forward. It starts false, but at position 0 with mPreviousPosition -1
     * the end check flips it to true, so the first step goes forward.
     */
    boolean mFlagBackAndForth;

    public AutoCycle(Amir_RecyclerView rv) {
        this.rv = rv;
        rv.getObject().addOnItemTouchListener(touch);
    }

    public void release() {
        rv.getObject().removeOnItemTouchListener(touch);
        enabled = false;
        stopAutoCycle();
    }

    public void reset() {
        // Does nothing while stopped, so reset cannot start a stopped cycle.
        if (!enabled) return;
        // stopAutoCycle clears enabled. The delayed startAutoCycle sets it again.
        stopAutoCycle();
        mHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
                startAutoCycle();
            }
        }, startAfterTouchDelay);
    }

    public void startAutoCycle() {
        // Removing this first keeps at most one pending step when start is called repeatedly.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, mScrollTimeInMillis);
        enabled = true;
    }

    public void stopAutoCycle() {
        // Clears every pending callback on this handler, including restarts posted by touches or
        // reset().
        mHandler.removeCallbacksAndMessages(null);
        enabled = false;
    }

    @Override
    public void run() {
        if (enabled) {
            try {
                SlideToNextPosition();
            }
            finally {
                // Placed in finally so a step that throws still schedules the next one. The
                // exception still propagates out of run.
                mHandler.postDelayed(this, mScrollTimeInMillis);
            }
        }
    }

    public void SlideToNextPosition() {
        int currentPosition = rv.GetVisibleItemPosition(true, false);;
        int itemCount = rv.getAdapter().getItemCount();
        // With zero or one item nothing scrolls, but mPreviousPosition is still updated below.
        if (itemCount > 1) {
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                int lastIndex = itemCount - 1;
                // Reverse direction on reaching either end of the list.
                if (currentPosition % lastIndex == 0) {
                    // The flag flips only when arriving at an end from a middle position. For
                    // example, with 4 items moving 1→2→3, at 3 the previous position is 2, so the
                    // flag turns false and the next step goes to 2.
                    if (mPreviousPosition != lastIndex && mPreviousPosition != 0) {
                        mFlagBackAndForth = !mFlagBackAndForth;
                    }
                }
                if (mFlagBackAndForth) {
                    SmoothScrollToPosition(currentPosition + 1);
                } else {
                    SmoothScrollToPosition(currentPosition - 1);
                }
            }
            // The three direction checks compare against distinct constants, so at most one of
            // them scrolls.
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                SmoothScrollToPosition(currentPosition - 1);
            }
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT) {
                SmoothScrollToPosition(currentPosition + 1);
            }
        }
        mPreviousPosition = currentPosition;
    }

    /**
     * A value of zero or less uses the list's default smooth scroll. A positive value is passed
     * with rv.ba to SmoothScrollToPosition3.
     */
    float speed = -1;
    void SmoothScrollToPosition(int position) {
        if (speed > 0) {
            rv.SmoothScrollToPosition3(rv.ba, position, speed);
        }
        else {
            rv.SmoothScrollToPosition(position);
        }
    }

    /**
     * Mirrors SlideToNextPosition, with the fixed left and right directions reversed. It shares
     * the same flag and previous position.
     */
    public void SlideToPreviousPosition() {
        int currentPosition = rv.GetVisibleItemPosition(true, false);;
        int itemCount = rv.getAdapter().getItemCount();
        if (itemCount > 1) {
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                int lastIndex = itemCount - 1;
                if (currentPosition % lastIndex == 0) {
                    if (mPreviousPosition != lastIndex && mPreviousPosition != 0) {
                        mFlagBackAndForth = !mFlagBackAndForth;
                    }
                }
                // Goes back only when the flag is set and the list last moved to a lower position.
                // In every other case it steps forward.
                if (mFlagBackAndForth && currentPosition < mPreviousPosition) {
                    SmoothScrollToPosition(currentPosition - 1);
                } else {
                    SmoothScrollToPosition(currentPosition + 1);
                }
            }
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                SmoothScrollToPosition(currentPosition + 1);
            }
            if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT) {
                SmoothScrollToPosition(currentPosition - 1);
            }
        }
        mPreviousPosition = currentPosition;
    }

}
