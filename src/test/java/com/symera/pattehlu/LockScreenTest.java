/*
 * Runs the screen-off and screen-on flow as the app does. The launcher starts OnTopService,
 * broadcasts reach the receiver it registers, and any start the receiver makes is fed back to the
 * same service. Lock windows are then counted in the shadow window manager. Only the saved pattern
 * may remove the lock, any stroke unlocks while none is saved, and a stored "active" of 5 shows
 * nothing.
 */
package com.symera.pattehlu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Data.UserDataAdapter;
import GameAdapters.PatternView;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.elvelor.coduty.MainActivity;
import com.elvelor.coduty.PatternTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<OnTopService> service;

	// Opens the launcher and runs the service that it starts.
	private void Launch() {
		Robolectric.setupActivity(MainActivity.class);
		// The launcher's start carries no "isScreenOn" extra, so this first start only registers
		// the receiver and shows no lock.
		service = Robolectric.buildService(OnTopService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
	}

	// Sends a screen broadcast and runs the start it makes, if any; returns the lock windows then shown.
	private List<PatternView> Screen(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		if (start != null) {
			// Only a screen-on broadcast may set the extra to true; OnTopService shows the lock
			// for either value as long as the extra is present.
			assertEquals(action.equals(Intent.ACTION_SCREEN_ON), start.getExtras().getBoolean("isScreenOn"));
			service.withIntent(start).startCommand(0, 1);
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<PatternView> locks = new ArrayList<PatternView>();
		for (View v : ((ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class))).getViews())
			if (v instanceof PatternView)
				locks.add((PatternView) v);
		return locks;
	}

	@Test
	public void ScreenOffLocksUntilTheSavedPattern() {
		UserDataAdapter.SavePref("pattern", "123", app);
		UserDataAdapter.SavePref("slcimg", "6", app);
		UserDataAdapter.SavePref("slctdBtn", "5", app);
		Launch();
		assertEquals(1, Screen(Intent.ACTION_SCREEN_OFF).size());
		List<PatternView> locks = Screen(Intent.ACTION_SCREEN_ON);
		// Screen on must not add a second window, since onStartCommand skips ShowLock while a lock
		// is shown.
		assertEquals(1, locks.size());
		PatternView lock = locks.get(0);
		PatternTest.AssertShows(lock, 6, 5);
		PatternTest.Stroke(lock, 1, 2);
		// "none" reaches no receiver, so this only lists windows: 12 is not 123 and the lock
		// stays.
		assertEquals(1, Screen("none").size());
		PatternTest.Stroke(lock, 1, 2, 3);
		assertEquals(0, Screen("none").size());
	}

	@Test
	public void NoSavedPatternUnlocksAndActiveFiveShowsNothing() {
		Launch();
		// With no pattern saved LoadPref gives 0, so even the single dot 4 unlocks.
		PatternTest.Stroke(Screen(Intent.ACTION_SCREEN_OFF).get(0), 4);
		assertEquals(0, Screen("none").size());
		UserDataAdapter.SavePref("active", "5", app);
		assertEquals(0, Screen(Intent.ACTION_SCREEN_OFF).size());
	}
}
