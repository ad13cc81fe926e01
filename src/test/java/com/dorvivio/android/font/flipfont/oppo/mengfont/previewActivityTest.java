/*
 * Checks previewActivity's font list, which has one row per file in the fonts asset folder, along
 * with its row taps, its resource lookup and its interstitial ad.
 */
package com.dorvivio.android.font.flipfont.oppo.mengfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class previewActivityTest {
    /**
     * Fresh for each test; setup() has created and resumed the activity and laid out the list.
     */
    private final previewActivity activity = Robolectric.buildActivity(previewActivity.class).setup().get();
    private final ListView listView = (ListView) activity.findViewById(R.id.listview);

    @Test
    public void listsEachFontInItsOwnTypeface() throws Exception {
        String[] fonts = activity.getAssets().list("fonts");
        ListAdapter adapter = listView.getAdapter();
        assertTrue(fonts.length > 0);
        // One row per asset file, in the order that list() returns them.
        assertEquals(fonts.length, adapter.getCount());
        for (int i = 0; i < fonts.length; i++) {
            View row = adapter.getView(i, null, listView);
            TextView title = (TextView) row.findViewById(R.id.previewTitle);
            TextView sample = (TextView) row.findViewById(R.id.previewContent);
            // The title drops the extension, so a file named a.ttf is titled a.
            assertEquals(fonts[i].replace(".ttf", ""), title.getText().toString());
            assertEquals(activity.getString(R.string.preview_sample), sample.getText().toString());
            // The shadow keeps the asset path the typeface was made from, which proves the row
            // uses its own file.
            assertEquals("fonts/" + fonts[i], shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
            // Both texts share the same Typeface object.
            assertSame(title.getTypeface(), sample.getTypeface());
        }
    }

    @Test
    public void tappingARowLeavesTheScreenAsItIs() {
        int rows = listView.getAdapter().getCount();
        View row = listView.getAdapter().getView(0, null, listView);
        // performItemClick returns true only when an item click listener is set, so a listener
        // exists but changes nothing.
        assertTrue(listView.performItemClick(row, 0, 0));
        assertEquals(rows, listView.getAdapter().getCount());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void getResIdFindsThisAppsResourcesOnly() {
        assertEquals(R.layout.preview, activity.getResId("layout", "preview"));
        // An unknown name gives 0 rather than an exception.
        assertEquals(0, activity.getResId("layout", "no_such_layout"));
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        // Exactly one dialog since setup: the loaded interstitial, titled by InterstitialAd.show.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Test ad", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}
