/*
 * One Robolectric test in which VelriLix, over Glide, loads a generated PNG from a temporary
 * folder into an ImageView inside a real activity. It writes the file, builds the BA pair and the
 * view, starts the load, then polls until the view has a drawable.
 */
package com.velrilix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;

/** Glide, under Robolectric, loads an image file of the test's temp folder into an ImageView. */
@RunWith(RobolectricTestRunner.class)
public class VelriLixTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void loadsALocalImageIntoAnImageView() throws Exception {
        // A 40 by 30 image of a single colour, saved as "shop.png" in a fresh temporary folder.
        File dir = temp.newFolder("images");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 30; y++)
                image.setRGB(x, y, 0xff8800);
        ImageIO.write(image, "png", new File(dir, "shop.png"));

        // No subs are loaded, since the load raises no events here.
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", VelriLixTest.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout root = new BALayout(activity);
        activity.setContentView(root);
        BA activityBA = new BA(activity, root, processBA, "com.belvilia", VelriLixTest.class.getName());
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(activityBA, "");
        // The view is 80 by 60, larger than the image, so CenterCrop has to scale it.
        root.addView(iv.getObject(), new BALayout.LayoutParams(0, 0, 80, 60));

        // Load takes the folder and the file name separately, then CenterCrop and Into finish the
        // request.
        new VelriLix().Load(activityBA, dir.getPath(), "shop.png").CenterCrop().Into(iv);
        // The load completes off the main thread. The loop waits at most about 5 seconds (200 × 25
        // ms), idling the main looper so the result can reach the view.
        for (int i = 0; i < 200 && iv.getObject().getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Drawable d = iv.getObject().getDrawable();
        assertNotNull("the image was not loaded", d);
        assertTrue(d.getIntrinsicWidth() > 0);
    }
}
