/*
 * Turns a string into percent-prefixed decimal numbers, each the sum of one byte of the string and
 * a repeating key byte.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

import java.util.regex.Pattern;

public class PercentEncoder {

    private static final String key = StringConstants.encodeKey;
 
    private static final Pattern pattern = Pattern.compile(StringConstants.encodedValuePattern);
    
    public static String encode(String src) {
    	byte[] bytes = src.getBytes();
    	byte[] keys = key.getBytes();
    	
    	StringBuilder sb = new StringBuilder();
    	
    	for (int i = 0; i < bytes.length; i++) {
    		// Bytes are signed, so a sum can be negative; e.g. byte 65 plus key byte 3 appends
    		// %68.
    		sb.append("%" + (bytes[i] + keys[i % keys.length]));
    	}
    	
    	return sb.toString();
    }
    
}
