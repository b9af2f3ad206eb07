/*
 * Checks GetTimeAgo against times measured back from now, and checks GetPersianDate and
 * Number2Word against fixed inputs and the expected Persian text.
 */
package sydedor.org.datetimelibrary;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateTimeLibraryTest {
	private final DateTimeLibrary library = new DateTimeLibrary();

	@Test
	public void timeAgoPicksTheUnitByTheElapsedTime() {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test");
		long now = System.currentTimeMillis();
		assertEquals("لحظاتی پیش", library.GetTimeAgo(now - 10_000, ba));
		// 100 seconds, about 1.7 minutes, is expected as 2. Likewise 200 days, between 6 and 7
		// months, is expected as 7 below. So the counts are not truncated downward.
		assertEquals("2 دقیقه پیش", library.GetTimeAgo(now - 100_000, ba));
		assertEquals("3 روز پیش", library.GetTimeAgo(now - 3 * 86_400_000L, ba));
		assertEquals("7 ماه پیش", library.GetTimeAgo(now - 200 * 86_400_000L, ba));
	}

	@Test
	public void persianDateAndNumberWords() {
		assertEquals("1403/1/1", library.GetPersianDate(2024, 3, 20, "/"));
		// The day before the first of year 1403 gives the last day of 1402, day 29 of month 12.
		// The separator is used as given, and no zero padding is added.
		assertEquals("1402-12-29", library.GetPersianDate(2024, 3, 19, "-"));
		assertEquals("1399/7/1", library.GetPersianDate(2020, 9, 22, "/"));
		assertEquals("یک هزار و چهارصد و دو", library.Number2Word(1402));
		assertEquals("بیست و یک میلیون و پانصد", library.Number2Word(21_000_500));
	}
}
