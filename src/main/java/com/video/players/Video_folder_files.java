/*
 * Activity that lists the device's videos whose stored path contains a folder name passed in the
 * launching intent, with a title search box, swipe-to-refresh and a banner ad. onCreate queries
 * MediaStore once, turns each row into a VideoItem with a formatted duration, and stores the list
 * in videoItems. loadVideos and the search callback then build a VideoBannerAdapter over that list
 * or a filtered copy of it. Refreshing does not query the store again; it rebuilds the adapter
 * from the same videoItems. onResume sets this activity as BackPressHandler.current, and
 * onBackPressed calls BackPressHandler.handleBackPress.
 */
package com.video.players;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.media.ui.VideoItem;
import app.media.ui.VideoBannerAdapter;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Locale;

public class Video_folder_files extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public VideoBannerAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Filled once in onCreate; it stays empty when no folder name was given or the query returned
     * null, and then loadVideos sets no adapter.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    public AdView adView;
    /**
     * Read from the "folderName" intent extra and may be null, in which case the query is skipped.
     */
    public String folderName;

    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_folder_files);
        recyclerView = findViewById(R.id.folder_file_recylyerView);
        swipeRefresh = findViewById(R.id.swiptoRefresh);
        folderName = getIntent().getStringExtra("folderName");
        if (folderName != null) {
            // SQL LIKE with % on both sides matches any DATA path that contains folderName
            // anywhere, so "Cam" also matches paths through "Camera"; the projection's column
            // order fixes the indexes read below.
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, MediaStore.Video.Media.DATA + " Like?", new String[]{TextHelper.concat3("%", folderName, "%")}, null);
            if (cursor != null) {
                ArrayList<VideoItem> videos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    try {
                        String id = cursor.getString(0);
                        String path = cursor.getString(1);
                        String title = cursor.getString(2);
                        String size = cursor.getString(3);
                        String datetaken = cursor.getString(4);
                        String duration = cursor.getString(5);
                        String displayname = cursor.getString(6);
                        String buckets_diplay_namw = cursor.getString(7);
                        // Duration is in milliseconds; a null or non-numeric value throws here,
                        // and the catch below skips that row.
                        int dur = Integer.parseInt(duration);
                        String hours_text;
                        String mins_text;
                        String sec_text = String.format(Locale.UK, "%02d", (dur / 1000) % 60);
                        String mins = String.format(Locale.UK, "%02d", (dur / (1000 * 60)) % 60);
                        // Hours are not wrapped, so a video longer than a day still shows its full
                        // hour count.
                        String hours = String.format(Locale.UK, "%02d", (dur / (1000 * 60 * 60)));
                        // Under an hour the text is minutes:seconds with unpadded minutes,
                        // otherwise hours:minutes:seconds; 75000 ms gives "1:15" and 3725000 ms
                        // gives "1:02:05".
                        if (Integer.parseInt(hours) == 0) {
                            hours_text = String.valueOf(Integer.parseInt(mins));
                            mins_text = sec_text;
                        } else {
                            hours_text = String.valueOf(Integer.parseInt(hours));
                            mins_text = mins + (":" + sec_text);
                        }
                        duration = hours_text + (":" + mins_text);
                        VideoItem item = new VideoItem(id, path, title, displayname, size, datetaken, duration);
                        Log.d("path", path);
                        videos.add(item);
                    } catch (Exception ignored) {
                    }
                }
                // If every row fails to parse, videoItems becomes an empty list and no adapter is
                // set.
                cursor.close();
                videoItems = videos;
            }
        }
        ActionBar supportActionBar = getSupportActionBar();
        // String.valueOf on a null folderName yields the text "null" as the title.
        supportActionBar.setTitle(String.valueOf(folderName));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The layout manager is set only inside loadVideos, so with no videos the RecyclerView
        // gets neither an adapter nor a layout manager.
        loadVideos();
        // The completion callback does nothing, and the ad request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Refresh rebuilds the adapter from the same videoItems without querying MediaStore, so it
        // also replaces any filtered adapter set by a search.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
                // The adapter exists only once at least one video was found
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Stops the spinner even when there was nothing to reload.
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.search);
        // The search menu item must declare a SearchView action view for this cast; the activity
        // then receives each text change.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume, so BackPressHandler refers to this activity whenever it is in the
        // foreground.
        BackPressHandler.current = this;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens as the text changes.
        return false;
    }

    /**
     * Shows the folder's videos whose title holds the text, case ignored; an empty text shows
     * them all. The new adapter's list is the one its rows' listeners act on.
     */
    @Override
    public boolean onQueryTextChange(String text) {
        ArrayList<VideoItem> found = new ArrayList<>();
        for (VideoItem item : videoItems) {
            // Both sides are lowercased with Locale.ROOT, so the match does not depend on the
            // device language.
            if (item.title.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        // Searching never modifies videoItems, so each call filters the full list afresh.
        adapter = new VideoBannerAdapter(this, found);
        recyclerView.setAdapter(adapter);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void loadVideos() {
        // An empty list leaves any existing adapter and layout manager in place.
        if (videoItems.size() > 0) {
            adapter = new VideoBannerAdapter(this, videoItems);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }
}
