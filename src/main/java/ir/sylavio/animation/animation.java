/*
 * Turns a chosen Technique into property animators on a view and plays them together. initialize
 * picks the technique, and the duration and repeat settings are kept in fields until play. play
 * resets the view, asks animators for the keyframes and applies the shared settings to each child.
 * Start offsets are read from the view's layout when play runs, so it should be laid out by then.
 * Animations lets B4A code name each technique.
 */
package ir.sylavio.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * Ready-made view animations (the "animate.css" set): pick one from getAnimations(), set the
 * duration and repeats, then play it on a view.
 */
@BA.ShortName("animation")
public class animation {

    /** The animations there are. */
    public enum Technique {
        LANDING, PULSE, SHAKE, SLIDE_IN_LEFT, SLIDE_IN_UP, ZOOM_IN_DOWN, ZOOM_IN_RIGHT, ZOOM_IN_UP
    }

    public static class Animations {
        public Technique Landing() {
            return Technique.LANDING;
        }

        public Technique Pulse() {
            return Technique.PULSE;
        }

        public Technique Shake() {
            return Technique.SHAKE;
        }

        public Technique SlideInLeft() {
            return Technique.SLIDE_IN_LEFT;
        }

        public Technique SlideInUp() {
            return Technique.SLIDE_IN_UP;
        }

        public Technique ZoomInDown() {
            return Technique.ZOOM_IN_DOWN;
        }

        public Technique ZoomInRight() {
            return Technique.ZOOM_IN_RIGHT;
        }

        public Technique ZoomInUp() {
            return Technique.ZOOM_IN_UP;
        }
    }

    Technique technique;
    /**
     * Defaults are one second per play, no repeats, and restarting rather than reversing.
     */
    long duration = 1000;
    int repeatCount = 0;
    int repeatMode = ValueAnimator.RESTART;

    public Animations getAnimations() {
        return new Animations();
    }

    public void initialize(Technique technique) {
        this.technique = technique;
    }

    public void duration(long milliseconds) {
        duration = milliseconds;
    }

    /** How many times it plays again after the first time; -1 for ever. */
    public void repeat(int count) {
        repeatCount = count;
    }

    /** 2 (ValueAnimator.REVERSE) plays every other time backwards; any other value starts again. */
    public void repeatMode(int mode) {
        repeatMode = mode;
    }

    /** Starts the animation on v from v's resting state. */
    public void play(View v) {
        // Clears alpha, scale and translation left by an earlier play, so each technique starts
        // from the view's normal state.
        v.setAlpha(1);
        v.setScaleX(1);
        v.setScaleY(1);
        v.setTranslationX(0);
        v.setTranslationY(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators(v));
        // Each child is an ObjectAnimator made by f, so the cast holds. Repeats are set per child
        // because AnimatorSet has no repeat count of its own.
        for (Animator a : set.getChildAnimations()) {
            ((ValueAnimator) a).setRepeatCount(repeatCount);
            ((ValueAnimator) a).setRepeatMode(repeatMode == ValueAnimator.REVERSE ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        }
        // The set's duration is given to every child, so each keyframe list spreads over the whole
        // time. SHAKE's ten values make nine steps of about 111 ms at the default 1000 ms.
        set.setDuration(duration);
        set.start();
    }

    Animator[] animators(View v) {
        ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
        // This is the distance from the view's top to its parent's bottom, which starts a slide
        // just past the parent's lower edge. For example, a parent 800 px high and a top of 600
        // give 200. Without a parent, the view's own height is used.
        float below = parent != null ? parent.getHeight() - v.getTop() : v.getHeight();
        // initialize must run first, because a null technique makes this switch throw
        // NullPointerException.
        switch (technique) {
            case LANDING:
                return new Animator[] {f(v, "scaleX", 1.5f, 1f), f(v, "scaleY", 1.5f, 1f), f(v, "alpha", 0f, 1f)};
            case PULSE:
                return new Animator[] {f(v, "scaleX", 1f, 1.1f, 1f), f(v, "scaleY", 1f, 1.1f, 1f)};
            case SHAKE:
                return new Animator[] {f(v, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)};
            case SLIDE_IN_LEFT:
                // Starting at -getRight puts the view's right edge on the parent's left edge.
                return new Animator[] {f(v, "alpha", 0f, 1f), f(v, "translationX", -v.getRight(), 0)};
            case SLIDE_IN_UP:
                return new Animator[] {f(v, "alpha", 0f, 1f), f(v, "translationY", below, 0)};
            case ZOOM_IN_DOWN:
                return new Animator[] {f(v, "scaleX", 0.1f, 0.475f, 1f), f(v, "scaleY", 0.1f, 0.475f, 1f),
                        f(v, "translationY", -v.getBottom(), 60, 0), f(v, "alpha", 0f, 1f, 1f)};
            case ZOOM_IN_RIGHT:
                return new Animator[] {f(v, "scaleX", 0.1f, 0.475f, 1f), f(v, "scaleY", 0.1f, 0.475f, 1f),
                        f(v, "translationX", v.getWidth() + v.getPaddingRight(), -48, 0), f(v, "alpha", 0f, 1f, 1f)};
            // Only ZOOM_IN_UP reaches this, since every other constant has its own case.
            default:
                return new Animator[] {f(v, "scaleX", 0.1f, 0.475f, 1f), f(v, "scaleY", 0.1f, 0.475f, 1f),
                        f(v, "translationY", below, -60, 0), f(v, "alpha", 0f, 1f, 1f)};
        }
    }

    static ObjectAnimator f(View v, String property, float... values) {
        return ObjectAnimator.ofFloat(v, property, values);
    }
}
