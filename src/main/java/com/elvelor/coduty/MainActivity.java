package com.elvelor.coduty;

import Data.UserDataAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.symera.pattehlu.OnTopService;

/**
 * The launcher: opens the three settings screens and switches the lock screen on or off.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// A plain start shows no lock screen; it registers the screen on/off receiver.
		startService(new Intent(this, OnTopService.class));
		Open(R.id.wallpaper, BGChangeFromApp.class);
		Open(R.id.icon, ICchanegeaticivty.class);
		Open(R.id.pattern, PattConfigActivity.class);
		CheckBox active = (CheckBox) findViewById(R.id.active);
		// LockscreenIntentReceiver reads a stored 5 as switched off.
		active.setChecked(UserDataAdapter.LoadPref("active", this) != 5);
		active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton b, boolean on) {
				// Any value but 5 counts as on, including the 0 of an unset key, so the lock
				// starts switched on.
				UserDataAdapter.SavePref("active", on ? "1" : "5", MainActivity.this);
			}
		});
	}

	/**
	 * Each click starts a fresh instance of the given screen.
	 */
	private void Open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
