package GameAdapters;

import Data.UserDataAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.elvelor.coduty.BGChangeFromApp;
import com.elvelor.coduty.ICchanegeaticivty;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 pattern on the chosen wallpaper, with the chosen icon at each dot. Dots are numbered 1
 * to 9 row by row; a finished stroke is handed to the listener as the number its dots make in the
 * order crossed, so 1, 2, 3 then 6 gives 1236.
 */
public class PatternView extends View {
	public interface Listener {
		void Done(int pattern);
	}

	public boolean paused;
	private final Listener listener;
	private final Bitmap bg, icon;
	/**
	 * 0-based dots in the order crossed, each at most once.
	 */
	private final List<Integer> dots = new ArrayList<Integer>();
	private final Paint line = new Paint();

	public PatternView(Context c, Listener l) {
		super(c);
		listener = l;
		bg = BGChangeFromApp.getBitmapFromAsset(c, "images/n" + UserDataAdapter.LoadPref("slcimg", c) + ".jpg");
		icon = ICchanegeaticivty.getBitmapFromAsset(c, "images/h" + UserDataAdapter.LoadPref("slctdBtn", c) + ".png");
		line.setColor(Color.WHITE);
		line.setStrokeWidth(8);
	}

	// centre of dot d (0 to 8): thirds of the view
	private float X(int d) {
		// d % 3 is the column, so on a 600 px wide view the columns sit at 100, 300 and 500.
		return getWidth() * (d % 3 * 2 + 1) / 6f;
	}

	private float Y(int d) {
		return getHeight() * (d / 3 * 2 + 1) / 6f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bg != null)
			canvas.drawBitmap(bg, null, new Rect(0, 0, getWidth(), getHeight()), null);
		// With no icon, no dots are drawn, but touches still hit the same centres.
		for (int d = 0; d < 9 && icon != null; d++)
			canvas.drawBitmap(icon, X(d) - icon.getWidth() / 2, Y(d) - icon.getHeight() / 2, null);
		for (int i = 1; i < dots.size(); i++)
			canvas.drawLine(X(dots.get(i - 1)), Y(dots.get(i - 1)), X(dots.get(i)), Y(dots.get(i)), line);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Returning false on the down event means Android sends no later events of that gesture
		// here, so dots stay as they were.
		if (paused)
			return false;
		// Hit radius is an eighth of the shorter side: on 600 x 600 it is 75 px and dots are 200
		// apart, so no two areas overlap.
		float r = Math.min(getWidth(), getHeight()) / 8f;
		// Down, move and up events all count, so the point where the finger lifts can add a dot.
		for (int d = 0; d < 9; d++)
			if (!dots.contains(d) && Math.hypot(e.getX() - X(d), e.getY() - Y(d)) < r)
				dots.add(d);
		if (e.getAction() == MotionEvent.ACTION_UP) {
			int pattern = 0;
			for (int d : dots)
				pattern = pattern * 10 + d + 1;
			// Cleared before the listener runs, so the next stroke starts empty even if the
			// listener keeps the view.
			dots.clear();
			// a stroke that crossed no dot is no pattern
			if (pattern != 0)
				listener.Done(pattern);
		}
		invalidate();
		// Claiming the event keeps the move and up events of this gesture coming here.
		return true;
	}
}
