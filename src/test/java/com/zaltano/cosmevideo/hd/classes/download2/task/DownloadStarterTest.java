/*
 * Tests the second download path in five areas. DownloadStarter starts a download with a
 * notification, sends status reports to AdServer and opens the finished file. RecordDao saves
 * segment progress and resumes either directly or through the DownloadStarter service. The others
 * are the no-network toast, DownloadController fetching the data pack ahead of a download, and
 * stored records that share a key and label. setUp starts AdServer at the app's ad server URL,
 * serves 40000 seeded bytes as app.apk and deletes any earlier copy of the target in folder 12.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoaderTest;
import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;
import com.zaltano.cosmevideo.hd.classes.constants.StoragePaths;
import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;
import com.zaltano.cosmevideo.hd.classes.download2.DownloadController;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;
import com.zaltano.cosmevideo.hd.stubs.AdServer;
import com.zaltano.cosmevideo.hd.stubs.FileHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadStarterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application context;
	private String base;
	private byte[] content = new byte[40000];
	private File target;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		AdServer.start(context.getString(R.string.ad_server_url));
		new Random(3).nextBytes(content);
		Files.write(new File(folder.getRoot(), "app.apk").toPath(), content);
		base = FileHost.start(folder.getRoot());
		// Type 12 picks the folder, so the downloaded app.apk is expected here.
		target = new File(DeviceUtils2.getDirectory(12), "app.apk");
		target.delete();
	}

	/**
	 * Passes once every given report string has reached AdServer; the list is locked while it is
	 * read because AdServer adds to it.
	 */
	private static Callable<Boolean> reported(final String... reports) {
		return new Callable<Boolean>() {
			public Boolean call() {
				synchronized (AdServer.reports) {
					return AdServer.reports.containsAll(Arrays.asList(reports));
				}
			}
		};
	}

	private Callable<Boolean> exists(final File file) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return file.isFile();
			}
		};
	}

	@Test
	public void downloadsIntoTheTypeFolderNotifiesReportsAndOpens() throws Exception {
		DownloadStarter.startDownload(base + "app.apk", context, 1, "key1", 12, "CosmeApp");
		final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification with id 100 is already posted when startDownload returns, before any
		// bytes arrive.
		assertEquals(SettingInit.NOTIFICATION_TITLE, shadowOf(notifications).getNotification(100).extras.getString(Notification.EXTRA_TITLE));

		// Both reports for type 12, with codes 1 and 2, must reach AdServer.
		waitFor(reported("12,1", "12,2"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).getNotification(12) != null;
			}
		});
		assertArrayEquals(content, Files.readAllBytes(target.toPath()));
		// The stored value is the file name, the type and the label joined by semicolons.
		assertEquals("app.apk;12;CosmeApp", context.getSharedPreferences(SettingInit.PREFS_NAME, Context.MODE_PRIVATE).getString("key1", null));
		// Completion posts a notification under id 12, the type, titled with the finished text.
		assertEquals("下载完成", shadowOf(notifications).getNotification(12).extras.getString(Notification.EXTRA_TITLE));
		Intent opened = shadowOf(context).getNextStartedActivity();
		assertEquals(Uri.fromFile(target), opened.getData());
		// A finished download leaves no record for its URL.
		assertFalse(RecordDao.containsRecord(base + "app.apk"));
	}

	@Test
	public void storedSegmentsResumeWhereTheyStopped() throws Exception {
		new RecordDao(context);
		DeviceUtils2.getDirectory(12).mkdirs();
		// mode 2 resumes the stored download directly, mode 1 through the DownloadStarter service
		for (int mode = 2; mode >= 1; mode--) {
			target.delete();
			Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
			// Segment 1 is stored as having 15000 bytes done.
			progress.put(1, 15000);
			RecordDao.saveEntries(base + "app.apk", "key2", progress, 12, "CosmeApp");
			assertTrue(RecordDao.hasRecords(context));
			// the stored part is kept as it is: blank here, so the resumed file shows which bytes were fetched
			Files.write(new File(DeviceUtils2.getDirectory(12), "app.apk" + SettingInit.FILE_EXTENSION).toPath(), new byte[15000]);

			// Mode 2 resumes at once; mode 1 only requests the service, which the test then starts
			// itself because Robolectric records started services without running them.
			RecordDao.dispatchRecords(mode);
			if (mode == 1) {
				Intent started = shadowOf(context).getNextStartedService();
				// The service intent must resolve against the manifest.
				assertNotNull(context.getPackageManager().resolveService(started, 0));
				Robolectric.buildService(DownloadStarter.class, started).create().startCommand(0, 1);
			}
			waitFor(exists(target));
			byte[] resumed = Files.readAllBytes(target.toPath());
			// The first 15000 bytes stay zero and the rest match the served file from 15000 on, so
			// only the missing part was fetched.
			assertArrayEquals(new byte[15000], Arrays.copyOf(resumed, 15000));
			assertArrayEquals(Arrays.copyOfRange(content, 15000, content.length), Arrays.copyOfRange(resumed, 15000, resumed.length));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// The URL must leave the pending set before the next round starts the same
					// download again.
					return !ImageLoader2.pendingUrls.contains(base + "app.apk");
				}
			});
		}
	}

	@Test
	public void withoutNetworkOnlyTheToastShows() {
		// Without an active network only the toast shows, and the URL is never marked pending.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		DownloadStarter.startDownload(base + "app.apk", context, 1, "key3", 12, "CosmeApp");
		assertEquals(SettingInit.TOAST_NO_NETWORK, ShadowToast.getTextOfLatestToast());
		assertFalse(ImageLoader2.pendingUrls.contains(base + "app.apk"));
	}

	@Test
	public void theDataPackArrivesThenTheWaitingDownloadStarts() throws Exception {
		// A three-image pack; dataFileUrl points the pack download at the test server, and
		// deleting the stored pack makes it missing.
		PackedBitmapLoaderTest.writePack(new File(folder.getRoot(), "pack.dat"), new int[] { 0, 6608, 13203, 30491 });
		StringConstants.dataFileUrl = base + "pack.dat";
		StoragePaths.dataFileFile.delete();

		// Once the target exists, the stored pack must equal the served pack and the target the
		// served app.
		DownloadController.getInstance(context).startDownload(12, base + "app.apk");
		waitFor(exists(target));
		assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "pack.dat").toPath()), Files.readAllBytes(StoragePaths.dataFileFile.toPath()));
		assertArrayEquals(content, Files.readAllBytes(target.toPath()));
	}

	@Test
	public void storedDownloadsSharingALabelKeepTheirOwnValues() {
		new RecordDao(context);
		// Two records with the same key and label but different URLs and types, 13 and 14.
		RecordDao.saveEntries(base + "one.apk", "key4", Collections.singletonMap(1, 0), 13, "CosmeApp");
		RecordDao.saveEntries(base + "two.apk", "key4", Collections.singletonMap(1, 0), 14, "CosmeApp");
		RecordDao.dispatchRecords(1);
		shadowOf(context).getNextStartedService();
		// The first service intent was skipped; the second must carry the second record's own URL
		// and type, not the first's.
		Intent second = shadowOf(context).getNextStartedService();
		assertEquals(base + "two.apk", second.getStringExtra(StringConstants.EXTRA_ID));
		assertEquals(14, second.getIntExtra(StringConstants.COLUMN_CODE, 0));
	}

	@Test
	public void aFileTheServerDoesNotHaveKeepsItsRecord() {
		new RecordDao(context);
		String url = base + "gone.apk";
		// gone.apk is not served, so the download fails and the record for its URL remains.
		new DownloadTask(context, url, DeviceUtils2.getDirectory(15), 1, 2, "key5", 15, "Gone").download(null);
		assertTrue(RecordDao.containsRecord(url));
	}
}
