/*
 * Home screen that promotes a fixed set of store listings and links to the preview screen and the
 * system display settings. onCreate wires fifteen image views to the activity's own onClick, which
 * maps each view id to a market details URI and starts an ACTION_VIEW intent. It also loads a
 * banner ad and an interstitial that is shown as soon as it loads. It reports resume and pause to
 * MobclickAgent through mContext, which onCreate assigns.
 */
package com.dorvivio.android.font.flipfont.oppo.mengfont;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as the single click listener for the fifteen image views; the three buttons use their own
 * anonymous listeners instead.
 */
public class MainActivity extends ActionBarActivity implements OnClickListener {

	private Button moreButton;
	private Button setting;
	private Button preview;
	/**
	 * Holds this activity once onCreate has run; onResume and onPause pass it to MobclickAgent,
	 * and onCreate always finishes before either callback, so it is set by then.
	 */
	private Context mContext;
	private final String mPageName = "MainHome";

	/**
	 * Created in onCreate; the listener refers back to this field to show the ad once it has
	 * loaded.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Every image view routes to onClick below, which picks the listing by view id.
		findViewById(R.id.image_view1).setOnClickListener(this);
		findViewById(R.id.image_view2).setOnClickListener(this);
		findViewById(R.id.image_view3).setOnClickListener(this);
		findViewById(R.id.image_view4).setOnClickListener(this);
		findViewById(R.id.image_view5).setOnClickListener(this);
		findViewById(R.id.image_view6).setOnClickListener(this);
		findViewById(R.id.image_view7).setOnClickListener(this);
		findViewById(R.id.image_view8).setOnClickListener(this);
		findViewById(R.id.image_view9).setOnClickListener(this);
		findViewById(R.id.image_view10).setOnClickListener(this);
		findViewById(R.id.image_view11).setOnClickListener(this);
		findViewById(R.id.image_view12).setOnClickListener(this);
		findViewById(R.id.image_view13).setOnClickListener(this);
		findViewById(R.id.image_view14).setOnClickListener(this);
		findViewById(R.id.image_view15).setOnClickListener(this);

		RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
		RelativeLayout rl = new RelativeLayout(this);
		container.addView(rl);

		// Initializes the mobile ads SDK with the app id before the banner and interstitial
		// requests are made.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Showing the ad in onAdLoaded means it appears as soon as the single request from
		// requestNewInterstitial completes; onAdClosed does nothing, so no further ad is requested
		// after it is dismissed.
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

		mContext = this;

		// Adds the fragment only on first creation; after recreation the fragment manager restores
		// the existing one, and adding it again would stack a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
		}

		moreButton = (Button) findViewById(R.id.more);
		moreButton.setTextColor(Color.BLACK);
		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens a store search for a publisher's apps; startActivity throws
				// ActivityNotFoundException if nothing on the device handles market URIs.
				intent.setData(Uri.parse("market://search?q=pub:FontPublisher"));
				startActivity(intent);
			}

		});

		setting = (Button) findViewById(R.id.setting);
		setting.setTextColor(Color.BLACK);
		setting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Launches the system display settings with FLAG_ACTIVITY_NEW_TASK, so it can open
				// in a separate task.
				startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});

		preview = (Button) findViewById(R.id.preview);
		preview.setTextColor(Color.BLACK);
		preview.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens the screen that lists the bundled fonts, each drawn in its own typeface.
				Intent intent = new Intent(MainActivity.this, previewActivity.class);
				startActivity(intent);
			}
		});

		getResources().getString(R.string.app_name);
	}

	/**
	 * Called once from onCreate after the listener is set, so the onAdLoaded callback is in place
	 * when loading completes.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Consumes the settings item with no action; every other item falls through to the
			// superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below, so the analytics session covers only the time this
		// screen is in the foreground.
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container, false);
			return rootView;
		}
	}

	@Override
	public void onClick(View v) {
		// One ACTION_VIEW intent is built up front and only its data URI changes by case; for
		// example, a tap on image_view4 opens the details page for the package id ending in
		// zawgyione.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		switch (v.getId()) {
		case R.id.image_view1:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.handwrite"));
			break;
		case R.id.image_view2:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.lovely"));
			break;
		case R.id.image_view3:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.girlchinese"));
			break;
		case R.id.image_view4:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.zawgyione"));
			break;
		case R.id.image_view5:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.padauk"));
			break;
		case R.id.image_view6:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.mengfont"));
			break;
		case R.id.image_view7:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.cutethai"));
			break;
		case R.id.image_view8:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.thaitwo"));
			break;
		case R.id.image_view9:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.thaithree"));
			break;
		case R.id.image_view10:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.arabone"));
			break;
		case R.id.image_view11:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.arabtwo"));
			break;
		case R.id.image_view12:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.cutekorean"));
			break;
		case R.id.image_view13:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.cutevietnamese"));
			break;
		case R.id.image_view14:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.japaneseone"));
			break;
		case R.id.image_view15:
			intent.setData(Uri.parse("market://details?id=com.dorvivio.android.font.flipfont.oppo.hindi"));
			break;
		default:
			break;
		}
		startActivity(intent);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
