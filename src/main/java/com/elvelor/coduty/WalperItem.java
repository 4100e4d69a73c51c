/*
 * Counterpart of PatternIcon for the BGChangeFromApp screen. Each item appends itself to the
 * shared static list and loads its bitmap through BGChangeFromApp, so BGChangeFromApp.ctx must be
 * set before any item is built. SetView binds a recycled grid view, and Select saves the item's
 * list index with SaveSelectedBg and finishes BGChangeFromApp.ctx.
 */
package com.elvelor.coduty;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class WalperItem {

	static public List<WalperItem> list= new ArrayList<WalperItem>();
	static public WalperItem SelectedOne;
	public String Filename;
	public View view;

	public void SetView(View v) {
		// detach the recycled view from the item that used it before
		for(int i=0;i<list.size();i++)
			if(v.equals(list.get(i).view)){list.get(i).view=null;break;}
		this.view = v;
		ImageView img = (ImageView) view.findViewById(R.id.ImageView03);
		img.setImageBitmap(this.img);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i(Filename + "clicked", Filename + "clicked");
				Select();
			}
		});
		if (SelectedOne == this) {
			Select();
		}
	}

	public Bitmap img;

	public WalperItem(String uri) {

		this.Filename = uri;
		// The item's index is its position in this list, and that index is what Select saves.
		list.add(this);
		img = BGChangeFromApp.getBitmapFromAsset(BGChangeFromApp.ctx,Filename);
	
	}

	public void Select() {
		BGChangeFromApp.SaveSelectedBg(list.indexOf(this), BGChangeFromApp.ctx);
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
		BGChangeFromApp.ctx.finish();	
	}

	/**
	 * Deselect only logs and changes no view, so the previous choice leaves no visible mark.
	 */
	public void Deselect() {
		if (view != null) {
			Log.i(Filename + "Deselected ", Filename + "Deselected ");
		} else {
			Log.i(Filename + "Deselected but view null", Filename
					+ "Deselected but view null");

		}

	}
};
