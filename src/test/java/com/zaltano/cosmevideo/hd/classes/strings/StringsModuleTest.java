/*
 * Covers helpers in the strings package with two local stubs, AdServer for reports and FileHost
 * for icon downloads. Reports go out through TaskLauncher; when the server answers code 1, the
 * body is saved under PREF_PENDING_REPORTS and sent first, joined, with the next report. Other
 * tests check density-scaled shortcut icons and the install-shortcut broadcast, the DesCipher hex
 * round trip, LauncherAppList's package and file checks, and ImageLoader2's cached icons read back
 * through BitmapLoader2.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.HomePageActivity;
import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoaderTest;
import com.zaltano.cosmevideo.hd.classes.download3.TaskLauncher;
import com.zaltano.cosmevideo.hd.classes.download4.ImageLoader2;
import com.zaltano.cosmevideo.hd.stubs.AdServer;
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

/**
 * Native graphics mode lets created and decoded bitmaps keep their real sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StringsModuleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		AdServer.start(context.getString(R.string.ad_server_url));
		// Marks external storage as mounted before the tests use AppUtils directories.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * True only when the recorded bodies equal the given list in order, so an extra or reordered
	 * report keeps the wait going.
	 */
	private static Callable<Boolean> reported(final String... reports) {
		return new Callable<Boolean>() {
			public Boolean call() {
				synchronized (AdServer.reports) {
					return AdServer.reports.equals(Arrays.asList(reports));
				}
			}
		};
	}

	@Test
	public void reportsAreSentAndAFailedOneGoesAheadOfTheNext() throws Exception {
		TaskLauncher.getInstance().runTask(context, 41, 2);
		waitFor(reported("41,2"));
		// While failing is set, the stub still records 41,3 but answers code 1, after which 41,3
		// is stored in shared preferences.
		AdServer.failing = true;
		TaskLauncher.getInstance().runTask(context, 41, 3);
		waitFor(reported("41,2", "41,3"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "41,3".equals(context.getSharedPreferences(StringConstants.PREFS_NAME, 0).getString(StringConstants.PREF_PENDING_REPORTS, ""));
			}
		});
		AdServer.failing = false;
		// The next report sends the pending one first, joined by a semicolon: 41,3;42,1.
		TaskLauncher.getInstance().runTask(context, 42, 1);
		waitFor(reported("41,2", "41,3", "41,3;42,1"));
	}

	@Test
	public void shortcutsAreBroadcastWithIconsScaledByDensity() {
		Bitmap icon = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
		// At the default density a 72-pixel icon scales to 48, and at xhdpi to 96: 72 × 2/3 and 72
		// × 4/3, twice as wide when the density doubles.
		assertEquals(48, ShortcutHelper.scaleBitmap(icon, context, 72, 72).getWidth());
		RuntimeEnvironment.setQualifiers("xhdpi");
		assertEquals(96, ShortcutHelper.scaleBitmap(icon, context, 72, 72).getWidth());

		// The last broadcast is the launcher install-shortcut intent, carrying the name, the same
		// icon instance, an intent for HomePageActivity and duplicate set to false.
		ShortcutHelper.createShortcut(context, "CosmeVideo", icon, HomePageActivity.class);
		List<Intent> broadcasts = shadowOf(context).getBroadcastIntents();
		Intent shortcut = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("CosmeVideo", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON) == icon);
		assertEquals(HomePageActivity.class.getName(),
				((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		assertFalse(shortcut.getBooleanExtra("duplicate", true));
	}

	@Test
	public void cipherRoundTripsAndRefusesAWrongKey() throws Exception {
		// The output is uppercase hex; a wrong key may throw BadPaddingException or give other
		// text, and the test accepts either.
		String encrypted = DesCipher.encrypt("jiujunjiujun", "41,2;42,1");
		assertTrue(encrypted.matches("[0-9A-F]+"));
		assertEquals("41,2;42,1", DesCipher.decrypt("jiujunjiujun", encrypted));
		try {
			assertNotEquals("41,2;42,1", DesCipher.decrypt("otherkey", encrypted));
		} catch (BadPaddingException expected) {
		}
	}

	@Test
	public void launcherPackagesFilesAndIcons() throws Exception {
		// Clearing launcherActivities makes getInstance load the launcher list again, which
		// includes this app's own package.
		LauncherAppList.launcherActivities = null;
		LauncherAppList.getInstance(context);
		assertTrue(LauncherAppList.packageNames.contains(context.getPackageName()));
		File apk = new File(AppUtils.getDirectory(51), "game.apk");
		apk.getParentFile().mkdirs();
		apk.createNewFile();
		// The file checks take a name and an advert id: game.apk exists in directory 51 and counts
		// as absent for 52.
		assertTrue(LauncherAppList.containsFile("game.apk", 51));
		assertFalse(LauncherAppList.isFileAbsent("game.apk", 51));
		assertTrue(LauncherAppList.isFileAbsent("game.apk", 52));

		Files.write(new File(folder.getRoot(), "icon.png").toPath(), PackedBitmapLoaderTest.png(20, 10, false));
		String base = FileHost.start(folder.getRoot());
		final List<Object> results = new ArrayList<Object>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Success posts what 1 and a failure posts the URL as obj, so results must hold 1
				// and the gone.png URL, in either order.
				results.add(msg.what == 1 ? 1 : msg.obj);
			}
		};
		new ImageLoader2().loadBitmap(base + "icon.png", 6, handler);
		new ImageLoader2().loadBitmap(base + "gone.png", 7, handler);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return results.size() == 2;
			}
		});
		assertTrue(results.containsAll(Arrays.asList(1, base + "gone.png")));
		// Icon 6 is cached under its id and reads back as the 20 × 10 PNG, while loadDrawable on
		// icon 7's path gives null.
		String cached = AppUtils.iconFile("6").getPath();
		assertEquals(20, BitmapLoader2.decodeFile(context, cached).getWidth());
		assertEquals(10, ((BitmapDrawable) BitmapLoader2.loadDrawable(context, cached)).getBitmap().getHeight());
		assertNull(BitmapLoader2.loadDrawable(context, AppUtils.iconFile("7").getPath()));
	}
}
