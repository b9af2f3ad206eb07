/*
 * Checks recognize's three character tests after initialising it with a BA: Persian-only text,
 * Latin letters with dots, and decimal numbers, each with a passing and a failing input.
 */
package b4a.select;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class recognizeTest {
	@Test
	public void tellsPersianTextFromLatinLettersAndDigits() throws Exception {
		recognize r = new recognize();
		r._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test"));
		assertTrue(r._checkfarsicharecter("سلام دنیا"));
		// One Latin letter or digit fails the Persian test, while the space in the first case
		// passes.
		assertFalse(r._checkfarsicharecter("سلام A"));
		assertFalse(r._checkfarsicharecter("کد 7"));
		assertTrue(r._checkcharecter("Ali.Reza"));
		assertFalse(r._checkcharecter("علی"));
		assertTrue(r._checknumber("12.5"));
		assertFalse(r._checknumber("12a"));
	}
}
