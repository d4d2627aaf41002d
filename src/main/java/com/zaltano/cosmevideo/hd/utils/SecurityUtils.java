/*
 * Signs a URL by hashing its query parameters, sorted by key, between two copies of code, then
 * writes the hex digest into the sign parameter. encryptedParamList parses the query and builds
 * and hashes the parameter string. getEncryptedUrl inserts that result into the URL, and MD5
 * computes the digest.
 */
package com.zaltano.cosmevideo.hd.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SecurityUtils {
	private final static String code = "YOUR_SIGN_SECRET";
	
	public static String encryptedParamList(String url) {
		url = url.trim();
		// The appended & makes the last pair end like the others; for ?b=2&a=1 the loop stores b
		// with 2, then a with 1.
		url = url + "&";
		int pos = url.indexOf("?");
		String tempUrl = url.substring(pos + 1);
		
		Map<String, String> hash = new TreeMap<String, String>();
		
		int lastPos = 0;
		while (tempUrl.indexOf("&") != -1) {
			int end = tempUrl.indexOf("&");
			pos = tempUrl.indexOf("=");
			// A key with no = before the next & gets an empty value, and a repeated key keeps only
			// its last value.
			if (pos < 0 || pos > end)
				pos = end;
			String key = tempUrl.substring(lastPos, pos);
			lastPos = Math.min(pos + 1, end);
			pos = end;
			
			String value = tempUrl.substring(lastPos, pos);
			hash.put(key, value);

			lastPos = 0;
			if (pos + 1 >= tempUrl.length())
				break;
			tempUrl = tempUrl.substring(pos + 1);
		}
		
		Iterator<Map.Entry<String, String>> iter = hash.entrySet().iterator();
	    String content = "";
	    
		while (iter.hasNext()) {
		    Map.Entry<String, String> entry = iter.next();
		    String key = entry.getKey();
		    String value = entry.getValue();

		    if (key.equals("sign")) {
		    	continue;
		    }

		    content += key + "=" + value + "&";
		}
		// Drops the trailing &, and Math.max keeps an empty string when no pair was added; in the
		// example the TreeMap order gives a=1&b=2.
		content = content.substring(0, Math.max(0, content.length() - 1));
		content = code + content + code;
		content = content.trim();
		return MD5(content).toLowerCase(Locale.US);
	}
	
	public static String getEncryptedUrl(String url) {
		if (url.indexOf("?") == -1) {
			return url + "?sign=" + MD5(code + code);
		}
		String signCode = encryptedParamList(url);
		String result = url;
		int pos = url.indexOf("?sign=");
		if (pos < 0) {
			pos = url.indexOf("&sign=");
		}
		if (pos >= 0) {
			// Steps past the ? or & so that separator stays in the prefix; for x=1&sign=old&y=2
			// only old is replaced by the new code.
			pos++;
			int temp = url.indexOf("&", pos);
			if (temp < 0) {
				temp = url.length();
			}
			result = url.substring(0, pos) + "sign=" + signCode + url.substring(temp);
		} else {
			result += "&sign=" + signCode;
		}
		return result;
	}
	
	public static String MD5(String str) {
		MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        byte[] srcBytes = null;
		try {
			srcBytes = str.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        for (int i = 0; i < srcBytes.length; i++) {
            srcBytes[i] = (byte) srcBytes[i];
        }
        byte[] resultBytes = md5.digest(srcBytes);
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < resultBytes.length; i++) {
            // Masking maps each byte to 0 through 255, and zero-padding below 16 makes every byte
            // two hex digits, so 0x0a becomes 0a.
            int val = resultBytes[i] & 0xff;
            if (val < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(val));
        }
        return buf.toString();
	}
}
