/*
 * Shows a grid of seven pattern icons loaded from app assets and stores, as a preference, the
 * index of the icon the user taps. onCreate clears both icon lists, publishes itself in the static
 * ctx, then builds the icons and binds them to the grid through MyListAdapter. Each PatternIcon
 * reads ctx to load its bitmap. When an icon is selected, it saves its index through
 * SaveSelectedBtn and finishes this activity.
 */
package com.elvelor.coduty;

import Data.UserDataAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ICchanegeaticivty extends Activity{
	 public static ICchanegeaticivty ctx;
	 public  List<PatternIcon> list = new ArrayList<PatternIcon>();
	   private AdView mAdView;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			list.clear();
	    	PatternIcon.list.clear();
			// This must be set before PopulateList runs, because every PatternIcon constructor
			// loads its bitmap through ctx.
			ctx=this;
			super.onCreate(savedInstanceState);
			setContentView(R.layout.change_icon_layout);
			// admob
			mAdView = (AdView) findViewById(R.id.adView);
	    	   	    	
	    	AdRequest adRequest = new AdRequest.Builder().build();
	    	mAdView.loadAd(adRequest);
	    	RelativeLayout v=(RelativeLayout)findViewById(R.id.adsholder);
			// Without the ads holder the icons are never created, so the grid is attached to an
			// empty list.
			if(v==null){Toast.makeText(this, "adsholder not exist null ", 2).show();}
			else{PopulateList();}
			PopulateListView();
		GetSelectedBtn(this);	
		}
		private void PopulateList(){
			list.clear();
			// The inclusive bound gives seven icons, images/h0.png to images/h6.png. Because
			// onCreate emptied PatternIcon.list first, each icon's index there matches i.
			for(int i=0;i<=6;i++){
				list.add(new PatternIcon("images/h"+i+".png"));
			}
				}
			
		public static int GetSelectedBtn(Context c){
			return UserDataAdapter.LoadPref("slctdBtn", c);
		}
		/**
		 * Stores the index as a string under slctdBtn, the same key that GetSelectedBtn reads.
		 */
		public static void SaveSelectedBtn(int f, Context c){
			Log.i("button saved :"+f, "button saved :"+f);
			UserDataAdapter.SavePref("slctdBtn", ""+f, c);
			
		}
		private void PopulateListView() {
			// Create the adapter to convert the array to views
		 MyListAdapter adt=new MyListAdapter();
			// Attach the adapter to the GridView
			GridView gridView = (GridView) findViewById(R.id.gridView1);
			gridView.setAdapter(adt);
		}
		private class MyListAdapter extends ArrayAdapter<PatternIcon> {
			public MyListAdapter() {
				// The adapter is backed by the activity's list, so the grid shows exactly what
				// PopulateList added.
				super(ICchanegeaticivty.this, R.layout.buttonitem, list);
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Make sure we have a view to work with (may have been given one)
				View itemView = convertView;
				if (itemView == null) {
					itemView = getLayoutInflater().inflate(R.layout.buttonitem,
							parent, false);
				}
				list.get(position).SetView(itemView);
			return itemView;
			}				
		}
		public static Bitmap getBitmapFromAsset(Context c, String strName)
        {
           AssetManager assetManager = c.getAssets();

           InputStream istr;
           Bitmap bitmap=null;
           try {
               istr = assetManager.open(strName);
               bitmap = BitmapFactory.decodeStream(istr);
               istr.close();
           } catch (IOException e) {
               // a missing asset leaves the bitmap null
           }

           return bitmap;
        }
}
