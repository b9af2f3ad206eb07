/*
 * Plays the Landing animation on a bare view and checks its values at the start and at the end. It
 * then shows a Custom toast and reads it back through Robolectric's ShadowToast to check its view
 * and long duration.
 */
package ir.sylavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import anywheresoftware.b4a.BA;
import ir.sylavio.animation.animation;
import ir.sylavio.toast.Custom;

@RunWith(RobolectricTestRunner.class)
public class AnimationAndToastTest {
    @Test
    public void landingStartsBigAndClearAndEndsInPlace() {
        View v = new View(RuntimeEnvironment.getApplication());
        animation a = new animation();
        a.initialize(a.getAnimations().Landing());
        a.duration(1000);
        a.play(v);
        // play sets the starting values at once: fully transparent and scaled by 1.5.
        assertEquals(0f, v.getAlpha(), 0.01f);
        assertEquals(1.5f, v.getScaleX(), 0.01f);
        // Advancing the paused main looper by 1100 ms carries the 1000 ms animation past its end,
        // which leaves the view opaque at scale 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1f, v.getAlpha(), 0.01f);
        assertEquals(1f, v.getScaleX(), 0.01f);
    }

    @Test
    public void toastShowsTheGivenView() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", AnimationAndToastTest.class.getName());
        View content = new View(RuntimeEnvironment.getApplication());
        Custom t = new Custom();
        t.CreateNew(ba).setDuration(t.LENGTH_LONG()).setView(content);
        assertSame(content, t.getgetView());
        t.show();
        Toast shown = ShadowToast.getLatestToast();
        assertSame(content, shown.getView());
        // The wrapper's LENGTH_LONG value is expected to reach the platform toast unchanged.
        assertEquals(Toast.LENGTH_LONG, shown.getDuration());
    }
}
