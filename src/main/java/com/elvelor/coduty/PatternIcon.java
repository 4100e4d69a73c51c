/*
 * One selectable icon in the ICchanegeaticivty grid. Constructing it loads its asset bitmap and
 * appends it to the shared static list, whose order gives the index that gets saved. The grid
 * adapter binds recycled views with SetView, and a tap calls Select, which records the choice,
 * deselects the previous icon and finishes the screen.
 */
package com.elvelor.coduty;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PatternIcon {

	static public List<PatternIcon> list= new ArrayList<PatternIcon>();
	static public PatternIcon SelectedOne;
	public String Filename;
	public View view;

	public void SetView(View v) {
		// detach the recycled view from the icon that used it before
		for(int i=0;i<list.size();i++)
			if(v.equals(list.get(i).view)){list.get(i).view=null;break;}
		this.view = v;
		ImageView img = (ImageView) view.findViewById(R.id.imageView1);
		img.setImageBitmap(this.img);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i(Filename + "clicked", Filename + "clicked");
				Select();
			}
		});
		// Rebinding the icon that is already selected re-runs Select, just as a tap would.
		if (SelectedOne == this) {
			Select();
		}
	}

	public Bitmap img;

	public PatternIcon(String uri) {

		this.Filename = uri;
		img = ICchanegeaticivty.getBitmapFromAsset(ICchanegeaticivty.ctx,Filename);
		list.add(this);
	}

	public void Select() {
		ICchanegeaticivty.SaveSelectedBtn(list.indexOf(this),ICchanegeaticivty.ctx);
		if (SelectedOne != null) {
			SelectedOne.Deselect();
		}
		SelectedOne = this;
		if (view != null) {
			Log.i(Filename + "selected", Filename + "selected");
		} else {
			Log.i(Filename + "selected but view  null", Filename
					+ "selected but view null");
		}
		ICchanegeaticivty.ctx.finish();	
	}

	public void Deselect() {
		if (view != null) {
			Log.i(Filename + "Deselected ", Filename + "Deselected ");
		} else {
			Log.i(Filename + "Deselected but view null", Filename
					+ "Deselected but view null");

		}

	}
};
