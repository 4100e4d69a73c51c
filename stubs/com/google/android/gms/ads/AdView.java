// Stand-in for the Google Mobile Ads AdView: ad services are not rebuilt here, so this is an empty
// FrameLayout that layouts inflate and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the real AdView loads and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
