/*
 * Checks SecurityUtils.getEncryptedUrl, which appends or refreshes a sign parameter of 32
 * lowercase hex digits computed from the URL's parameters.
 */
package com.zaltano.cosmevideo.hd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityUtilsTest {

	@Test
	public void signsUrlsWithAndWithoutParameters() {
		String bare = SecurityUtils.getEncryptedUrl("http://h/api/list");
		assertTrue(bare.matches("http://h/api/list\\?sign=[0-9a-f]{32}"));

		String signed = SecurityUtils.getEncryptedUrl("http://h/api/list?b=2&a=1");
		// Parameters are signed in sorted order: b=2&a=1 gets the sign of a=1&b=2 but keeps its
		// own order in the URL.
		assertEquals("http://h/api/list?b=2&a=1&sign=" + SecurityUtils.encryptedParamList("http://h/api/list?a=1&b=2"), signed);
		assertNotEquals(signed, SecurityUtils.getEncryptedUrl("http://h/api/list?b=3&a=1"));
	}

	@Test
	public void replacesAStaleSignInPlace() {
		String fresh = SecurityUtils.getEncryptedUrl("http://h/api/list?a=1&b=2");
		String stale = "http://h/api/list?a=1&sign=0000&b=2";
		// An existing sign value is replaced where it stands, and signing an already signed URL
		// gives it back unchanged.
		String resigned = SecurityUtils.getEncryptedUrl(stale);
		assertEquals(stale.replace("0000", fresh.substring(fresh.indexOf("sign=") + 5)), resigned);
		assertEquals(resigned, SecurityUtils.getEncryptedUrl(resigned));
	}

	@Test
	public void aParameterNamedLikeSignIsNotTheSign() {
		// design only ends in sign, so a new sign parameter is appended.
		String url = "http://h/api/list?design=1&a=2";
		assertEquals(url + "&sign=" + SecurityUtils.encryptedParamList(url), SecurityUtils.getEncryptedUrl(url));
	}
}
