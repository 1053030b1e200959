/*
 * Starts whichever activity the manifest marks as the launcher, in Robolectric. It prints the
 * screen's class, the video's source and whether it plays, and whether the mantra player plays and
 * loops. device() is also called by ShivMainTest before each launch.
 */
package com.ralrero.shivmantra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric hosts the app, and this plays the device's part. Run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Robolectric's MediaPlayer has no decoder: every source gets one second of media. */
	static void device() {
		// Must be set before an activity is built, since the shadow needs media info for each
		// source it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void start() throws Exception {
		device();
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest has no launcher activity, and then the next line throws
		// NullPointerException.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

		VideoView video = activity.findViewById(R.id.videoView1);
		// Reads the activity's private field mediaPlayer by name, so renaming that field breaks
		// this line.
		MediaPlayer mantra = ReflectionHelpers.getField(activity, "mediaPlayer");
		System.out.println("screen: " + activity.getLocalClassName());
		System.out.println("video: " + shadowOf(video).getVideoURIString() + (video.isPlaying() ? ", playing" : ", stopped"));
		System.out.println("mantra: " + (mantra.isPlaying() ? "playing" : "stopped") + (mantra.isLooping() ? ", looping" : ""));
	}
}
