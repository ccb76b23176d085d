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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.video.players.R;

/**
 * Long-press sheet offering detail, delete and share for one video. The position is fixed when the
 * row is bound.
 */
public class VideoItemLongClickListener implements View.OnLongClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemLongClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        View bottomSheetDialog = LayoutInflater.from(adapter.context)
                .inflate(R.layout.bottom_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder aBuilder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context);

        aBuilder.setView(bottomSheetDialog);
        androidx.appcompat.app.AlertDialog mBottomSheetDialog = aBuilder.create();
        LinearLayout detailLayout = bottomSheetDialog.findViewById(R.id.Video_detail);
        LinearLayout deleteLayout = bottomSheetDialog.findViewById(R.id.Video_delete);
        LinearLayout shareLayout = bottomSheetDialog.findViewById(R.id.Video_share);

        // The listeners below all refer to this one sheet instance, and each action dismisses it
        // before doing its work.
        mBottomSheetDialog.show();

        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // this is the detail layout
                // this layout there a lot of thing show about video detail
                // this all code for showing video detail

                mBottomSheetDialog.dismiss();      // dismiss at first

                // Inside this handler, bottomSheetDialog and mBottomSheetDialog shadow the outer
                // sheet. The dismiss above is the last use of the outer one.
                View bottomSheetDialog = LayoutInflater.from(adapter.context)
                        .inflate(R.layout.video_detail, null);
                androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context);

                mBuilder.setView(bottomSheetDialog);
                Dialog mBottomSheetDialog = mBuilder.create();
                TextView videoTitle = bottomSheetDialog.findViewById(R.id.video_title);
                TextView videoType = bottomSheetDialog.findViewById(R.id.video_type);
                TextView videoDuration = bottomSheetDialog.findViewById(R.id.video_duration);
                TextView videoPath = bottomSheetDialog.findViewById(R.id.video_path);

                // Details are read from the static VideoListAdapter.videos by position, not from
                // the adapter instance.
                videoTitle.setText("VIDEO TITLE - " + VideoListAdapter.videos.get(position).title);
                String videoTypeStr = VideoListAdapter.videos.get(position).type;
                // Shows the text from the last dot onward, so "clip.mp4" gives ".mp4". With no
                // dot, lastIndexOf returns -1 and substring throws.
                videoType.setText("VIDEO TYPE - " + videoTypeStr.substring(videoTypeStr.lastIndexOf(".")));
                videoDuration.setText("VIDEO DURATION - " + VideoListAdapter.videos.get(position).duration);
                videoPath.setText("VIDEO PATH - " + VideoListAdapter.videos.get(position).path);
                mBottomSheetDialog.show();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //delete the video forever
                //this is the delete layout
                //this layout have allot of code for deleting the file
                //the all code start from here
                mBottomSheetDialog.dismiss();      // dismiss at first
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                // Deletion waits for the positive button. The negative button only shows a toast.
                builder.setTitle("Are you want file delete");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // view here is the tapped delete entry in the sheet, which shadows the
                        // outer long-pressed view.
                        if (VideoListAdapter.deleteVideo(adapter, position, view)) {
                            Toast.makeText(adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(adapter.context, "Delete Cancel", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("IntentReset")
            @Override
            public void onClick(View view) {
                //this layout for sharing video to other application
                //this layout contain all code for sharing file to other application
                //start code from here
                mBottomSheetDialog.dismiss();
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The media store's address of the video, which the receiving app is allowed to read.
                final Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(VideoListAdapter.videos.get(position).id));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.setData(uri);
                // setType clears the data set just above, so the file reaches the receiver only
                // through EXTRA_STREAM.
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser asks the user which app to share with every time.
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share video"));
            }
        });
        // Returning true consumes the long press, so no plain click fires for the same gesture.
        return true;
    }
}
