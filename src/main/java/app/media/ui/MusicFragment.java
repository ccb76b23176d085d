package app.media.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.players.MainActivity;
import com.video.players.R;

public class MusicFragment extends Fragment {
    public MusicAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music_files, container, false);

        recyclerView = view.findViewById(R.id.musicRecyclerView);
        swipeRefresh = view.findViewById(R.id.swiptoRefresh);

        // The list is filled once when the view is created, and again on every swipe.
        refreshList();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
                // refreshList completes synchronously, so the spinner can be stopped as soon as it
                // returns.
                swipeRefresh.setRefreshing(false);
            }
        });
        return view;
    }

    public void refreshList() {
        // With a null or empty MainActivity.audioSongs nothing is attached, and any earlier
        // adapter stays in place.
        if (MainActivity.audioSongs != null && MainActivity.audioSongs.size() > 0) {
            // The adapter holds MainActivity.audioSongs itself, so deletions made through it also
            // shrink the shared list.
            adapter = new MusicAdapter(MainActivity.audioSongs, getContext());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
    }
}
