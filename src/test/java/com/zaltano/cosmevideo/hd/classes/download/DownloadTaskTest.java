/*
 * Runs DownloadTask and the DownloadManager queue against a local file server. It covers full
 * downloads, tasks saved by TaskDao and restored by a new manager, resuming a .tmp file with a
 * range request, a server that ignores ranges, and cancelling mid-transfer. setUp clears the
 * manager's static instance by reflection and serves 50000 seeded random bytes as video.bin. In
 * these tests state 4 follows a complete file, 5 a file the server lacks, and 0 a cancel.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltano.cosmevideo.hd.stubs.FileHost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Context context;
	private File served;
	private File saved;
	private String base;
	/**
	 * Filled from a fixed seed, so each run serves the same bytes.
	 */
	private byte[] content = new byte[50000];

	/**
	 * Records each state change and adds up the progress reported through either overload.
	 */
	static class Recorder implements ProgressListener {
		final List<Integer> states = new ArrayList<Integer>();
		/**
		 * Both overloads add to this field, so the test sees the sum of all reports; for a full
		 * download it equals the file size.
		 */
		long bytes;

		public void onProgress(DownloadTask task, int progress) {
			bytes += progress;
		}

		public void onProgress(DownloadTask task, long progress) {
			bytes += progress;
		}

		/**
		 * Synchronized together with stateCount, since state changes can come from the download
		 * thread while the test thread polls.
		 */
		public synchronized void onStateChanged(DownloadTask task, int state) {
			states.add(state);
		}

		Callable<Boolean> stateCount(final int count) {
			return new Callable<Boolean>() {
				public Boolean call() {
					synchronized (Recorder.this) {
						return states.size() == count;
					}
				}
			};
		}
	}

	@Before
	public void setUp() throws Exception {
		Field instance = DownloadManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the static instance makes obtainInstance build a new manager, which the restore
		// test also uses to force a reload of saved tasks.
		instance.set(null, null);
		context = RuntimeEnvironment.getApplication();
		served = folder.newFolder("host");
		saved = folder.newFolder("saved");
		new Random(7).nextBytes(content);
		Files.write(new File(served, "video.bin").toPath(), content);
		base = FileHost.start(served);
	}

	private static void waitForState(final DownloadTask task, final int state) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return task.getState() == state;
			}
		});
	}

	@Test
	public void downloadsThroughTheQueueAndKeepsTheTask() throws Exception {
		DownloadManager manager = DownloadManager.obtainInstance(context);
		File file = new File(saved, "video.bin");
		DownloadTask task = new DownloadTask(base + "video.bin", file, 0);
		Recorder recorder = new Recorder();
		task.setListener(recorder);
		task.start();
		waitForState(task, 4);
		// Waiting on getState alone does not ensure the listener has recorded its third callback,
		// so that count is awaited too.
		waitFor(recorder.stateCount(3));

		// The task passes through states 1 and 2 before reaching 4.
		assertEquals(Arrays.asList(1, 2, 4), recorder.states);
		assertEquals(content.length, recorder.bytes);
		assertEquals(content.length, task.getTotalSize());
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
		assertTrue(manager.getItems().contains(task));
		assertTrue(task.getContentKey() != null);
	}

	@Test
	public void unfinishedTasksAreRestoredAndRetriedOrCancelled() throws Exception {
		DownloadManager.obtainInstance(context);
		File file = new File(saved, "later.bin");
		DownloadTask task = new DownloadTask(base + "later.bin", file, 0);
		task.start();
		// later.bin is not served yet, so the task ends in state 5 and stays saved.
		waitForState(task, 5);
		assertEquals(1, new TaskDao(context).loadAll().size());

		Field instance = DownloadManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The new manager has to load the saved task from TaskDao; the restored copy equals the
		// original task.
		instance.set(null, null);
		DownloadManager manager = DownloadManager.obtainInstance(context);
		assertEquals(1, manager.getItems().size());
		DownloadTask restored = (DownloadTask) manager.getItems().get(0);
		assertEquals(5, restored.getState());
		assertEquals(task, restored);

		// Serving the file now lets the retry succeed.
		Files.write(new File(served, "later.bin").toPath(), content);
		restored.retry();
		waitForState(restored, 4);
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));

		restored.cancel();
		// cancel removes the task from both the manager and storage.
		assertFalse(manager.getItems().contains(restored));
		assertEquals(0, new TaskDao(context).loadAll().size());
	}

	@Test
	public void resumesAPartialFileWithARangeRequest() throws Exception {
		DownloadManager.obtainInstance(context);
		File file = new File(saved, "video.bin");
		// With 1 as the last argument the task continues from the 20000 bytes already in the .tmp
		// file instead of starting over.
		Files.write(new File(saved, "video.bin.tmp").toPath(), Arrays.copyOf(content, 20000));
		DownloadTask task = new DownloadTask(base + "video.bin", file, 1);
		Recorder recorder = new Recorder();
		task.setListener(recorder);
		task.start();
		waitForState(task, 4);

		// Only the missing 50000 - 20000 = 30000 bytes are reported as progress.
		assertEquals(content.length - 20000, recorder.bytes);
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void restartsOnceWhenTheServerIgnoresTheRange() throws Exception {
		final AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port; the handler always answers 200 with the whole
		// file, whatever range was asked.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				requests.incrementAndGet();
				exchange.sendResponseHeaders(200, content.length);
				exchange.getResponseBody().write(content);
				exchange.close();
			}
		});
		server.start();
		DownloadManager.obtainInstance(context);
		File file = new File(saved, "video.bin");
		Files.write(new File(saved, "video.bin.tmp").toPath(), Arrays.copyOf(content, 20000));
		DownloadTask task = new DownloadTask("http://127.0.0.1:" + server.getAddress().getPort() + "/video.bin", file, 1);
		task.start();
		waitForState(task, 4);
		// The pause gives the task time to make any further request before the count is read.
		Thread.sleep(500);
		server.stop(0);

		// Two requests: the ranged one answered with the whole file, then one restart. The file
		// matching content shows the first answer was not appended to the 20000 stored bytes.
		assertEquals(2, requests.get());
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aCancelledDownloadIsNotTakenAsFinished() throws Exception {
		DownloadManager.obtainInstance(context);
		File file = new File(saved, "video.bin");
		DownloadTask task = new DownloadTask(base + "video.bin", file, 0);
		task.setListener(new Recorder() {
			public void onProgress(DownloadTask cancelled, long progress) {
				// Cancelling from inside a progress callback stops the transfer mid-way.
				cancelled.cancel();
			}
		});
		task.start();
		waitForState(task, 0);
		// The pause lets the download thread wind down before the files are checked.
		Thread.sleep(500);

		assertFalse(file.exists());
		// The partial .tmp file stays and no finished file appears.
		assertTrue(new File(saved, "video.bin.tmp").exists());
	}
}
