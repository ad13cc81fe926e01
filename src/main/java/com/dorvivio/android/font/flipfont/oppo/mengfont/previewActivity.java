/*
 * Screen that lists every file in the assets fonts folder, showing each name drawn in its own
 * typeface, below a banner ad and an interstitial shown on load. MyAdapter reads the folder once
 * in its constructor and fills two parallel lists of names and Typefaces whose indices match
 * pathList. getView reads both lists by position. The item click listener looks up the same
 * position in both lists and lists the folder again.
 */
package com.dorvivio.android.font.flipfont.oppo.mengfont;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class previewActivity extends Activity {
    private ListView mListView;
    private MyAdapter mMyAdapter;
    /**
     * Asset file names from the fonts folder; written by the adapter constructor and again on each
     * item click.
     */
    String[] pathList = null;
    /**
     * Typefaces in the same order as pathList, so index i is the font for row i.
     */
    List<Typeface> list = new ArrayList<Typeface>();
    private InterstitialAd mInterstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // As on the home screen, the interstitial is shown the moment it loads, and closing it
        // requests nothing new.
        mInterstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
              super.onAdLoaded();
              mInterstitialAd.show();
          }

          @Override
          public void onAdClosed() {
          }
        });
        requestNewInterstitial();
        
        mListView = (ListView) findViewById(R.id.listview);
        mListView.setOnItemClickListener(new MyOnItemClickListener());
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mMyAdapter = new MyAdapter();
        mListView.setAdapter(mMyAdapter);
        
    }
    /**
     * Differs from the home screen request only by the addTestDevice call on the builder.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                 .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
      }
    
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Reads the row's name and typeface at the same position the adapter used to draw it.
            String itemContent = mMyAdapter.getItem(position);
            Typeface typeface = list.get(position);
            try {
                pathList = getAssets().list("fonts");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * Display names in pathList order, with .ttf removed.
         */
        ArrayList<String> fileName = new ArrayList<String>();

        /**
         * Lists the folder and builds both lists in one loop, so fileName, list and pathList share
         * length and order; every font is loaded here, before the first row is drawn.
         */
        public MyAdapter() {
            try {
                pathList = getAssets().list("fonts");
            } catch (IOException e) {
            }

            for (int i = 0; i < pathList.length; i++) {
                // replace strips every occurrence, so abc.ttf becomes abc, and a name without .ttf
                // is shown unchanged.
                fileName.add(pathList[i].replace(".ttf", ""));
                Log.d("dkfa", pathList[i]);
                // Asset paths are relative to the assets root, hence the fonts/ prefix.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + pathList[i]);

                list.add(tf);
            }
        }

        @Override
        public int getCount() {
            // Uses pathList's length, which equals the sizes of fileName and list as long as
            // pathList holds what the constructor read.
            return pathList.length;
        }

        @Override
        public String getItem(int position) {
            return fileName.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one and inflates only otherwise; either
            // way, both text views get this position's name and typeface.
            if (convertView == null) {
                // Inflated with a null parent, so the layout parameters on the row's root element
                // in the XML are not applied.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baseadapter_provider,
                        null);
            }

            TextView titleView = (TextView) convertView.findViewById(R.id.previewTitle);
            TextView contentTextView = (TextView) convertView.findViewById(R.id.previewContent);

            System.err.println(fileName.get(position));

            titleView.setText(fileName.get(position));

            titleView.setTypeface(list.get(position));
            contentTextView.setTypeface(list.get(position));

            return convertView;
        }
    }
    
    public int getResId(String type, String name) {
        // Resolves a resource by name and type within this app's package; getIdentifier returns 0
        // when no such resource exists.
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
