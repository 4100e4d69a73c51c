package GameAdapters;

import Data.UserDataAdapter;

import android.view.ViewGroup;

import com.elvelor.coduty.PattConfigActivity;
import com.elvelor.coduty.R;

/**
 * The pattern setup "game": the pattern drawn on PattConfigActivity is saved as "pattern".
 */
public class GameAdapter {
	private static PatternView view;

	/**
	 * Each call adds a new view to patternholder; the static field keeps only the latest one.
	 */
	public static void StartGame(final PattConfigActivity c) {
		view = new PatternView(c, new PatternView.Listener() {
			@Override
			public void Done(int pattern) {
				// Saved as decimal text so LoadPref can parse it back to the same int.
				UserDataAdapter.SavePref("pattern", "" + pattern, c);
				PattConfigActivity.c.Close();
			}
		});
		((ViewGroup) c.findViewById(R.id.patternholder)).addView(view);
	}

	public static void Pause() {
		if (view != null)
			view.paused = true;
	}

	public static void Resume() {
		if (view != null)
			view.paused = false;
	}

	// The activity still sends Pause and Resume after close; with no view they do nothing.
	public static void close() {
		// Pause first: the view may still be attached, and a paused view ignores touches, so no
		// second pattern is saved.
		Pause();
		view = null;
	}
}
