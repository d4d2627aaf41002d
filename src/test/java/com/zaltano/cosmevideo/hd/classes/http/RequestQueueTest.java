/*
 * Runs the same four cases against two request queues: the http package's TaskDispatcher with
 * HttpRequestTask, and the network package's TaskDispatcher with HttpTransfer. FileHost serves
 * hello.txt for both. Each listener records every state change and, on state 200, the whole body
 * joined to its Content-Length header, while the test thread waits until the last recorded state
 * is 200 or -3. A good request gives -2 then 200, and a refused connection ends in -3 with a
 * ConnectException. A missing file ends in -3 while the task can still run, and a URL with a space
 * does not stop the request after it.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.network.HttpTransfer;
import com.zaltano.cosmevideo.hd.classes.network.RequestSpec;
import com.zaltano.cosmevideo.hd.classes.network.Transfer;
import com.zaltano.cosmevideo.hd.classes.network.TransferListener;
import com.zaltano.cosmevideo.hd.stubs.FileHost;

import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Context context;
	private String base;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		Files.write(new File(folder.getRoot(), "hello.txt").toPath(), "hello queue".getBytes());
		base = FileHost.start(folder.getRoot());
	}

	/**
	 * Callbacks arrive on the queue's thread, so the list is read under its own lock; checking
	 * only the last entry means a lone -2 does not end the wait.
	 */
	private static void waitForLast(final List<Integer> states, final int state) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (states) {
					return !states.isEmpty() && states.get(states.size() - 1) == state;
				}
			}
		});
	}

	@Test
	public void httpQueueRunsRequestsAndReportsFailures() throws Exception {
		final List<Integer> states = new ArrayList<Integer>();
		final List<String> bodies = new ArrayList<String>();
		StateListener listener = new StateListener() {
			public void onStateChanged(ConnectionTask task, int state) {
				// The \A delimiter makes Scanner return the whole stream as one token, giving
				// "hello queue|11" because the text is 11 bytes.
				if (state == 200) {
					bodies.add(new Scanner(task.getInputStream()).useDelimiter("\\A").next()
							+ "|" + task.getResponseHeaders().get("Content-Length"));
				}
				synchronized (states) {
					states.add(state);
				}
			}
		};
		TaskDispatcher dispatcher = new TaskDispatcher();
		HttpRequestTask ok = new HttpRequestTask(context, new Request(base + "hello.txt"));
		ok.setListener(listener);
		dispatcher.submit(ok);
		waitForLast(states, 200);
		assertEquals(Arrays.asList(-2, 200), states);
		assertEquals(Arrays.asList("hello queue|11"), bodies);

		states.clear();
		// Port 1 on localhost refuses the connection, giving -3 after the first -2.
		HttpRequestTask failed = new HttpRequestTask(context, new Request("http://127.0.0.1:1/none"));
		failed.setListener(listener);
		dispatcher.submit(failed);
		waitForLast(states, -3);
		assertEquals(-2, (int) states.get(0));
		assertTrue(failed.getException() instanceof ConnectException);

		states.clear();
		HttpRequestTask missing = new HttpRequestTask(context, new Request(base + "missing.txt"));
		missing.setListener(listener);
		dispatcher.submit(missing);
		waitForLast(states, -3);
		// A missing file still ends in -3 but leaves the task runnable.
		assertTrue(missing.isRunnable());

		states.clear();
		// This URL contains a space and the task has no listener; the next task reaching 200 shows
		// that the dispatcher keeps going after it.
		dispatcher.submit(new HttpRequestTask(context, new Request(base + "bad name.txt")));
		HttpRequestTask next = new HttpRequestTask(context, new Request(base + "hello.txt"));
		next.setListener(listener);
		dispatcher.submit(next);
		waitForLast(states, 200);
	}

	@Test
	public void networkQueueRunsTransfersAndReportsFailures() throws Exception {
		final List<Integer> states = new ArrayList<Integer>();
		final List<String> bodies = new ArrayList<String>();
		TransferListener listener = new TransferListener() {
			public void onStateChanged(Transfer transfer, int state) {
				if (state == 200) {
					bodies.add(new Scanner(transfer.getResponseStream()).useDelimiter("\\A").next()
							+ "|" + transfer.getResponseHeaders().get("Content-Length"));
				}
				synchronized (states) {
					states.add(state);
				}
			}
		};
		// Same checks through the network package, whose members are named differently: dispatch,
		// getResponseStream, getError and canStart.
		com.zaltano.cosmevideo.hd.classes.network.TaskDispatcher dispatcher = new com.zaltano.cosmevideo.hd.classes.network.TaskDispatcher();
		HttpTransfer ok = new HttpTransfer(context, new RequestSpec(base + "hello.txt"));
		ok.setListener(listener);
		dispatcher.dispatch(ok);
		waitForLast(states, 200);
		assertEquals(Arrays.asList(-2, 200), states);
		assertEquals(Arrays.asList("hello queue|11"), bodies);

		states.clear();
		HttpTransfer failed = new HttpTransfer(context, new RequestSpec("http://127.0.0.1:1/none"));
		failed.setListener(listener);
		dispatcher.dispatch(failed);
		waitForLast(states, -3);
		assertEquals(-2, (int) states.get(0));
		assertTrue(failed.getError() instanceof ConnectException);

		states.clear();
		HttpTransfer missing = new HttpTransfer(context, new RequestSpec(base + "missing.txt"));
		missing.setListener(listener);
		dispatcher.dispatch(missing);
		waitForLast(states, -3);
		assertTrue(missing.canStart());

		states.clear();
		dispatcher.dispatch(new HttpTransfer(context, new RequestSpec(base + "bad name.txt")));
		HttpTransfer next = new HttpTransfer(context, new RequestSpec(base + "hello.txt"));
		next.setListener(listener);
		dispatcher.dispatch(next);
		waitForLast(states, 200);
	}
}
