/*
 * Opens Video_folder_files for the tapped folder, passing only its last path segment under the
 * "folderName" extra and starting the activity from the adapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.players.Video_folder_files;

public class FolderOpenListener implements View.OnClickListener {

    public final FolderAdapter folderAdapter;
    public final String folderName;

    public FolderOpenListener(FolderAdapter folderAdapter, String folderName) {
        this.folderAdapter = folderAdapter;
        this.folderName = folderName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(folderAdapter.context , Video_folder_files.class);
        intent.putExtra("folderName" , folderName);
        folderAdapter.context.startActivity(intent);
    }
}
