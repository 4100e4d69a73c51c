/*
 * Reacts to screen-off and screen-on broadcasts by starting the lock screen through OnTopService,
 * passing whether the screen just turned on. Nothing starts when the stored active preference
 * marks the lock screen as switched off.
 */
package com.symera.pattehlu.utils;

import Data.UserDataAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.symera.pattehlu.OnTopService;

public class LockscreenIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			start_lockscreen(context, false);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			start_lockscreen(context, true);

		}

	}

	private void start_lockscreen(Context context, boolean isScreenOn) {
		// a stored value of 5 means the lock screen is switched off
		boolean Active = UserDataAdapter.LoadPref("active", context) != 5;

		if (Active) {
			Log.i("Servece called", "Servece called");
			// isScreenOn is true only for the screen-on broadcast.
			OnTopService.StartLockScreen(context, isScreenOn);
		} else {
			Log.i("lock screen is not active ", "lock screen is not active ");

		}
	}

}
