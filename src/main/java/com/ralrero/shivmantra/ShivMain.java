/*
 * Activity that loops a bundled video sized to the screen alongside a looping background audio
 * track, shows a banner ad and reports activity starts and stops to analytics. onCreate builds
 * both players, onStart resumes or creates them, onStop pauses them and onDestroy releases the
 * audio player. Touching the screen toggles the audio, and the options menu opens one of two URLs
 * taken from string resources.
 */
package com.ralrero.shivmantra;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class ShivMain extends Activity implements OnCompletionListener {
	private MediaPlayer mediaPlayer = null;
	private VideoView videoView = null;
	public Tracker tracker;
	
	private void playVideo() {
		Display disp = getWindowManager().getDefaultDisplay();
		// Pixel size of the default display; it chooses the video resource below.
		int height = disp.getHeight();
		int width = disp.getWidth();

		videoView = findViewById(R.id.videoView1);
		String videoPath = "android.resource://com.ralrero.shivmantra/raw/";

		Uri videoUri = null;
		// Both sides must reach 480: 800x480 picks shivji400, while 480x320 picks shivji200.
		if (width >= 480 && height >= 480) {
			videoUri = Uri.parse(videoPath + "shivji400");
		} else {
			videoUri = Uri.parse(videoPath + "shivji200");
		}

		videoView.setVideoURI(videoUri);
		// onCompletion below restarts playback, so the video repeats indefinitely.
		videoView.setOnCompletionListener(this);
		videoView.start();
		videoView.requestFocus();
	}

	private void showToast(String text) {
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(this, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	private void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// finish() only requests closing, so the ad view is still found and hidden afterwards.
		finish();
		AdView adView = this.findViewById(R.id.adView1);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		videoView.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-inflating the layout replaces the video view, so playVideo binds and restarts the new
		// one while the audio player keeps running.
		setContentView(R.layout.main);
		playVideo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		playVideo();
		mediaPlayer = MediaPlayer.create(this, R.raw.shivmantra);
		// Looping makes the audio repeat on its own, independently of the video loop.
		mediaPlayer.setLooping(true);
		mediaPlayer.start();

		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		analytics.enableAutoActivityReports(getApplication());
		// The tracker is built from the app_tracker XML resource and kept in a public field.
		tracker = analytics.newTracker(R.xml.app_tracker);

		//Initialize the ads
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stop only while playing, then release frees the player, which cannot be used again
		// afterwards.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.rateapp) {
			String url = getResources().getString(R.string.rateApp);
			openUrl(url);
		} else if (item.getItemId() == R.id.findapp) {
			String url = getResources().getString(R.string.otherApps);
			openUrl(url);
		}
		// Both menu branches fall through, returning whatever the superclass reports.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(this, R.raw.shivmantra);
		}
		mediaPlayer.start();

		// videoView is normally set by onCreate, so this branch resumes a view paused in onStop.
		if (videoView == null) {
			playVideo();
		} else {
			videoView.start();
		}

		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}

		if (videoView != null && videoView.isPlaying()) {
			videoView.pause();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retval = false;
		int act = event.getAction();
		// Only a press toggles audio; release and move events leave it alone and return false.
		if (act == MotionEvent.ACTION_DOWN) {
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(this, R.raw.shivmantra);
			}
			// Pressing while playing pauses and shows a hint; pressing while paused resumes from
			// the same position.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				showToast("Tap to restart");
			} else {
				mediaPlayer.start();
			}
			retval = super.onTouchEvent(event);
		} else if (act == MotionEvent.ACTION_UP) {

		} else if (act == MotionEvent.ACTION_MOVE) {

		}
		return retval;
	}

}
