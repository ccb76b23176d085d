/*
 * Shows one row per folder path, with the folder's last path segment as its name and a count of
 * the videos inside it, and opens that folder on tap. Both lists are held by reference from the
 * caller. getItemCount follows folderPaths, while getVideoSize scans all of videos on every bind
 * to produce the count. Tapping a row hands the short folder name, not the full path, to
 * FolderOpenListener.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.players.R;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> folderPaths;
    public ArrayList<VideoItem> videos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_items , parent , false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // the folder name is the part after the last '/'
        String getFolderName = folderPaths.get(position);
        int index = getFolderName.lastIndexOf("/");
        // With no '/' in the path, lastIndexOf gives -1, so substring(0) keeps the whole string;
        // "/storage/emulated/0/Movies" becomes "Movies".
        String nameOfFolder = getFolderName.substring(index + 1);
        viewHolder.folderName.setText(nameOfFolder);

        // The count is recomputed here on each bind, so it reflects the videos list as it stands
        // when the row is drawn.
        viewHolder.itemCount.setText(String.valueOf(new StringBuilder().append(getVideoSize(folderPaths.get(position))).append(" videos").toString()));
        viewHolder.folderRoot.setOnClickListener(new FolderOpenListener(this , nameOfFolder));
    }

    // counts the videos whose parent directory path ends with the given path
    private int getVideoSize(String path){
        int size = 0;
        for (VideoItem item : videos) {
            String p = item.path;
            // Cuts off the file name to get the parent directory: "/sdcard/Movies/a.mp4" gives
            // "/sdcard/Movies", which ends with the folder path "/sdcard/Movies" and is counted.
            // Each video path must contain a '/', or substring(0, -1) throws.
            p = p.substring(0, p.lastIndexOf("/"));
            if (p.endsWith(path)) {
                size+=1;
            }
        }
        return size;
    }

    @Override
    public int getItemCount() {
        return folderPaths.size();
    }

    public FolderAdapter(Context context, ArrayList<String> folderPaths, ArrayList<VideoItem> videos) {
        this.context = context;
        this.folderPaths = folderPaths;
        this.videos = videos;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder{

        public TextView folderName , itemCount;
        public RelativeLayout folderRoot;

        public FolderViewHolder(View itemView) {
            super(itemView);
            folderName = itemView.findViewById(R.id.Folder_Names);
            itemCount = itemView.findViewById(R.id.itemSize);
            folderRoot = itemView.findViewById(R.id.folderRoot);
        }
    }
}
