/*
 * Starts the player activity with path and title extras. Through ShadowVideoView it checks that
 * the path is set and playback started, that the title is shown, that the loading view hides once
 * prepared, and that the close button finishes the activity.
 */
package com.zaltano.cosmevideo.hd.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaltano.cosmevideo.hd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	@Test
	public void playsThePathAndShowsTheTitle() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
		intent.putExtra("path", "http://127.0.0.1:8765/video/2.mp4");
		intent.putExtra("title", "约会眼妆");
		VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.surface_view));
		assertEquals("http://127.0.0.1:8765/video/2.mp4", video.getVideoPath());
		// START means start was called on the view right after the path was set.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals("约会眼妆", ((TextView) activity.findViewById(R.id.mediacontroller_file_name)).getText().toString());

		View loading = activity.findViewById(R.id.video_loading);
		// The loading view stays visible until the video reports that it is prepared.
		assertEquals(View.VISIBLE, loading.getVisibility());
		// Robolectric never prepares media, so the test invokes the stored listener itself;
		// passing null works only because the listener does not use its argument.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, loading.getVisibility());

		activity.findViewById(R.id.close_video).performClick();
		// isFinishing confirms that the close button called finish on the activity.
		assertTrue(activity.isFinishing());
	}
}
