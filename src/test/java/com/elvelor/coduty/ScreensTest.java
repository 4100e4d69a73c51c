/*
 * Checks the launcher and the two pickers through Robolectric. Each launcher button must start its
 * screen, and the checkbox must store "5" when switched off and "1" when on. Tapping a picker row
 * must save its index and finish the screen. A last test checks that loading a wallpaper or an
 * icon leaves the asset count unchanged.
 */
package com.elvelor.coduty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Data.UserDataAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void LauncherOpensTheScreensAndSwitchesTheLock() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		int[] buttons = { R.id.wallpaper, R.id.icon, R.id.pattern };
		Class<?>[] screens = { BGChangeFromApp.class, ICchanegeaticivty.class, PattConfigActivity.class };
		for (int i = 0; i < 3; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes each started intent off the queue, so each pass sees
			// only the latest button's screen.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// Nothing is saved under "active", so LoadPref gives 0, the box starts checked and this
		// first click switches it off.
		main.findViewById(R.id.active).performClick();
		assertEquals(5, UserDataAdapter.LoadPref("active", main));
		main.findViewById(R.id.active).performClick();
		assertEquals(1, UserDataAdapter.LoadPref("active", main));
	}

	// Taps the row at index on the given screen's list and checks what was saved under key.
	private void Pick(Class<? extends Activity> screen, int list, int rows, int index, String key) {
		Activity a = Robolectric.setupActivity(screen);
		// Idling the main looper lets the list lay out its rows, so getChildAt finds them.
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView grid = (AbsListView) a.findViewById(list);
		assertEquals(rows, grid.getAdapter().getCount());
		for (int i = 0; i < grid.getChildCount(); i++)
			assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap());
		grid.getChildAt(index).performClick();
		assertEquals(index, UserDataAdapter.LoadPref(key, a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void WallpaperPickerSavesTheTappedRow() {
		Pick(BGChangeFromApp.class, R.id.listView1, 9, 3, "slcimg");
	}

	@Test
	public void IconPickerSavesTheTappedIcon() {
		Pick(ICchanegeaticivty.class, R.id.gridView1, 7, 2, "slctdBtn");
	}

	// Loading a wallpaper or an icon leaves no asset open.
	@Test
	public void PickersCloseTheAssetsTheyLoad() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// The private mNumRefs count, read by reflection, is taken as the number of assets held
		// open; both loads must leave it where it started.
		Field refs = AssetManager.class.getDeclaredField("mNumRefs");
		refs.setAccessible(true);
		int open = refs.getInt(c.getAssets());
		assertNotNull(BGChangeFromApp.getBitmapFromAsset(c, "images/n0.jpg"));
		assertNotNull(ICchanegeaticivty.getBitmapFromAsset(c, "images/h0.png"));
		assertEquals(open, refs.getInt(c.getAssets()));
	}
}
