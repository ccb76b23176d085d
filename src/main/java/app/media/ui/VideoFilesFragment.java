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

import java.util.ArrayList;

/**
 * Lists MainActivity.videos with pull-to-refresh. The list is rebuilt on view creation and on
 * each swipe.
 */
public class VideoFilesFragment extends Fragment {
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    public VideoFilesFragment() {
        // Required empty public constructor
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_files_fragments, container, false);
        // enable the options menu and refresh it if the fragment is shown
        setHasOptionsMenu(true);

        recyclerView = view.findViewById(R.id.fileItemRecyclerView);
        swipeRefresh = view.findViewById(R.id.swiptoRefresh);

        // refresh the list
        refreshList();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // for refreshing while swiping
                refreshList();
                // refreshList completes synchronously, so the spinner can stop right after it
                // returns.
                swipeRefresh.setRefreshing(false);      // it mean refresh is finished
            }
        });
        return view;
    }

    public void refreshList() {
        // With a null or empty MainActivity.videos nothing is attached, and any earlier
        // adapter stays in place.
        if (MainActivity.videos != null && MainActivity.videos.size() > 0) {
            // video file list adapter binding to recycler view
            adapter = new VideoListAdapter(getContext(), MainActivity.videos);
            // RecyclerView lays out only once it has both a layout manager and an adapter, so the
            // order of these two calls does not matter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
