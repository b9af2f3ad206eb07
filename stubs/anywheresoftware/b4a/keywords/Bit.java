// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords), written from the app's calls: bit operations.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int ShiftLeft(int n, int shift) {
		return n << shift;
	}

	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}
}
