package com.symera.pattehlu;

import Data.UserDataAdapter;
import GameAdapters.PatternView;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import com.symera.pattehlu.utils.LockscreenIntentReceiver;

/**
 * Keeps the screen on/off receiver registered and shows the lock screen on top of everything
 * until the saved pattern is drawn.
 */
public class OnTopService extends Service {
	/**
	 * Registered in onCreate and unregistered in onDestroy, once per service instance.
	 */
	private final LockscreenIntentReceiver receiver = new LockscreenIntentReceiver();
	private PatternView lock;

	/**
	 * onStartCommand checks only that the extra is present, so a start with false shows the lock
	 * too.
	 */
	public static void StartLockScreen(Context context, boolean isScreenOn) {
		context.startService(new Intent(context, OnTopService.class).putExtra("isScreenOn", isScreenOn));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// screen on and off reach only receivers registered in code
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start from the launcher has no extra and shows nothing; an existing lock is never
		// stacked with a second window.
		if (intent != null && intent.hasExtra("isScreenOn") && lock == null)
			ShowLock();
		// A sticky service restarted by the system gets a null intent, which is why the check
		// above allows null.
		return START_STICKY;
	}

	private void ShowLock() {
		final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		lock = new PatternView(this, new PatternView.Listener() {
			@Override
			public void Done(int pattern) {
				// Read at every stroke, so a pattern saved while locked applies to the next
				// stroke.
				int saved = UserDataAdapter.LoadPref("pattern", OnTopService.this);
				// with no pattern saved yet any stroke unlocks
				if (saved == 0 || saved == pattern) {
					Log.i("unlocked", "unlocked");
					// A wrong pattern leaves the window up; the view has already cleared its dots
					// for another try.
					wm.removeView(lock);
					lock = null;
				}
			}
		});
		// Overlay windows of this type need the draw-over-other-apps permission; without it
		// addView throws.
		wm.addView(lock, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.OPAQUE));
	}

	@Override
	public void onDestroy() {
		// Matches the registration in onCreate; skipping it leaks the receiver.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
