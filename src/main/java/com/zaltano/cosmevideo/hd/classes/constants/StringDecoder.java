/*
 * Turns strings wrapped as "x...y" into plain text by removing the two wrapper characters and
 * subtracting a per-position shift from each remaining character. Any other input, including null,
 * gives an empty string.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

public class StringDecoder {
   // Per-position character shifts used to decode "x...y" wrapped strings
   private static int[] shiftTable;

   static {
      shiftTable = new int[]{140, 128, 110, 150, 154, 127, 141, 116, 132, 159, 156, 125, 139, 154, 133, 154, 129, 131, 122, 119, 135, 153, 151, 112, 149, 133, 133, 148, 147, 119, 132, 123};
   }

   public static String decode(String encoded) {
      String result;
      if(encoded == null) {
         result = "";
      } else if(encoded.startsWith("x") && encoded.endsWith("y")) {
         StringBuilder builder = new StringBuilder(encoded);
         builder.deleteCharAt(0);
         builder.deleteCharAt(builder.length() - 1);
         char[] chars = builder.toString().toCharArray();
         StringBuilder decoded = new StringBuilder();

         try {
            for(int i = 0; i < chars.length; ++i) {
               // The table index starts at the body length and wraps, so for a 5-character body
               // position 0 uses entry 5 and position 27 would use entry 0.
               appendChar(decoded, (char)(chars[i] - shiftTable[(chars.length + i) % shiftTable.length]));
            }
         } catch (Exception e) {
            // Because the catch sits outside the loop, an exception stops decoding and the text
            // built so far is returned.
            e.printStackTrace();
         }

         result = decoded.toString();
      } else {
         result = "";
      }

      return result;
   }

   private static void appendChar(StringBuilder builder, char character) {
      builder.append(character);
   }
}
