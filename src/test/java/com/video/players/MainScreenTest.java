/*
 * Drives the splash screen and the main screen: the timing of the splash hand-off, the three tabs
 * and their lists, pull-to-refresh, the storage permission loop and the options menu. Most tests
 * start from startMain, which already has the grant, while the permission test builds MainActivity
 * without it.
 */
package com.video.players;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import launcher.AppLauncher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class MainScreenTest extends AppTestBase {

    @Test
    public void splashOpensTheMainScreenAfterTwoSeconds() {
        WELCOME_SCREEN splash = Robolectric.buildActivity(WELCOME_SCREEN.class).setup().get();
        // The app name is the first child of the content view.
        TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Video Player", name.getText().toString());
        idleFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The clock is now at 2000 ms in total, which is when the splash starts MainActivity and
        // finishes.
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsListVideosFoldersAndSongs() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getChildCount());
        assertEquals(asList("Video Files", "Folder", "Mp3 song"), asList(((TextView) tabs.getChildAt(0)).getText().toString(),
                ((TextView) tabs.getChildAt(1)).getText().toString(), ((TextView) tabs.getChildAt(2)).getText().toString()));
        // All three videos are listed in the order they were added, with durations as m:ss or
        // h:mm:ss.
        assertEquals(asList("beach | 2:05 | .mp4 | 4MB", "Sunset | 1:02:05 | .mkv | 2GB", "clip | 0:45 | .mp4 | 781KB"),
                rows(main, R.id.fileItemRecyclerView));
        // Folders take the last directory of the path and count their videos, with no singular
        // form for one.
        assertEquals(asList("Trip | 2 videos", "Download | 1 videos"), rows(main, R.id.Folder_RecyclerView));
        assertEquals(asList("Morning", "Evening", "Night"), rows(main, R.id.musicRecyclerView));

        tabs.getChildAt(2).performClick();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Clicking the third tab moves the pager to page 2, and only that page is shown.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pager.getChildAt(2).isShown());
        assertFalse(pager.getChildAt(0).isShown());
    }

    @Test
    public void pullingDownRebuildsEachList() {
        MainActivity main = startMain();
        // These lines remove items from the static lists without touching the device files. The
        // pull then gives two rows, not three, so it redraws from these lists instead of scanning
        // again.
        MainActivity.videos.remove(2);
        MainActivity.folders.remove(1);
        MainActivity.audioSongs.remove(0);
        pullDown((android.view.View) main.findViewById(R.id.fileItemRecyclerView).getParent());
        pullDown((android.view.View) main.findViewById(R.id.Folder_RecyclerView).getParent());
        pullDown((android.view.View) main.findViewById(R.id.musicRecyclerView).getParent());
        assertEquals(2, rows(main, R.id.fileItemRecyclerView).size());
        assertEquals(asList("Trip | 2 videos"), rows(main, R.id.Folder_RecyclerView));
        assertEquals(asList("Evening", "Night"), rows(main, R.id.musicRecyclerView));
    }

    @Test
    public void asksForStorageUntilItIsGrantedOrNeverToBeAskedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no grant, the screen asks with request code 1 and builds no tabs yet.
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(0, tabs.getChildCount());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // When a rationale should be shown, a denial leads to a fresh request, so the last request
        // object changes.
        AppLauncher.answer(main, false);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertEquals(0, tabs.getChildCount());

        asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        AppLauncher.answer(main, false);
        // Without a rationale, a denial asks no more, so the last request stays the same object.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());

        AppLauncher.answer(main, true);
        // Granting at last builds the tabs and lists from the device media.
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, rows(main, R.id.fileItemRecyclerView).size());
    }

    @Test
    public void menuOpensStoreAddressesAndExitLeaves() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.rate_us);
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rate and pro open VIEW intents for store pages, and neither one finishes the screen.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.video.players", rate.getDataString());
        shadowOf(main).clickMenuItem(R.id.pro);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        shadowOf(main).clickMenuItem(R.id.exit);
        // Exit finishes the screen, which rate and pro did not.
        assertTrue(main.isFinishing());
    }
}
