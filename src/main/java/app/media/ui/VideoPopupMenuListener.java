/*
 * Handles the choice made in a video row's more menu, using the adapter and position of the
 * VideoItemMoreClickListener that opened it. Detail fills a video_detail dialog from the static
 * VideoListAdapter.videos entry. Share sends that entry's MediaStore Uri through a chooser. Rename
 * only shows a toast. Delete opens a yes/no dialog whose buttons are VideoDeleteConfirmListener
 * and VideoDeleteCancelListener, both given this object so they can read the position and anchor.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.video.players.R;

public class VideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoItemMoreClickListener listener;
    public final View anchor;

    public VideoPopupMenuListener(VideoItemMoreClickListener listener, View anchor) {
        this.listener = listener;
        this.anchor = anchor;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each case is in its own braces so that local names stay inside that case.
        switch (menuItem.getItemId()) {
            case R.id.detail: {
                // The layout is inflated with no parent, because the dialog builder receives it as
                // its content view.
                View bottomSheetDialog = LayoutInflater.from(listener.adapter.context)
                        .inflate(R.layout.video_detail, null);
                androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(listener.adapter.context);

                mBuilder.setView(bottomSheetDialog);
                // The dialog exists before its text views are filled; it is shown only after all
                // four have their text.
                Dialog mBottomSheetDialog = mBuilder.create();
                TextView videoTitle = bottomSheetDialog.findViewById(R.id.video_title);
                TextView videoType = bottomSheetDialog.findViewById(R.id.video_type);
                TextView videoDuration = bottomSheetDialog.findViewById(R.id.video_duration);
                TextView videoPath = bottomSheetDialog.findViewById(R.id.video_path);

                // The entry is read from the static VideoListAdapter.videos at the captured
                // position, not from the adapter instance.
                videoTitle.setText("VIDEO TITLE - " + VideoListAdapter.videos.get(listener.position).title);
                String videoTypeStr = VideoListAdapter.videos.get(listener.position).type;
                // The type text keeps everything from the last dot on, e.g. "clip.mp4" gives
                // ".mp4". With no dot, lastIndexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException.
                videoType.setText("VIDEO TYPE - " + videoTypeStr.substring(videoTypeStr.lastIndexOf(".")));
                videoDuration.setText("VIDEO DURATION - " + VideoListAdapter.videos.get(listener.position).duration);
                videoPath.setText("VIDEO PATH - " + VideoListAdapter.videos.get(listener.position).path);
                mBottomSheetDialog.show();
                break;
            }

            case R.id.share: {
                // Share uses the video's MediaStore row, not its file path.
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The media store's address of the video, which the receiving app is allowed to read.
                final Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(VideoListAdapter.videos.get(listener.position).id));
                // The flag lets the app picked in the chooser read the Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.setData(uri);
                // setType clears the data set just before, so the Uri reaches the receiver through
                // the EXTRA_STREAM extra.
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser lets the user pick the receiving app on every share.
                listener.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share video"));
                break;
            }

            // Rename only shows a toast and changes no file.
            case R.id.rename:
                Toast.makeText(listener.adapter.context, "We will fix this in next update", Toast.LENGTH_SHORT).show();
                break;

            case R.id.delete: {
                // The dialog uses the adapter's context, reached through the more-button listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(listener.adapter.context);
                builder.setTitle("Are you sure want to delete");

                //set button positive
                final DialogInterface.OnClickListener confirmListener = new VideoDeleteConfirmListener(this);
                builder.setPositiveButton("yes", confirmListener);

                //set button cancel
                final DialogInterface.OnClickListener cancelListener = new VideoDeleteCancelListener(this);
                builder.setNegativeButton("No", cancelListener);

                builder.show();
                break;
            }

            // Any other menu id falls through and does nothing.
            default:
        }
        // Every click is reported as handled, whatever the item was.
        return true;
    }
}
