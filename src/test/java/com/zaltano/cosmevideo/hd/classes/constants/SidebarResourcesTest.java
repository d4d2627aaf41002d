/*
 * Tests several helpers in the constants package: cutting images out of the app's data pack and
 * fetching the pack again once it is broken, choosing launcher apps, the string cipher, and
 * loading icons over HTTP and from files. setUp writes a seven-image pack and a 24 x 16 icon into
 * a temporary folder. It then serves that folder through FileHost, whose base URL the tests put in
 * front of file names.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoaderTest;
import com.zaltano.cosmevideo.hd.classes.download2.task.ImageLoader2;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;
import com.zaltano.cosmevideo.hd.stubs.FileHost;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.crypto.BadPaddingException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SidebarResourcesTest {

	/**
	 * Eight boundaries give seven images; the last entry is the full pack length the refetch test
	 * waits for.
	 */
	private static final int[] OFFSETS = { 0, 6608, 13203, 30491, 36876, 43288, 61397, 64167 };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Context context;
	private String base;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PackedBitmapLoaderTest.writePack(new File(folder.getRoot(), "pack.dat"), OFFSETS);
		Files.write(new File(folder.getRoot(), "icon.png").toPath(), PackedBitmapLoaderTest.png(24, 16, false));
		base = FileHost.start(folder.getRoot());
	}

	@Test
	public void packedImagesAreCutOutAndABrokenPackIsFetchedAgain() throws Exception {
		// Builds the path from the same constants the loader uses, so the loader reads the file
		// written here.
		final File pack = new File(Environment.getExternalStorageDirectory() + StringConstants.externalAppPath + StringConstants.dataFileName);
		PackedBitmapLoaderTest.writePack(pack, OFFSETS);
		// Image 3 is 13 pixels wide because writePack makes image n 10 + n wide.
		assertEquals(13, PackedBitmapLoader.loadBitmap(context, 3).getWidth());

		// Zero-filling keeps the right length but leaves no decodable image, so only the content
		// is broken.
		Files.write(pack.toPath(), new byte[OFFSETS[7]]);
		// The refetch URL names a file not yet served, so the first load after the damage gets
		// nothing.
		StringConstants.dataFileUrl = base + "late.dat";
		assertNull(PackedBitmapLoader.loadBitmap(context, 3));
		Files.copy(new File(folder.getRoot(), "pack.dat").toPath(), new File(folder.getRoot(), "late.dat").toPath());
		// Another load once late.dat is served; the wait below polls until the refetched pack is
		// complete.
		PackedBitmapLoader.loadBitmap(context, 3);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The pack counts as refetched only once it has its full length and images 3 and 7
				// decode; image 7 must be 17 wide, 10 + 7.
				if (pack.length() != OFFSETS[7] || PackedBitmapLoader.loadBitmap(context, 3) == null) {
					return false;
				}
				Bitmap last = PackedBitmapLoader.loadBitmap(context, 7);
				return last != null && last.getWidth() == 17;
			}
		});
	}

	@Test
	public void launcherAppsPickUpToFourUnconfiguredPackages() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (int i = 0; i < 8; i++) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "com.app" + i;
			info.activityInfo.name = "Main";
			shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, info);
		}
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.stored";
		shadowOf(context.getPackageManager()).installPackage(installed);
		// The stored value is a JSON list naming com.app5, then, after |#*, a comma-separated list
		// of com.stored and com.absent.
		context.getSharedPreferences(SettingInit.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(StringConstants.STRING_43, "[{\"packgename\":\"com.app5\"}]|#*com.stored,com.absent").commit();

		// Clearing the static list makes getInstance query the package manager again instead of
		// reusing what another test left there.
		InstalledApps.resolvedActivities = null;
		InstalledApps.getInstance(context);
		assertEquals(9, InstalledApps.resolvedActivities.size());
		// Expected order: the installed com.stored first, with com.absent left out because it is
		// not installed. Then come four launcher packages counted down from com.app7, skipping
		// com.app5, which the JSON part names.
		assertEquals(Arrays.asList("com.stored", "com.app7", "com.app6", "com.app4", "com.app3"), InstalledApps.selectedPackages);

		// hasFileNamed looks in the folder that DeviceUtils2 gives for the number passed, so the
		// same name is found for 7 and not for 8.
		File apk = new File(DeviceUtils2.getDirectory(7), "game.apk");
		apk.getParentFile().mkdirs();
		apk.createNewFile();
		assertTrue(InstalledApps.getInstance(context).hasFileNamed("game.apk", 7));
		assertFalse(InstalledApps.getInstance(context).hasFileNamed("game.apk", 8));
	}

	@Test
	public void cipherRoundTripsAndRefusesAWrongKey() throws Exception {
		String encrypted = DesCipher.encrypt("jiujunjiujun", "requestId=42");
		// The ciphertext comes back as uppercase hex digits only.
		assertTrue(encrypted.matches("[0-9A-F]+"));
		assertEquals("requestId=42", DesCipher.decrypt("jiujunjiujun", encrypted));
		try {
			// Decrypting with another key either throws BadPaddingException or yields different
			// text, and both outcomes pass.
			assertNotEquals("requestId=42", DesCipher.decrypt("otherkey", encrypted));
		} catch (BadPaddingException expected) {
		}
	}

	@Test
	public void iconsAreFetchedCachedAndLoadedFromFiles() throws Exception {
		final List<Message> messages = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The copy is needed because a Message handed to handleMessage is recycled once
				// handleMessage returns.
				messages.add(Message.obtain(msg));
			}
		};
		// The number passed with each URL is the key the loaded bitmap is cached under in
		// cacheMap.
		new ImageLoader2().loadImage(base + "icon.png", 3, handler);
		new ImageLoader2().loadImage(base + "missing.png", 4, handler);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return messages.size() == 2;
			}
		});
		assertEquals(24, ((Bitmap) ImageLoader2.cacheMap.get(3)).getWidth());
		assertFalse(ImageLoader2.cacheMap.containsKey(4));
		List<Object> results = new ArrayList<Object>();
		for (Message message : messages) {
			// A message with what 1 counts as success; any other message is recorded by its obj,
			// which for the failed load is the URL that could not be fetched.
			results.add(message.what == 1 ? 1 : message.obj);
		}
		assertTrue(results.containsAll(Arrays.asList(1, base + "missing.png")));

		String path = new File(folder.getRoot(), "icon.png").getPath();
		// BitmapFileLoader decodes straight from a local path, and a path with no file gives null.
		assertEquals(16, BitmapFileLoader.decodeBitmapFile(context, path).getHeight());
		assertEquals(24, ((BitmapDrawable) BitmapFileLoader.getDrawable(context, path)).getBitmap().getWidth());
		assertNull(BitmapFileLoader.getDrawable(context, path + ".gone"));
	}
}
