/*
 * Decodes strings wrapped in a leading x and a trailing y by shifting each inner character down by
 * an entry of the offsets table.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

/**
 * String decoder utility
 * Provides basic string decoding with offset array
 */
public class StringDecoder {
    // Decoding key (placeholder values)
    private static int[] offsets = new int[]{
        0
    };

    public static String decode(String encoded) {
        String result = "";
        // Null, and any string that does not both start with x and end with y, yield the empty
        // string. "xy" also yields empty once both markers are removed.
        if (encoded == null) {
            result = "";
        } else if (encoded.startsWith("x") && encoded.endsWith("y")) {
            StringBuilder builder = new StringBuilder(encoded);
            builder.deleteCharAt(0);
            builder.deleteCharAt(builder.length() - 1);
            char[] chars = builder.toString().toCharArray();
            StringBuilder decoded = new StringBuilder();

            try {
                for (int i = 0; i < chars.length; i++) {
                    // The offset index is (length + i) modulo the table size, so it cycles through
                    // the table starting at an index that depends on the inner length.
                    decoded.append((char) (chars[i] - offsets[(chars.length + i) % offsets.length]));
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            
            result = decoded.toString();
        }
        
        return result;
    }
}
