/*
 * Tests that AsyncFileOperation copies a file and then sends the handler message it was given. The
 * test waits for any message on the main-looper handler and then compares the target's bytes with
 * the source's, so the message must come only after the copy is complete.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import static com.zaltano.cosmevideo.hd.classes.HomePageActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncFileOperationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesInTheBackgroundThenSendsTheMessage() throws Exception {
		final File source = folder.newFile("a.apk");
		final File target = new File(folder.getRoot(), "b.apk");
		Files.write(source.toPath(), "package bytes".getBytes());
		final List<Integer> received = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.what);
			}
		};
		// The message has what 9, but any message arriving ends the wait.
		new AsyncFileOperation().saveInBackground(source.getPath(), target.getPath(), handler, handler.obtainMessage(9));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !received.isEmpty();
			}
		});
		assertArrayEquals("package bytes".getBytes(), Files.readAllBytes(target.toPath()));
	}
}
