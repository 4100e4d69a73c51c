/*
 * Hosts the pattern configuration screen and forwards its lifecycle to GameAdapter: start and
 * resume on create, pause and resume along with the activity, and close when it stops.
 */
package com.elvelor.coduty;

import GameAdapters.GameAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class PattConfigActivity extends Activity {
	public static PattConfigActivity c;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c=this;
		
		setContentView(R.layout.pattern_config_layout);
		GameAdapter.StartGame(c);
		GameAdapter.Resume();
		closed=false;
	}

	boolean closed=false;
	/**
	 * The closed flag makes GameAdapter.close and finish run only once, even if Close is called
	 * again.
	 */
	public void Close() {
		if(!closed){
			closed=true;
			Log.e("Close", "Close");
			GameAdapter.close();
			finish();}
		
	}
	
	@Override
	protected void onStop() {
		Log.e("on stop", "on stop");
		Close();
		super.onStop();
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		GameAdapter.Pause();
		Log.e("on pause", "on pause");
	}

	@Override
	protected void onResume() {
		GameAdapter.Resume();
		super.onResume();

	}

}
