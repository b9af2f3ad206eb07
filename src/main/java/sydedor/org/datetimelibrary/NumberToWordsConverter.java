/*
 * Turns a whole number into Persian words by cutting it into groups of three digits from the
 * lowest up. Each nonzero group is spelled as hundreds, tens and ones joined by AND and gets its
 * scale word. Each higher group goes in front of the text built so far. Zero and negative numbers
 * are handled before the grouping starts.
 */
package sydedor.org.datetimelibrary;

/**
 * A whole number written out in Persian words, e.g. 1402 gives "یک هزار و چهارصد و دو".
 */
public class NumberToWordsConverter {
    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه",
            "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", " هزار", " میلیون", " میلیارد"};
    private static final String AND = " و ";

    public static String convert(int number) {
        if (number == 0)
            return "صفر";
        // The number is negated as a long, so Integer.MIN_VALUE becomes 2147483648 instead of
        // overflowing. That value has four groups, so it still fits SCALES.
        if (number < 0)
            return "منفی " + convert(-(long) number);
        return convert((long) number);
    }

    private static String convert(long number) {
        String result = "";
        // For 1402 the first pass gives group 402 at scale 0, and the second gives group 1 at
        // scale 1, which goes in front joined by AND. Zero groups are skipped, so 1000000 gives
        // only its million group.
        for (int scale = 0; number > 0; scale++, number /= 1000) {
            int group = (int) (number % 1000);
            if (group == 0)
                continue;
            String words = belowThousand(group) + SCALES[scale];
            result = result.isEmpty() ? words : words + AND + result;
        }
        return result;
    }

    private static String belowThousand(int n) {
        String result = HUNDREDS[n / 100];
        n %= 100;
        // Numbers below 20 come straight from ONES, which is why TENS[0] and TENS[1] are empty.
        // For example, 42 gives TENS[4] + AND + ONES[2], while 40 gives TENS[4] alone.
        String rest = n < 20 ? ONES[n] : TENS[n / 10] + (n % 10 == 0 ? "" : AND + ONES[n % 10]);
        // The rest is empty when n is a whole hundred; for example, 300 yields HUNDREDS[3] with no
        // trailing AND.
        if (rest.isEmpty())
            return result;
        return result.isEmpty() ? rest : result + AND + rest;
    }
}
