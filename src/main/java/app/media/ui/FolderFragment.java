/*
 * Shows the folder list held in the static MainActivity.folders and MainActivity.videos in a
 * vertical RecyclerView. A fresh FolderAdapter is built when the view is created and again on each
 * swipe-to-refresh. Nothing is copied, so the adapter reads the same lists the activity holds.
 */
package app.media.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.players.BackPressHandler;
import com.video.players.MainActivity;
import com.video.players.R;

public class FolderFragment extends Fragment {

    public View root_folder;
    public RecyclerView recyclerView;
    public FolderAdapter folderAdapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root_folder = inflater.inflate(R.layout.fragment_folder_fragments, container, false);
        recyclerView = root_folder.findViewById(R.id.Folder_RecyclerView);
        refreshLayout = root_folder.findViewById(R.id.swiptoRefresh);
        // Runs before the refresh listener is attached, so the first list appears as soon as the
        // view is created.
        loadFolders();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFolders();
                // loadFolders finishes synchronously, so the spinner can be stopped straight after
                // it returns.
                refreshLayout.setRefreshing(false);
            }
        });
        return root_folder;
    }

    /** Back and Exit on the main screen: close the screen in front. */
    public static void handleBackPress() {
        BackPressHandler.handleBackPress();
    }

    public void loadFolders(){
        // With null or empty folders nothing is set, so on a refresh any adapter from an earlier
        // load stays on screen unchanged.
        if (MainActivity.folders != null && MainActivity.folders.size() > 0) {
            folderAdapter = new FolderAdapter(getContext(), MainActivity.folders, MainActivity.videos);
            recyclerView.setAdapter(folderAdapter);
            // vertical, not reversed
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }
}
