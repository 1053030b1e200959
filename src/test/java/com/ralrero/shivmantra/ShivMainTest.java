package com.ralrero.shivmantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShivMainTest {
	private ActivityController<ShivMain> controller;
	private ShivMain activity;

	@Before
	public void launch() {
		// Comes before buildActivity, since the players get their sources while the activity is
		// set up.
		Launch.device();
		controller = Robolectric.buildActivity(ShivMain.class).setup();
		activity = controller.get();
	}

	private MediaPlayer mantra() {
		return ReflectionHelpers.getField(activity, "mediaPlayer");
	}

	private VideoView video() {
		return activity.findViewById(R.id.videoView1);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private boolean touch(int action) {
		// Only the action matters; time, position and meta state are all 0. The result is what
		// onTouchEvent returns.
		return activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void launchPlaysLoopingVideoAndMantraAndStartsAdAndTracker() {
		VideoView video = video();
		assertEquals("android.resource://com.ralrero.shivmantra/raw/shivji200", shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
		video.pause();
		// Firing the completion listener by hand after a pause, with a null player, shows that the
		// listener itself starts the video again.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isPlaying());
		assertTrue(mantra().isPlaying());
		assertTrue(mantra().isLooping());
		assertEquals(List.of("ad requested"), logs("Ads"));
		assertTrue(logs("Analytics").contains("tracker made from app_tracker"));
	}

	@Test
	@Config(qualifiers = "w480dp-h480dp")
	public void bothSidesAtLeast480GetTheLargeClip() {
		// This is a 480 by 480 dp screen; Robolectric's default of 320 by 470 dp gets shivji200,
		// as in the first test.
		assertEquals("android.resource://com.ralrero.shivmantra/raw/shivji400", shadowOf(video()).getVideoURIString());
	}

	@Test
	public void pressTogglesTheMantraAndOtherTouchesChangeNothing() {
		// The mantra is playing after launch, so this press pauses it and shows the toast; the
		// activity returns false for every action.
		assertFalse(touch(MotionEvent.ACTION_DOWN));
		assertFalse(mantra().isPlaying());
		assertEquals("Tap to restart", ShadowToast.getTextOfLatestToast());
		assertFalse(touch(MotionEvent.ACTION_UP));
		assertFalse(touch(MotionEvent.ACTION_MOVE));
		assertFalse(mantra().isPlaying());
		// A second press starts the mantra again.
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(mantra().isPlaying());
	}

	@Test
	public void menuItemsOpenTheStorePages() {
		shadowOf(activity).clickMenuItem(R.id.rateapp);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.ralrero.shivmantra", rate.getDataString());
		shadowOf(activity).clickMenuItem(R.id.findapp);
		assertEquals("market://search?q=com.ralrero", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backFinishesAndHidesTheAd() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
	}

	@Test
	public void rotationReinflatesAndRestartsTheVideoInPlace() {
		VideoView before = video();
		// +land adds landscape to the current qualifiers. Getting the same activity afterwards
		// shows it handled the change itself, and the new VideoView shows the layout was inflated
		// again.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(activity, controller.get());
		assertNotSame(before, video());
		assertTrue(video().isPlaying());
	}

	@Test
	public void leavingPausesAndReturningResumesWithReports() {
		MediaPlayer mantra = mantra();
		controller.pause().stop();
		assertFalse(mantra.isPlaying());
		assertFalse(video().isPlaying());
		// Uses contains, not equals, since the launch logged to Analytics too.
		assertTrue(logs("Analytics").contains("stop ShivMain"));
		// Clearing the log leaves only what restart reports for the next check.
		ShadowLog.clear();
		controller.restart();
		assertTrue(mantra.isPlaying());
		assertTrue(video().isPlaying());
		assertEquals(List.of("start ShivMain"), logs("Analytics"));
		// A normal exit stops first, then destroy releases the paused player.
		controller.pause().stop().destroy();
		// END is the shadow's state after release(), so the player was freed, not only stopped.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mantra).getState());
	}
}
