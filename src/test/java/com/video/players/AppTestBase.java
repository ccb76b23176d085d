/*
 * Base for the screen tests. Before each test it clears the app's static player state and writes
 * the sample media through SampleMedia into a temporary folder, keeping each path in a field.
 * startMain then grants storage and runs MainActivity through its full start. The static helpers
 * read list rows as text, send a pull gesture and advance the main looper clock.
 */
package com.video.players;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.AppLauncher;
import launcher.SampleMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Puts three videos in two folders and three songs on the device; starts the main screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public Application app;
    public SampleMedia media;
    public String beach, sunset, clip, morning, evening, night;

    @Before
    public void putMedia() throws IOException {
        // These statics outlive a single test in the same process, so each test starts from empty
        // lists, both modes off and no player.
        MainActivity.folders.clear();
        MainActivity.shuffle = false;
        MainActivity.repeat = false;
        Music_Player_Activity.mediaPlayer = null;
        app = RuntimeEnvironment.getApplication();
        media = new SampleMedia(app, folder.getRoot());
        // The numbers show up in the rows: 5_000_000 bytes is listed as 4MB and 125_000 ms as
        // 2:05.
        beach = media.video("Movies/Trip/beach.mp4", "beach", "beach.mp4", 5_000_000, 125_000);
        sunset = media.video("Movies/Trip/sunset.mkv", "Sunset", "sunset.mkv", 2_500_000_000L, 3_725_000);
        clip = media.video("Download/clip.mp4", "clip", "clip.mp4", 800_000, 45_000);
        morning = media.song("Music/morning.mp3", "Morning", "Anna", "First Light", 215_400);
        evening = media.song("Music/evening.mp3", "Evening", "Ben", "Late Hours", 185_000);
        night = media.song("Music/night.mp3", "Night", "Cleo", "Late Hours", 242_000);
    }

    public MainActivity startMain() {
        // Without the grant, MainActivity asks for it instead and builds no tabs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts of each row of the list, joined with " | ". */
    public static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Only rows that are laid out as children are read, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppLauncher.texts(list.getChildAt(i), new StringBuilder()).toString());
        }
        return rows;
    }

    public static View row(Activity activity, int listId, int position, int viewId) {
        // position is a child index of the list, which equals the item position only while the
        // list shows its first row at the top.
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position).findViewById(viewId);
    }

    /** Pulls the view down by 400 pixels. */
    public static void pullDown(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The move comes 50 ms after the down, with no up event, and goes from y 10 to y 410.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 410, 0));
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
