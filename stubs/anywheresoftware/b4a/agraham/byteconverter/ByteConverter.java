// Stand-in for agraham's ByteConverter B4A library (anywheresoftware.b4a.agraham.byteconverter), written from the app's calls: hex text <-> bytes.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/** Two upper-case hex digits per byte. */
	public String HexFromBytes(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
			out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
		}
		return new String(out);
	}

	/** Reads pairs of hex digits (either case); an odd length or a non-hex digit is an error. */
	public byte[] HexToBytes(String hex) {
		if (hex.length() % 2 != 0)
			throw new IllegalArgumentException("Hex string must have an even length: " + hex);
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new IllegalArgumentException("Not a hex string: " + hex);
			out[i] = (byte) (hi << 4 | lo);
		}
		return out;
	}
}
