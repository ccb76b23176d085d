/*
 * Robolectric tests of the actions on a video row, reached through its long-press sheet and
 * through its more-icon popup menu, in the main screen's list and in a folder screen's list. Each
 * action is judged by its effect on the file on disk, on the media store paths that storePaths
 * reads, and on the list's row texts. The store starts with beach, sunset and clip in that order,
 * and the folder screen from openTrip lists beach and sunset. A failing delete or rename is forced
 * by removing the file from disk beforehand.
 */
package com.video.players;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class VideoRowsTest extends AppTestBase {
    /**
     * Expected row text is the name, duration, extension and size joined by " | "; the file
     * sunset.mkv is shown under the name Sunset.
     */
    private static final String BEACH = "beach | 2:05 | .mp4 | 4MB";
    private static final String SUNSET = "Sunset | 1:02:05 | .mkv | 2GB";
    private static final String CLIP = "clip | 0:45 | .mp4 | 781KB";

    @Test
    public void videoFilesLongPressSheetShowsDetailsSharesAndDeletes() {
        MainActivity main = startMain();
        int list = R.id.fileItemRecyclerView;
        longPress(main, list, 0).findViewById(R.id.Video_detail).performClick();
        checkDetails("beach", ".mp4", "2:05", beach);
        longPress(main, list, 1).findViewById(R.id.Video_share).performClick();
        checkShare(main, sunset);

        // A confirmed delete removes the file, its store row and its list row, and the rows after
        // it move up.
        longPress(main, list, 0).findViewById(R.id.Video_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(beach).exists());
        assertEquals(asList(sunset, clip), storePaths());
        assertEquals(asList(SUNSET, CLIP), rows(main, list));
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoFilesMoreMenuShowsDetailsSharesRenamesAndDeletes() {
        MainActivity main = startMain();
        int list = R.id.fileItemRecyclerView;
        pick(more(main, list, 2), R.id.detail);
        checkDetails("clip", ".mp4", "0:45", clip);
        pick(more(main, list, 0), R.id.share);
        checkShare(main, beach);
        // Rename in the popup menu only shows a toast, and the file stays where it is.
        pick(more(main, list, 0), R.id.rename);
        assertEquals("We will fix this in next update", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(beach).exists());

        pick(more(main, list, 1), R.id.delete);
        // Declining the delete keeps the file and says so in a toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Delete Cancel", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(sunset).exists());

        // With the file already gone, the confirmed delete fails: the toast reports it, and
        // neither the store nor the list loses clip.
        assertTrue(new File(clip).delete());
        pick(more(main, list, 2), R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Could'nt deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(beach, sunset, clip), storePaths());
        assertEquals(asList(BEACH, SUNSET, CLIP), rows(main, list));
    }

    @Test
    public void folderLongPressSheetShowsDetailsSharesRenamesAndDeletes() {
        Video_folder_files screen = openTrip();
        int list = R.id.folder_file_recylyerView;
        assertEquals(asList(BEACH, SUNSET), rows(screen, list));
        longPress(screen, list, 1).findViewById(R.id.Video_detail).performClick();
        checkDetails("Sunset", ".mkv", "1:02:05", sunset);
        longPress(screen, list, 0).findViewById(R.id.Video_share).performClick();
        checkShare(screen, beach);

        longPress(screen, list, 1).findViewById(R.id.Video_rename).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's whole view is the text field, filled with the file name including
        // its extension.
        EditText name = (EditText) shadowOf(rename).getView();
        assertEquals("sunset.mkv", name.getText().toString());
        name.setText("dusk.mkv");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(sunset).exists());
        String dusk = new File(new File(sunset).getParent(), "dusk.mkv").getPath();
        assertTrue(new File(dusk).exists());
        // The store keeps the row in its place in id order, now with the new path.
        assertEquals(asList(beach, dusk, clip), storePaths());
        longPress(screen, list, 1).findViewById(R.id.Video_detail).performClick();
        // The details still give the title Sunset, so the rename changes only the path.
        checkDetails("Sunset", ".mkv", "1:02:05", dusk);

        longPress(screen, list, 0).findViewById(R.id.Video_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(beach).exists());
        assertEquals(asList(dusk, clip), storePaths());
        // The renamed row still reads as SUNSET, and beach's row is gone.
        assertEquals(asList(SUNSET), rows(screen, list));
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());

        // With the renamed file deleted from disk, confirming the prefilled name fails with a
        // toast.
        assertTrue(new File(dusk).delete());
        longPress(screen, list, 0).findViewById(R.id.Video_rename).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Couldn't rename", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderMoreMenuShowsDetailsSharesRenamesAndDeletes() {
        Video_folder_files screen = openTrip();
        int list = R.id.folder_file_recylyerView;
        pick(more(screen, list, 0), R.id.detail);
        checkDetails("beach", ".mp4", "2:05", beach);
        pick(more(screen, list, 1), R.id.share);
        checkShare(screen, sunset);
        pick(more(screen, list, 1), R.id.rename);
        assertEquals("We will fix this in next update", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(sunset).exists());

        pick(more(screen, list, 0), R.id.delete);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Delete Cancel", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(beach).exists());

        // sunset is deleted on disk first, so the confirmed delete fails and both rows stay.
        assertTrue(new File(sunset).delete());
        pick(more(screen, list, 1), R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Could'nt deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(beach, sunset, clip), storePaths());
        assertEquals(asList(BEACH, SUNSET), rows(screen, list));
    }

    /**
     * Taps folder row 0 and builds the folder screen from the intent that tap started, carried
     * through setup.
     */
    private Video_folder_files openTrip() {
        MainActivity main = startMain();
        row(main, R.id.Folder_RecyclerView, 0, R.id.folderRoot).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Video_folder_files.class, open).setup().get();
    }

    /**
     * The long click must report itself handled; the sheet it opens is then the latest dialog.
     */
    private static Dialog longPress(Activity activity, int list, int position) {
        assertTrue(row(activity, list, position, R.id.filesRoot).performLongClick());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the row's more icon and returns the popup menu it showed.
     */
    private static PopupMenu more(Activity activity, int list, int position) {
        row(activity, list, position, R.id.more_icon).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the popup's item listener directly, as a menu tap would, and asserts that it returned
     * true.
     */
    private static void pick(PopupMenu popup, int itemId) {
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId)));
    }

    /**
     * Clicks a button of the latest alert dialog, then idles for 100 ms so that work the click
     * posted has run before the caller's checks.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleFor(100);
    }

    private static void checkDetails(String title, String type, String duration, String path) {
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        // Each detail line is its value after a fixed label.
        assertEquals("VIDEO TITLE - " + title, text(details, R.id.video_title));
        assertEquals("VIDEO TYPE - " + type, text(details, R.id.video_type));
        assertEquals("VIDEO DURATION - " + duration, text(details, R.id.video_duration));
        assertEquals("VIDEO PATH - " + path, text(details, R.id.video_path));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Shared as the media store's address of the video (ids count from 1 in the order put), readable. */
    private void checkShare(Activity activity, String path) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // Derives the id from the path's position, so sunset, second in storePaths, gives id 2.
        // This holds only while no row before it has been deleted, and every test here shares
        // before it deletes.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, storePaths().indexOf(path) + 1),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The receiving app must get read access to that content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private List<String> storePaths() {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media._ID)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }
}
