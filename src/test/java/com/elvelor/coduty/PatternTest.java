/*
 * Drives the pattern view with simulated touches and reads back what it draws; Stroke and
 * AssertShows are public static so the lock-screen tests reuse them. Each test opens
 * PattConfigActivity and idles the main looper so the view gets its size. It then checks that a
 * finished stroke is saved under "pattern" and closes the screen, and that empty or paused strokes
 * save nothing.
 */
package com.elvelor.coduty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Data.UserDataAdapter;
import GameAdapters.PatternView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing onto a Bitmap produce real pixels, which AssertShows
 * compares.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PatternTest {
	// A finger down in a corner, which is no dot, moved over the given dots and lifted.
	public static void Stroke(PatternView v, int... dots) {
		// The dot radius is an eighth of the view's shorter side and the first centre lies a sixth
		// in, so (1, 1) touches no dot.
		float x = 1, y = 1;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int d : dots) {
			x = v.getWidth() * ((d - 1) % 3 * 2 + 1) / 6f;
			y = v.getHeight() * ((d - 1) / 3 * 2 + 1) / 6f;
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	// The view draws wallpaper n<wallpaper>.jpg behind icon h<icon>.png at each of the nine dots.
	public static void AssertShows(PatternView v, int wallpaper, int icon) {
		Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(shown));
		// The icon's pixel at (24, 24) is what each dot centre must show, and the wallpaper's (1,
		// 1) is what the view's own corner must show.
		int dot = ICchanegeaticivty.getBitmapFromAsset(v.getContext(), "images/h" + icon + ".png").getPixel(24, 24);
		assertEquals(BGChangeFromApp.getBitmapFromAsset(v.getContext(), "images/n" + wallpaper + ".jpg").getPixel(1, 1), shown.getPixel(1, 1));
		for (int d = 0; d < 9; d++)
			assertEquals(dot, shown.getPixel(v.getWidth() * (d % 3 * 2 + 1) / 6, v.getHeight() * (d / 3 * 2 + 1) / 6));
	}

	private static PatternView View(PattConfigActivity a) {
		return (PatternView) ((ViewGroup) a.findViewById(R.id.patternholder)).getChildAt(0);
	}

	@Test
	public void StrokeSavesThePatternAndCloses() {
		UserDataAdapter.SavePref("slcimg", "4", RuntimeEnvironment.getApplication());
		UserDataAdapter.SavePref("slctdBtn", "2", RuntimeEnvironment.getApplication());
		PattConfigActivity a = Robolectric.setupActivity(PattConfigActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		PatternView v = View(a);
		AssertShows(v, 4, 2);
		// Dots 1, 5, 9, 6 are indices 0, 4, 8, 5, which the view folds as 1, 15, 159, 1596.
		Stroke(v, 1, 5, 9, 6);
		assertEquals(1596, UserDataAdapter.LoadPref("pattern", a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void EmptyStrokeRepeatedDotAndPause() {
		ActivityController<PattConfigActivity> c = Robolectric.buildActivity(PattConfigActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		PattConfigActivity a = c.get();
		// Nothing is saved in a fresh test, so reading 0 means the empty stroke saved nothing and
		// did not close the screen.
		Stroke(View(a));
		assertEquals(0, UserDataAdapter.LoadPref("pattern", a));
		assertFalse(a.isFinishing());
		// The activity's pause reaches GameAdapter.Pause, so the view ignores touches and 1, 2
		// saves nothing.
		c.pause();
		Stroke(View(a), 1, 2);
		assertEquals(0, UserDataAdapter.LoadPref("pattern", a));
		c.resume();
		// Dot 1, crossed a second time, is not added again, so 1, 2, 1, 3 gives 123.
		Stroke(View(a), 1, 2, 1, 3);
		assertEquals(123, UserDataAdapter.LoadPref("pattern", a));
	}
}
