package Data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: values are saved as text and read back as an int, 0 when nothing was saved.
 */
public class UserDataAdapter {
	public static int LoadPref(String key, Context c) {
		// A saved value that is not integer text makes parseInt throw NumberFormatException here.
		return Integer.parseInt(Prefs(c).getString(key, "0"));
	}

	public static void SavePref(String key, String value, Context c) {
		// apply writes to disk later, but a LoadPref in this process sees the value at once.
		Prefs(c).edit().putString(key, value).apply();
	}

	private static SharedPreferences Prefs(Context c) {
		return c.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	}
}
