/*
 * Drives MainActivity through Robolectric and checks what a user can reach from it: the home
 * fragment, the store, settings and preview intents the buttons start, the options menu, the
 * interstitial ad dialog, the analytics log lines of each resume and pause, and the manifest
 * permission. JUnit makes a new test instance per method, so each test gets its own activity that
 * setup() has already created, started and resumed. The ad and analytics checks read the AdView
 * text, the dialogs and the log lines that the ads and MobclickAgent classes produce.
 */
package com.dorvivio.android.font.flipfont.oppo.mengfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.dorvivio.android.font.flipfont.oppo.mengfont";

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Clicks the view and returns the intent it started, taking it off the shadow's queue; if the
     * click starts nothing this is null and the caller's next call fails.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnTheHomeScreen() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof MainActivity.PlaceholderFragment);
        // The fragment's root view must sit directly in the container, not merely exist.
        assertSame(activity.findViewById(R.id.container), fragment.getView().getParent());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void eachImageViewOpensItsOwnStorePage() {
        Set<String> pages = new HashSet<String>();
        // Views image_view1 to image_view15 are looked up by name; a missing one gives id 0, a
        // null view and a failure inside click.
        for (int i = 1; i <= 15; i++) {
            Intent intent = click(activity.getResources().getIdentifier("image_view" + i, "id", PACKAGE));
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The data string is the failure message, so a wrong link shows up in the report.
            assertTrue(intent.getDataString(), intent.getDataString().startsWith("market://details?id=com.dorvivio."));
            pages.add(intent.getDataString());
        }
        // Fifteen distinct entries mean no two images open the same page.
        assertEquals(15, pages.size());
    }

    @Test
    public void moreOpensThePublishersStorePage() {
        Intent intent = click(R.id.more);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:FontPublisher", intent.getDataString());
    }

    @Test
    public void settingOpensDisplaySettingsInANewTask() {
        Intent intent = click(R.id.setting);
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, intent.getAction());
        // Tests this flag bit alone, since other flags may be set as well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void previewOpensThePreviewScreen() {
        assertEquals(previewActivity.class.getName(), click(R.id.preview).getComponent().getClassName());
    }

    @Test
    public void optionsMenuHandlesSettingsAndPassesOtherItemsOn() {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        // An item the activity does not handle must return false, so it is passed on.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.more)));
    }

    @Test
    public void interstitialShowsOnceLoadedAndNotAgainAfterClosing() {
        // loadAd on the shown AdView sets this text, so a match proves the banner was loaded.
        assertEquals("Test ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Test ad", shadowOf((AlertDialog) ad).getTitle().toString());
        ad.dismiss();
        // Runs anything posted on closing, such as a reload whose onAdLoaded would show a second
        // dialog; the count of one then proves none appeared.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachResumeAndPauseReachesTheAnalytics() {
        // setup() already resumed once and logged a start, then pause, resume and pause add end,
        // start and end.
        controller.pause().resume().pause();
        String[] expected = {"start", "end", "start", "end"};
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        assertEquals(expected.length, logs.size());
        for (int i = 0; i < expected.length; i++) {
            // MobclickAgent writes each line with the class name of the context it gets, here the
            // activity.
            assertEquals("session " + expected[i] + ": " + MainActivity.class.getName(), logs.get(i).msg);
        }
    }

    @Test
    public void recreationKeepsOnePlaceholderFragment() {
        int children = ((ViewGroup) activity.findViewById(R.id.container)).getChildCount();
        // The fragment manager restores the saved fragment, so the count would grow if a new
        // fragment were added on top of it.
        MainActivity recreated = controller.recreate().get();
        assertEquals(children, ((ViewGroup) recreated.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void manifestDeclaresAndUsesThePermission() throws Exception {
        PackageManager pm = activity.getPackageManager();
        // Manifest is the app's generated class; getPermissionInfo throws when the permission is
        // not declared, which is why the test throws Exception.
        PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
        PackageInfo app = pm.getPackageInfo(PACKAGE, PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(app.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
