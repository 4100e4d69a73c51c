/*
 * Shows a list of nine bundled asset images for choosing a background, and stores the user's picks
 * as preferences. onCreate empties both item lists and loads an ad. It fills the list only when
 * the ad holder layout exists, then binds it to the ListView through an adapter that hands each
 * row view to its item.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BGChangeFromApp extends Activity {
    /**
     * Backing data for the adapter, which reads it by position, so it must be filled before rows
     * are drawn.
     */
    public List<WalperItem> list = new ArrayList<WalperItem>();
    private AdView mAdView;
    /**
     * Points to the most recent instance once onCreate runs; SaveSelectedBg writes its preference
     * through it.
     */
    public static BGChangeFromApp ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both lists are emptied on each creation, so items from an earlier instance do not
        // linger.
        list.clear();
        WalperItem.list.clear();
        ctx = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_changer_layout);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

  mAdView.loadAd(adRequest);
  RelativeLayout v = (RelativeLayout) findViewById(R.id.adsholder);
        // When the ad holder is missing, only a toast is shown and the list stays empty, so the
        // ListView gets an adapter with no rows.
        if(v==null)
        {
            Toast.makeText(this, "adsholder not exist null ", 2).show();
        }
        else
        {
PopulateList();}
        PopulateListView();
        GetSelectedBtn(this);
    }


    private void PopulateList() {
        list.clear();
        // The bound is inclusive: i runs from 0 to 8, giving nine paths, images/n0.jpg through
        // images/n8.jpg.
        for (int i = 0; i <=8 ; i++) {
            list.add(new WalperItem("images/n" + i + ".jpg"));

        }

    }

    private class MyListAdapter extends ArrayAdapter<WalperItem> {
        public MyListAdapter()  {

            super(BGChangeFromApp.this, R.layout.wallpaper_view_item, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row view is reused, and a new one is inflated only when none is offered.
            if (view == null)
                view = getLayoutInflater().inflate(R.layout.wallpaper_view_item, parent, false);
            list.get(position).SetView(view);
            return view;
        }
    }

    /**
     * Reads back the index that SaveSelectedBtn stored under slctdBtn.
     */
    public static int GetSelectedBtn(Context prms) {
        return UserDataAdapter.LoadPref("slctdBtn", prms);


    }

    public static void SaveSelectedBtn(int ind, Context prms) {
        Log.i("button saved :" + ind, "button saved :" + ind);

        // The index is stored as text, for example 3 becomes "3".
        UserDataAdapter.SavePref("slctdBtn", ind + "", prms);


    }

    private void PopulateListView() {
        MyListAdapter adapter = new MyListAdapter();
        ListView listView = (ListView) findViewById(R.id.listView1);

        listView.setAdapter(adapter);
    }

    public static Bitmap getBitmapFromAsset(Context c, String strName)  {
        AssetManager assetManager = c.getAssets();

        InputStream istr = null;
        Bitmap bitmap=null;
        try {
            istr = assetManager.open(strName);
             // decodeStream yields null for data it cannot decode, so callers must handle a null
             // bitmap either way.
             bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // A missing or unreadable asset also yields null instead of throwing.
            bitmap=null;
        }

        return bitmap;
    }

    public static void SaveSelectedBg(int ind, BGChangeFromApp prms) {
        Log.i("button saved :" + ind, "button saved :" + ind);

        // Stored under slcimg through the static ctx instance.
        UserDataAdapter.SavePref("slcimg", ind + "", ctx);


    }
}
