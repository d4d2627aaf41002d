package com.zaltano.cosmevideo.hd.classes.detail;

import android.content.Context;
import android.util.Log;

import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DensityUtils {

	public static int toPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void copyFile(String source, String target) throws IOException {
		InputStream in = new FileInputStream(source);
		OutputStream out = null;
		try {
			out = new FileOutputStream(target);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
	}

	public static void log(String message, String path) {
		Log.w(EncodedStrings.STRING_AC, message + path);
	}

}
