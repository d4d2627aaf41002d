/*
 * Tests DownloadActions, DownloadDatabase and SegmentedDownloader under Robolectric against two
 * local HTTP stubs. FileHost serves four files that all hold the same 30000 bytes, and AdServer
 * records each report body as "advertId,event". Each test starts a download or a database step,
 * then polls with waitFor until a notification or report appears. It then checks the saved file,
 * the progress views that AppConfig keeps in maps keyed by URL, the notification titles and the
 * rows in the database tables. setUp must give DownloadDatabase its context and call
 * AdServer.start, which clears earlier reports, before any test runs.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.download3.TaskService;
import com.zaltano.cosmevideo.hd.classes.model2.VideoItem;
import com.zaltano.cosmevideo.hd.classes.strings.AppConfig;
import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.strings.LauncherAppList;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;
import com.zaltano.cosmevideo.hd.stubs.AdServer;
import com.zaltano.cosmevideo.hd.stubs.FileHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadActionsTest {

	/**
	 * The served files live here; setUp writes them before passing the folder root to
	 * FileHost.start, whose returned base URL prefixes every download URL.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application context;
	private String base;
	/**
	 * Random(5) fills these 30000 bytes the same way on every run, and every served file carries
	 * them, so a saved download can be compared byte for byte; the resume test splits them at
	 * 12000.
	 */
	private byte[] content = new byte[30000];
	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Gives DownloadDatabase the application context before any test saves or reads segments.
		DownloadDatabase.setContext(context);
		// Starts the report stub on the address from R.string.ad_server_url; it also clears
		// earlier reports and the failing flag, so each test's waits see only its own reports.
		AdServer.start(context.getString(R.string.ad_server_url));
		new Random(5).nextBytes(content);
		for (String name : new String[] { "a.apk", "b.apk", "c.apk", "d.apk" }) {
			Files.write(new File(folder.getRoot(), name).toPath(), content);
		}
		base = FileHost.start(folder.getRoot());
		notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Polls for one exact report body such as "21,2"; it locks the list because AdServer's handler
	 * thread appends to it.
	 */
	private static Callable<Boolean> reported(final String report) {
		return new Callable<Boolean>() {
			public Boolean call() {
				synchronized (AdServer.reports) {
					return AdServer.reports.contains(report);
				}
			}
		};
	}

	/**
	 * Becomes true once the shadow NotificationManager holds a notification under this id; the
	 * tests pass the advert id, e.g. 21.
	 */
	private Callable<Boolean> notified(final int id) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).getNotification(id) != null;
			}
		};
	}

	/**
	 * Fails with a NullPointerException when nothing was posted under the id, so it is used only
	 * after a wait or a synchronous step.
	 */
	private String title(int id) {
		return shadowOf(notifications).getNotification(id).extras.getString(Notification.EXTRA_TITLE);
	}

	/**
	 * Registers a horizontal bar, a label and a percent view under the URL in the AppConfig maps;
	 * the bar starts GONE so the test can see the download show it and hide it again.
	 */
	private ProgressBar registerViews(String url) {
		ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		bar.setVisibility(View.GONE);
		AppConfig.progressBars.put(url, bar);
		AppConfig.labelViews.put(url, new TextView(context));
		AppConfig.percentViews.put(url, new TextView(context));
		return bar;
	}

	/**
	 * Counts the rows of the given table whose URL column equals url; the table name is
	 * concatenated into the query, while the URL is bound as an argument.
	 */
	private int rows(String table, String url) {
		Cursor cursor = new DbHelper(context).getReadableDatabase().rawQuery(
				"select * from " + table + " where " + StringConstants.COLUMN_URL + "=?", new String[] { url });
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Adds an activity named pkg + ".Main" with a MAIN/LAUNCHER filter to the shadow package
	 * manager, so LauncherAppList can find pkg as a launchable package.
	 */
	private void registerLauncher(String pkg) {
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	@Test
	public void downloadsWithProgressThenNotifiesReportsAndKeepsTheSegments() throws Exception {
		String url = base + "a.apk";
		ProgressBar bar = registerViews(url);
		// Mode 1 with advert id 21: the bar is already VISIBLE when downloadFile returns, while
		// the transfer finishes on another thread, hence the waits.
		DownloadActions.downloadFile(url, context, 1, "com.game.a", 21, "Game A");
		assertEquals(View.VISIBLE, bar.getVisibility());
		waitFor(notified(21));
		waitFor(reported("21,2"));

		// The finished file has the plain name and all 30000 bytes, and the a.apks segment file is
		// gone.
		assertArrayEquals(content, Files.readAllBytes(new File(AppUtils.getDirectory(21), "a.apk").toPath()));
		assertFalse(new File(AppUtils.getDirectory(21), "a.apks").exists());
		// Progress reaches 100 and the percent text reads 100%, after which the bar is hidden
		// again.
		assertEquals(100, bar.getProgress());
		assertEquals("100%", ((TextView) AppConfig.percentViews.get(url)).getText().toString());
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals("下载完成", title(21));
		// The finished record moves: one row for the URL in table f and none left in the downloads
		// table.
		assertEquals(1, rows("f", url));
		assertEquals(0, rows(StringConstants.TABLE_DOWNLOADS, url));
	}

	@Test
	public void secondModeNeedsNoViewsAndNoNetworkStartsNothing() throws Exception {
		// Mode 2 downloads with no views registered for the URL and still reports 22,2.
		DownloadActions.downloadFile(base + "b.apk", context, 2, "com.game.b", 22, "Game B");
		waitFor(reported("22,2"));
		assertArrayEquals(content, Files.readAllBytes(new File(AppUtils.getDirectory(22), "b.apk").toPath()));

		// With no active network the call shows TOAST_NO_NETWORK at once; the 300 ms sleep leaves
		// time for any background work before the check that directory 23 was never created.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		DownloadActions.downloadFile(base + "c.apk", context, 2, "com.game.c", 23, "Game C");
		assertEquals(StringConstants.TOAST_NO_NETWORK, ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		assertFalse(AppUtils.getDirectory(23).exists());
	}

	@Test
	public void tappedItemsOpenLaunchDownloadOrInstall() throws Exception {
		DownloadActions actions = new DownloadActions();
		VideoItem link = new VideoItem();
		// vLinkType 2 makes the click open the URL as an activity's data and report event 1 for
		// advert 31.
		link.url = "http://127.0.0.1:8765/page";
		link.vLinkType = 2;
		link.downloadFileType = 31;
		actions.onItemClick(0, context, Collections.singletonList(link));
		assertEquals(Uri.parse(link.url), shadowOf(context).getNextStartedActivity().getData());
		waitFor(reported("31,1"));

		VideoItem app = new VideoItem();
		app.url = base + "d.apk";
		app.packageName = "com.game.d";
		app.downloadFileType = 32;
		app.fName = "Game D";
		registerViews(app.url);
		// With com.game.d registered as a launcher and loaded into LauncherAppList, the click
		// launches that package instead of downloading.
		registerLauncher("com.game.d");
		LauncherAppList.loadLauncherActivities(context);
		actions.onItemClick(0, context, Collections.singletonList(app));
		assertEquals("com.game.d", shadowOf(context).getNextStartedActivity().getComponent().getPackageName());

		// Once the package is no longer listed, the click starts TaskService with the URL;
		// Robolectric only records started services, so the test creates and starts it by hand,
		// and the download then reports 32,1.
		LauncherAppList.packageNames.remove("com.game.d");
		actions.onItemClick(0, context, Collections.singletonList(app));
		Intent service = shadowOf(context).getNextStartedService();
		assertEquals(TaskService.class.getName(), service.getComponent().getClassName());
		assertEquals(app.url, service.getStringExtra(StringConstants.EXTRA_URL));
		Robolectric.buildService(TaskService.class, service).create().startCommand(0, 1);
		waitFor(notified(32));
		waitFor(reported("32,1"));

		File apk = new File(AppUtils.getDirectory(32), "d.apk");
		// With a file at d.apk copied from target/resources.ap_ and the bar hidden, the next click
		// starts an activity with the file's URI and the APK MIME type.
		Files.copy(Paths.get("target/resources.ap_"), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		((View) AppConfig.progressBars.get(app.url)).setVisibility(View.GONE);
		actions.onItemClick(0, context, Collections.singletonList(app));
		Intent install = shadowOf(context).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals(StringConstants.APK_MIME_TYPE, install.getType());
	}

	@Test
	public void storedSegmentsResumeDirectlyOrThroughTheService() throws Exception {
		String url = base + "b.apk";
		Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
		// One stored segment, key 1, with 12000 of the 30000 bytes done.
		progress.put(1, 12000);
		DownloadDatabase.saveSegments(url, "com.game.b", progress, 24, "Game B", StringConstants.TABLE_DOWNLOADS);
		AppUtils.getDirectory(24).mkdirs();
		// the stored part is kept as it is: blank here, so the resumed file shows which bytes were fetched
		Files.write(new File(AppUtils.getDirectory(24), "b.apks").toPath(), new byte[12000]);

		// Mode 1 hands each stored download to TaskService, and the intent carries the URL and
		// advert id 24.
		DownloadActions.configure(context, 1);
		Intent service = shadowOf(context).getNextStartedService();
		assertEquals(url, service.getStringExtra(StringConstants.EXTRA_URL));
		assertEquals(24, service.getIntExtra(StringConstants.COLUMN_ADVERT_ID, 0));

		// Mode 2 resumes in this process: the first 12000 bytes come from the blank b.apks part
		// and the last 18000 from the server, starting at offset 12000.
		DownloadActions.configure(context, 2);
		waitFor(reported("24,2"));
		byte[] resumed = Files.readAllBytes(new File(AppUtils.getDirectory(24), "b.apk").toPath());
		assertArrayEquals(new byte[12000], Arrays.copyOf(resumed, 12000));
		assertArrayEquals(Arrays.copyOfRange(content, 12000, content.length), Arrays.copyOfRange(resumed, 12000, resumed.length));
	}

	@Test
	public void afterInstallTheFileGoesAndEventThreeIsReportedOrKept() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes a connected mobile network active before the completion steps.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
				true, NetworkInfo.State.CONNECTED);
		mobile.setExtraInfo("cmnet");
		shadowOf(connectivity).setActiveNetworkInfo(mobile);
		registerLauncher("com.game.e");
		File apk = new File(AppUtils.getDirectory(25), "e.apk");
		apk.getParentFile().mkdirs();
		Files.write(apk.toPath(), content);
		// A full 30000-byte segment saved straight into table f makes notifyCompletedFiles post
		// the download-complete title under id 25.
		DownloadDatabase.saveSegments(base + "e.apk", "com.game.e", Collections.singletonMap(1, content.length), 25, "Game E", "f");
		DownloadDatabase.notifyCompletedFiles(context);
		assertEquals("下载完成", title(25));

		// Finishing by package name changes the title to the install-complete one, adds the
		// package to LauncherAppList, reports 25,3, deletes the APK and removes its row.
		DownloadDatabase.markFileFinished("f", "com.game.e", context);
		assertEquals("安装完成", title(25));
		assertTrue(LauncherAppList.packageNames.contains("com.game.e"));
		waitFor(reported("25,3"));
		assertFalse(apk.exists());
		assertEquals(0, rows("f", base + "e.apk"));

		DownloadDatabase.saveSegments(base + "e.apk", "com.game.e", Collections.singletonMap(1, content.length), 26, "Game E", "f");
		// With no network, the 26,3 report is kept as the pending report.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		DownloadDatabase.markFileFinished("f", "com.game.e", context);
		assertEquals("26,3", AppUtils.getPendingReport(context));
		assertNull(shadowOf(notifications).getNotification(27));
	}

	@Test
	public void storedDownloadsSharingATitleKeepTheirOwnValues() {
		// Two stored downloads share a package and a title but differ in URL and advert id.
		DownloadDatabase.saveSegments(base + "c.apk", "com.game.same", Collections.singletonMap(1, 0), 27, "Same", StringConstants.TABLE_DOWNLOADS);
		DownloadDatabase.saveSegments(base + "d.apk", "com.game.same", Collections.singletonMap(1, 0), 28, "Same", StringConstants.TABLE_DOWNLOADS);
		// Mode 1 starts one service per row; the second intent must carry d.apk and 28, not the
		// first row's values.
		DownloadActions.configure(context, 1);
		shadowOf(context).getNextStartedService();
		Intent second = shadowOf(context).getNextStartedService();
		assertEquals(base + "d.apk", second.getStringExtra(StringConstants.EXTRA_URL));
		assertEquals(28, second.getIntExtra(StringConstants.COLUMN_ADVERT_ID, 0));
	}

	@Test
	public void aFileTheServerDoesNotHaveKeepsItsStoredSegments() {
		String url = base + "gone.apk";
		// gone.apk is not in the served folder, so the download cannot complete and its row in the
		// downloads table stays.
		new SegmentedDownloader(context, url, AppUtils.getDirectory(29), 1, 2, "com.game.gone", 29, "Gone").download(null);
		assertEquals(1, rows(StringConstants.TABLE_DOWNLOADS, url));
	}
}
