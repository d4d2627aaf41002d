/*
 * Restores text from an encoded form: the input must start with "s" and end with "e", or an empty
 * string is returned. Each inner character is shifted down by a repeating key entry.
 */
package com.zaltano.cosmevideo.hd.classes.strings2;

public class StringDecoder {

	private static final int[] key = { 157, 150, 110, 149, 151, 133, 121, 128, 137, 143, 141, 159, 139, 155, 155, 138,
			131, 117, 114, 142, 131, 129, 152, 126, 139, 149, 130, 154, 139, 143, 123, 129 };

	public static String decode(String s) {
		if (s == null || !s.startsWith("s") || !s.endsWith("e")) {
			return "";
		}

		// Strips the two marker characters; "se" leaves nothing and decodes to "".
		char[] chars = s.substring(1, s.length() - 1).toCharArray();
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < chars.length; i++) {
			// Character i uses key[i % 32], so the key repeats every 32 characters, and a negative
			// difference wraps in the char cast.
			sb.append((char) (chars[i] - key[i % key.length]));
		}

		return sb.toString();
	}

}
