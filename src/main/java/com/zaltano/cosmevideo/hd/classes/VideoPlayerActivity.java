package com.zaltano.cosmevideo.hd.classes;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaltano.cosmevideo.hd.R;

public class VideoPlayerActivity extends Activity {

	private VideoView mVideoView;
	private View mLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_videoplay);

		mLoadingView = findViewById(R.id.video_loading);
		((TextView) findViewById(R.id.mediacontroller_file_name)).setText(getIntent()
				.getStringExtra("title"));

		mVideoView = (VideoView) findViewById(R.id.surface_view);
		mVideoView.setMediaController(new MediaController(this));
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mLoadingView.setVisibility(View.GONE);
			}
		});
		mVideoView.setVideoPath(getIntent().getStringExtra("path"));
		mVideoView.start();

		findViewById(R.id.close_video).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
