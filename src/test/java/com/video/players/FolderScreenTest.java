/*
 * Checks the folder screen reached by tapping a folder row on the main screen: its title, its file
 * rows, the search filter, the play intent and the back path. openFolder builds the folder screen
 * from the intent MainActivity fired, because the test runner only records started activities.
 */
package com.video.players;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.media.ui.VideoBannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FolderScreenTest extends AppTestBase {

    private static Video_folder_files openFolder(MainActivity main, int position) {
        row(main, R.id.Folder_RecyclerView, position, R.id.folderRoot).performClick();
        return Robolectric.buildActivity(Video_folder_files.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTappedFolderListsItsVideosAndSearchFiltersThem() {
        Video_folder_files screen = openFolder(startMain(), 0);
        assertEquals("Trip", screen.getActionBar().getTitle());
        // Sizes round down in 1024 steps: 5000000 bytes is 4.77MB shown as 4MB, and 2500000000 is
        // 2.33GB shown as 2GB.
        assertEquals(asList("beach | 2:05 | .mp4 | 4MB", "Sunset | 1:02:05 | .mkv | 2GB"),
                rows(screen, R.id.folder_file_recylyerView));

        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.search).getActionView();
        // Mixed case still matches Sunset, so the filter ignores case.
        search.setQuery("sUN", false);
        assertEquals(asList("Sunset | 1:02:05 | .mkv | 2GB"), rows(screen, R.id.folder_file_recylyerView));
        row(screen, R.id.folder_file_recylyerView, 0, R.id.filesRoot).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        // The position indexes the filtered list now held in VideoBannerAdapter.videos, where
        // Sunset is item 0.
        assertEquals("Sunset", VideoBannerAdapter.videos.get(play.getIntExtra("position", -1)).title);

        search.setQuery("", false);
        assertEquals(2, rows(screen, R.id.folder_file_recylyerView).size());
        search.setQuery("sUN", false);
        // A pull down brings back both rows even though the query is still set.
        pullDown((View) screen.findViewById(R.id.folder_file_recylyerView).getParent());
        assertEquals(2, rows(screen, R.id.folder_file_recylyerView).size());
    }

    @Test
    public void backClosesTheFolderScreenThenTheApp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Video_folder_files screen = openFolder(main.get(), 1);
        // 800000 / 1024 is 781.25, shown as 781KB.
        assertEquals(asList("clip | 0:45 | .mp4 | 781KB"), rows(screen, R.id.folder_file_recylyerView));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(main.get().isFinishing());

        // Pausing and resuming makes main the screen in front again before its own back press.
        main.pause().resume();
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }
}
