/*
 * Loads the device's videos and audio tracks from the media store into static lists, then shows
 * them in a three-tab pager. Loading and pager setup run only once the storage permission is
 * granted: either straight from onCreate, or later from onRequestPermissionsResult after the
 * request made with code 1. The static lists and the shuffle and repeat flags are shared state
 * that other screens read, such as Music_Player_Activity. Back presses and the exit menu item are
 * routed to FolderFragment.handleBackPress.
 */
package com.video.players;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.media.ui.FolderFragment;
import app.media.ui.MusicFragment;
import app.media.ui.MusicItem;
import app.media.ui.VideoFilesFragment;
import app.media.ui.VideoItem;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * videos is replaced as a whole on each load, but folders only grows: loadVideos appends
     * unseen folder paths and never clears it, so a second load keeps the earlier entries.
     */
    public static ArrayList<VideoItem> videos = new ArrayList<>();
    public static ArrayList<String> folders = new ArrayList<>();
    /**
     * Stays null until a load runs, which happens only after the permission is granted.
     */
    public static ArrayList<MusicItem> audioSongs;
    /**
     * Music_Player_Activity reads and toggles these flags; while repeat is set, its skip logic
     * leaves the track index unchanged.
     */
    public static boolean shuffle = false, repeat = false;

    /**
     * fragments and titles are parallel lists. getCount uses only fragments, so both must be
     * filled to the same length before the adapter is attached, or getPageTitle can index past the
     * end of titles.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
       public ArrayList<Fragment> fragments = new ArrayList<>();
        public ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity here; all handling is left to
        // FolderFragment.handleBackPress.
        FolderFragment.handleBackPress();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

            // Request code 1 must match the code checked in onRequestPermissionsResult, which
            // repeats the load on grant.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);

            }else {

                // The lists are loaded before setupViewPager, so they are filled before the tab
                // fragments are created.
                videos = loadVideos(this);
                audioSongs = loadAudioSongs(this);
                setupViewPager();

            }




    }

    /**
     * Builds a new adapter on each call. The order of the add calls sets the tab order, and
     * setupWithViewPager takes each tab's label from getPageTitle.
     */
    public final void setupViewPager() {
        final ViewPager v = findViewById(R.id.viewPager);
        final TabLayout tabLayout = findViewById(R.id.tablayout);

        final TabPagerAdapter tabs = new TabPagerAdapter(getSupportFragmentManager());

        VideoFilesFragment videoFilesFragment = new VideoFilesFragment();
            tabs.fragments.add(videoFilesFragment);
            tabs.titles.add("Video Files");

        FolderFragment folderFragment = new FolderFragment();
            tabs.fragments.add(folderFragment);
            tabs.titles.add("Folder");

        MusicFragment musicFragment = new MusicFragment();
            tabs.fragments.add(musicFragment);
            tabs.titles.add("Mp3 song");

        v.setAdapter(tabs);
        tabLayout.setupWithViewPager(v);
    }

    /**
     * Reads projection columns by position (0 to 6), so reordering the projection also means
     * changing every getString index below.
     */
    public final ArrayList<VideoItem> loadVideos(Context context) {
        ArrayList<VideoItem> videoList = new ArrayList<>();

            final String [] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DURATION,
            };
            // With no selection and no sort order, every video row is returned in the provider's
            // default order.
            final Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection,null,null,null);

        // A null cursor yields an empty list and leaves folders unchanged.
        if (cursor != null) {
        while (cursor.moveToNext()) {
            // Any failure in a row skips only that row. Its folder is recorded just before the
            // video is added, so a failure earlier in the row drops both.
            try {

                String id = cursor.getString(0);
                String path = cursor.getString(1);
                String title = cursor.getString(2);
                String displayName = cursor.getString(3);
                String size = cursor.getString(4);
                String dateAdded = cursor.getString(5);

                // A null or non-numeric duration throws NumberFormatException here, so that row is
                // dropped.
                final int durationMs = Integer.parseInt(cursor.getString(6));


                // Example: 3725000 ms gives seconds 5, minutes 2 and hours 1, so "1:02:05". 125000
                // ms gives hours 0, so "2:05", with the minutes not padded.
                final int seconds = durationMs / 1000 % 60;
                final int minutes = durationMs / 60000 % 60;
                final int hours = durationMs / 3600000;

                String head;
                String tail;

                if (hours == 0) {
                    head   = String.valueOf(minutes);
                    // A fixed locale keeps the %02d digits ASCII whatever the device language is.
                    tail   = String.format(Locale.UK, "%02d", seconds);
                } else {
                    head   = String.valueOf(hours);
                    tail   = String.format(Locale.UK, "%02d", minutes) + ":" + String.format(Locale.UK, "%02d", seconds);
                }

                String duration    = head + ":" + tail;

                final VideoItem video = new VideoItem(id,path,title,displayName,size,dateAdded,duration);
                Log.d("path", path);


                // Remember the folder that holds the video
                path = path.substring(0,path.lastIndexOf("/"));
                    // A path without "/" makes the substring above throw, skipping the row.
                    // Example: "/a/b/c.mp4" is stored as "/a/b". contains is a linear scan of all
                    // folders seen so far.
                    if(!folders.contains(path)) {
                        folders.add(path);
                    }
                videoList.add(video);
            }catch (final Exception ignored){

            }

        }
        // Exceptions are caught inside the loop, so the loop always runs to the end and the cursor
        // gets closed.
        cursor.close();
        }


        return videoList;
    }
    /**
     * Unlike loadVideos, this has no per-row try, so any exception thrown here propagates to the
     * caller.
     */
    public static ArrayList<MusicItem> loadAudioSongs(Context context) {
        ArrayList<MusicItem> audioSongs = new ArrayList<>();

        String[] projection = {MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media._ID};

        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        if(cursor != null)
        {
            while (cursor.moveToNext())
            {
                String  albumName = cursor.getString(0),
                        songName = cursor.getString(1),
                        songDuration = cursor.getString(2),
                        songPath = cursor.getString(3),
                        artistName = cursor.getString(4),
                        songId = cursor.getString(5);

                // The constructor takes its values in the order path, title, artist, album,
                // duration, id, not in projection order; readers of MusicItem fields depend on
                // these positions.
                MusicItem musicItem = new MusicItem(songPath, songName, artistName, albumName, songDuration, songId);

                Log.e("Path : " + songPath, "Album : " + albumName);

                audioSongs.add(musicItem);
            }
            cursor.close();
        }
        return  audioSongs;
    }
    @Override
    public boolean onCreateOptionsMenu (final Menu menu){

        final MenuInflater inflater = getMenuInflater();

        // Returns super's result so the inflated menu is shown.
        inflater.inflate(R.menu.video_view_popup, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

            final int id = item.getItemId();

            // The catch starts the same VIEW intent again, so if the first attempt fails, the
            // second failure propagates.
            if (id == R.id.rate_us) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.video.players")));
                } catch (final Exception e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.video.players")));
                }

            }
            if (id == R.id.pro) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (final Exception e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
            }

            // Exit goes through onBackPressed, so it reaches FolderFragment.handleBackPress rather
            // than finish.
            if (id == R.id.exit) {
                onBackPressed();
            }

        // The item ids are checked by separate ifs, and every selection also reaches super.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. On denial the permission is asked for again, unless the
        // user chose not to be asked again.
        if(requestCode == 1) {
            // An empty grantResults, as when the request is cancelled, is treated as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videos = loadVideos(this);
                audioSongs = loadAudioSongs(this);
                setupViewPager();
            } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on every resume, so BackPressHandler.current points at the latest foreground
        // instance.
        BackPressHandler.current = this;
    }


}
