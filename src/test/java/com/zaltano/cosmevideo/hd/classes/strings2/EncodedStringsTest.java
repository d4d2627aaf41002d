/*
 * Checks that the encoded string tables decode to the expected text and that PercentEncoder turns
 * each byte into a percent sign and a decimal number.
 */
package com.zaltano.cosmevideo.hd.classes.strings2;

import static org.junit.Assert.assertEquals;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PercentEncoder;
import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

import org.junit.Test;

public class EncodedStringsTest {

	@Test
	public void tablesDecodeToTheirValues() {
		assertEquals("/Android/data/code/MID.DAT", EncodedStrings.STRING_A);
		assertEquals("网络异常，下载终止", EncodedStrings.STRING_AL_2);
		assertEquals("http://img.ninebox.cn/dat/c/1.0.9/10.dat", EncodedStrings.STRING_BC_2);
		assertEquals("CREATE", EncodedStrings.STRING_CD);
		// An input the decoder cannot handle comes back as an empty string.
		assertEquals("", StringDecoder.decode("x\u00e1y"));
		assertEquals("HttpConnectionQueue@", EncodedStrings.QUEUE_NAME_PREFIX);
		assertEquals("DROP TABLE IF EXISTS", StringConstants.SQL_DROP_TABLE);
		assertEquals("download/9j/cp/1.0.3/10.dat", StringConstants.appDir + StringConstants.resourceDir + StringConstants.resourcePackName);
	}

	@Test
	public void percentEncoderAddsTheKeyToEachByte() {
		// 'a', 'b' and 'c' are 97, 98 and 99 and come out as 145, 147 and 149, so the amount added
		// grows by one with each byte.
		assertEquals("%145%147%149", PercentEncoder.encode("abc"));
	}
}
