/*
 * Tests three things: the loader that cuts single images out of one packed data file, the
 * nine-patch chunk parser, and a file bitmap cache keyed by path. Other test classes reuse the
 * static helpers png and writePack. png encodes a blank PNG and can splice in a nine-patch chunk,
 * and writePack lays those PNGs into one file at fixed offsets. Each test relies on setUp having
 * written the pack to the external-storage path that the loader reads.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackedBitmapLoaderTest {

	/**
	 * Boundaries for writePack: image n is written at entry n - 1 and the last entry becomes the
	 * file length, so these 16 entries yield 15 images.
	 */
	public static final int[] OFFSETS = { 0, 2911, 3935, 4980, 5800, 6955, 12202, 17545, 21034, 28807, 41610, 42040, 45264, 48179, 54261, 60483 };

	private Context context;

	/** A blank PNG of the given size, with a nine-patch chunk (one stretch area each way) when asked. */
	public static byte[] png(int width, int height, boolean ninePatch) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		byte[] png = out.toByteArray();
		if (!ninePatch) {
			return png;
		}
		// The chunk is a 32-byte header plus five ints: two x divisions, two y divisions and one
		// colour, matching the counts 2, 2 and 1 put on the next line.
		ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * 5).order(ByteOrder.BIG_ENDIAN);
		chunk.put((byte) 0).put((byte) 2).put((byte) 2).put((byte) 1);
		// 32, 40 and 48 are where the x divisions, the y divisions and the colour start, because
		// the header is 32 bytes and each pair of divisions takes 8. The four ints between them
		// are padding, and the fourth, 4, is read back as padding.bottom.
		chunk.putInt(32).putInt(40).putInt(1).putInt(2).putInt(3).putInt(4).putInt(48);
		// For image 4 (14 x 9) the stretch areas run from 1 to 13 across and from 1 to 8 down,
		// which is what cutsImagesOutOfThePack expects back.
		chunk.putInt(1).putInt(width - 1).putInt(1).putInt(height - 1).putInt(1);
		ByteBuffer block = ByteBuffer.allocate(12 + chunk.capacity());
		// A PNG chunk is its length, a four-byte type, the data and a CRC, and ByteBuffer's
		// default big-endian order is the byte order PNG uses.
		block.putInt(chunk.capacity()).put("npTc".getBytes()).put(chunk.array());
		CRC32 crc = new CRC32();
		// Starting at offset 4 makes the CRC cover the type and the data but not the length field,
		// as the PNG format defines it.
		crc.update(block.array(), 4, 4 + chunk.capacity());
		block.putInt((int) crc.getValue());
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		// The first 33 bytes are the 8-byte PNG signature plus the 25-byte IHDR chunk, so the new
		// chunk is placed straight after the header chunk.
		result.write(png, 0, 33);
		result.write(block.array());
		result.write(png, 33, png.length - 33);
		return result.toByteArray();
	}

	/** Writes a pack whose image n (from 1) is a (10 + n) x (5 + n) blank PNG at the given offsets; image 4 is a nine-patch. */
	public static void writePack(File file, int[] offsets) throws Exception {
		// RandomAccessFile in "rw" mode creates the file but not its missing directories, so they
		// are made here.
		file.getParentFile().mkdirs();
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		for (int n = 1; n < offsets.length; n++) {
			raf.seek(offsets[n - 1]);
			raf.write(png(10 + n, 5 + n, n == 4));
		}
		// Trims or zero-pads the file to exactly the last offset, whatever length the last PNG
		// has.
		raf.setLength(offsets[offsets.length - 1]);
		raf.close();
	}

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		writePack(new File(Environment.getExternalStorageDirectory(), "download/9j/cp/1.0.3/10.dat"), OFFSETS);
	}

	@Test
	public void cutsImagesOutOfThePack() {
		Bitmap second = PackedBitmapLoader.getBitmap(context, 2);
		assertEquals(12, second.getWidth());
		assertEquals(7, second.getHeight());
		assertEquals(15, ((BitmapDrawable) PackedBitmapLoader.getDrawable(context, 5)).getBitmap().getWidth());
		// Image 3 was built without a chunk, so no nine-patch drawable comes back; only image 4
		// has one.
		assertNull(PackedBitmapLoader.getNinePatchDrawable(context, 3));
		assertNotNull(PackedBitmapLoader.getNinePatchDrawable(context, 4));

		NinePatchChunk chunk = NinePatchChunk.parse(PackedBitmapLoader.getBitmap(context, 4).getNinePatchChunk());
		assertArrayEquals(new int[] { 1, 13 }, chunk.xDivs);
		assertArrayEquals(new int[] { 1, 8 }, chunk.yDivs);
		assertEquals(4, chunk.padding.bottom);
	}

	@Test
	public void aMissingPackGivesNoImageAndABadChunkIsRefused() {
		new File(Environment.getExternalStorageDirectory(), "download/9j/cp/1.0.3/10.dat").delete();
		// With the pack file gone the loader returns null instead of throwing.
		assertNull(PackedBitmapLoader.loadBitmap(context, 6));

		// A 32-byte buffer whose count bytes declare 3 x divisions; the expected message carries
		// that count.
		byte[] odd = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder()).put((byte) 1).put((byte) 3).put((byte) 2).array();
		try {
			NinePatchChunk.parse(odd);
			fail();
		} catch (RuntimeException e) {
			assertEquals("invalid nine patch:3", e.getMessage());
		}
	}

	@Test
	public void fileCacheLoadsImagesFromPaths() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(Environment.getExternalStorageDirectory(), "cover.png");
		Files.write(file.toPath(), png(20, 9, false));
		Bitmap bitmap = FileBitmapCache.getBitmap(context, file.getPath());
		assertEquals(20, bitmap.getWidth());
		// The second lookup of the same path must return the same instance, which shows the cache
		// keeps decoded bitmaps.
		assertTrue(bitmap == FileBitmapCache.getBitmap(context, file.getPath()));
		assertEquals(9, ((BitmapDrawable) FileBitmapCache.getDrawable(context, file.getPath())).getBitmap().getHeight());
		// A path with no file behind it gives null.
		assertNull(FileBitmapCache.getBitmap(context, file.getPath() + ".missing"));
	}
}
