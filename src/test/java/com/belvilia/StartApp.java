package com.belvilia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): Robolectric as the Android host starts the
 * backend stand-in, launches main, waits for the home screen, prints its texts and writes it to
 * target/mm.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
	@Test
	public void run() throws Exception {
		startTest host = new startTest();
		host.start();
		try {
			mm home = startTest.launch();
			// Real sleeps let background replies arrive, and idleFor runs what they posted on the
			// main looper. Fifty rounds of 20 ms give about a second.
			for (int i = 0; i < 50; i++) { // the pictures arrive from the stand-in
				Thread.sleep(20);
				Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			}
			System.out.println("mm shows: " + startTest.texts(home));
			View screen = home.getWindow().getDecorView();
			// The screen size comes from the w360dp-h740dp qualifiers. NATIVE graphics mode draws
			// real pixels.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/mm.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen written to target/mm.png");
		} finally {
			host.stop();
		}
	}
}
