/*
 * Parses a serialized nine-patch chunk from a byte array, read in the platform's native byte
 * order, into stretch divisions, colors and padding.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

import android.graphics.Rect;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

	public int[] xDivs;
	public int[] yDivs;
	public int[] colors;

	public Rect padding;

	public NinePatchChunk() {
		padding = new Rect();
	}

	public static NinePatchChunk parse(byte[] data) {
		ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());

		byte wasSerialized = buffer.get();

		if (wasSerialized == 0) {
			return null; // no chunk, return null.
		}

		NinePatchChunk chunk = new NinePatchChunk();

		// The three counts are single bytes read in the order x, y, colors, and the arrays they
		// size are filled only after the header; e.g. counts 2, 2, 9 consume 13 ints after the
		// seven header ints.
		chunk.xDivs = new int[buffer.get()];
		chunk.yDivs = new int[buffer.get()];
		chunk.colors = new int[buffer.get()];

		checkDivCount(chunk.xDivs.length);
		checkDivCount(chunk.yDivs.length);

		// These two words, and the one after the padding, are read only to move the buffer past
		// them.
		buffer.getInt();
		buffer.getInt();

		chunk.padding.left = buffer.getInt();
		chunk.padding.right = buffer.getInt();
		chunk.padding.top = buffer.getInt();
		chunk.padding.bottom = buffer.getInt();

		buffer.getInt();

		readInts(chunk.xDivs, buffer);
		readInts(chunk.yDivs, buffer);
		readInts(chunk.colors, buffer);

		return chunk;
	}

	private static void checkDivCount(int length) {
		// Division counts must be nonzero and even, so 4 passes while 0 or 3 throw.
		if (length == 0 || (length & 0x01) != 0) {
			throw new RuntimeException(StringConstants.invalidDivCountMessage + ":" + length);
		}
	}

	private static void readInts(int[] src, ByteBuffer buffer) {
		for (int i = 0, n = src.length; i < n; i++) {
			src[i] = buffer.getInt();
		}
	}

}
