/*
 * Recovers text from strings wrapped as x...y by stripping both markers and subtracting a cycling
 * integer key from each remaining character; null or unwrapped input yields an empty string.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

public class StringDecoder {

	// placeholder key
	private static int[] key = { 0 };

	public static String decode(String s) {
		if (s == null) {
			return "";
		}

		if (s.startsWith("x") && s.endsWith("y")) {
			StringBuilder sb = new StringBuilder(s);

			sb.deleteCharAt(0);
			sb.deleteCharAt(sb.length() - 1);

			char[] chars = sb.toString().toCharArray();

			sb = new StringBuilder();

			try {
				for (int i = 0; i < chars.length; i++) {
					char ch = chars[i];
					// The key index starts at the body length, e.g. a 2-char body with a 3-entry
					// key uses key[2] then key[0]; the subtraction wraps within char range.
					ch -= key[(chars.length + i) % key.length];
					appendChar(sb, ch);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return sb.toString();
		}

		return "";
	}

	private static void appendChar(StringBuilder sb, char ch) {
		sb.append(ch);
	}

}
