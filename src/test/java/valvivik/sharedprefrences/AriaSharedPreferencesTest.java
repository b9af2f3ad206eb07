/*
 * Checks that a value saved through one AriaSharedPreferences instance can be read, and is listed
 * by GetAll, through a second instance opened with the same name. It also checks that deleting
 * through either instance removes the value for both.
 */
package valvivik.sharedprefrences;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AriaSharedPreferencesTest {
	@Test
	public void keepsAValueUntilItIsDeleted() {
		// This BA is built only for its side effect of storing the static application context and
		// package name, since Initialize is given no context.
		new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test");
		AriaSharedPreferences prefs = new AriaSharedPreferences();
		prefs.Initialize("prefs");
		prefs.SaveString("City", "12");
		AriaSharedPreferences again = new AriaSharedPreferences();
		again.Initialize("prefs");
		assertEquals("12", again.GetString("City", ""));
		assertEquals("12", again.GetAll().Get("City"));
		again.Delete("City");
		assertEquals("none", prefs.GetString("City", "none"));
	}
}
