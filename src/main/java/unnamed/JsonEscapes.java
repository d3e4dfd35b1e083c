/*
 * Builds two parallel tables indexed by character code 0 to 92: ESCAPES holds the escape text for
 * each code that needs one, and ESCAPE_FLAGS marks those codes with a nonzero byte, leaving every
 * other code at 0.
 */
package unnamed;

public abstract class JsonEscapes {

	public static final byte[] ESCAPE_FLAGS;

	public static final String[] ESCAPES;

	static {
		String[] strArr = new String[93];
		for (int i = 0; i < 32; i++) {
			StringBuilder sb = new StringBuilder();
			sb.append("\\u");
			sb.append(toHexDigit(i >> 12));
			sb.append(toHexDigit(i >> 8));
			sb.append(toHexDigit(i >> 4));
			sb.append(toHexDigit(i));
			strArr[i] = sb.toString();
		}
		strArr[34] = "\\\"";
		strArr[92] = "\\\\";
		strArr[9] = "\\t";
		strArr[8] = "\\b";
		strArr[10] = "\\n";
		strArr[13] = "\\r";
		strArr[12] = "\\f";
		ESCAPES = strArr;
		byte[] bArr = new byte[93];
		for (int i2 = 0; i2 < 32; i2++) {
			bArr[i2] = 1;
		}
		bArr[34] = 34;
		bArr[92] = 92;
		bArr[9] = 116;
		bArr[8] = 98;
		bArr[10] = 110;
		bArr[13] = 114;
		bArr[12] = 102;
		ESCAPE_FLAGS = bArr;
	}

	/**
	 * Masks to the low four bits, so callers can pass shifted values unmasked; 0 to 9 map to '0'
	 * to '9' and 10 to 15 map to 'a' to 'f'.
	 */
	public static final char toHexDigit(int i) {
		int i2 = i & 15;
		return (char) (i2 < 10 ? i2 + 48 : i2 + 87);
	}
}
