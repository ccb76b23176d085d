/*
 * Opens a bottom dialog on a long press over a banner row, offering rename, details, delete and
 * share for the video at the bound position. Each action first dismisses that dialog and then
 * reads VideoBannerAdapter.videos at the bound index, which the adapter's rebinding after changes
 * keeps matched to the row. Rename moves the file on disk, then updates the list entry and the
 * MediaStore path. Delete goes through VideoBannerAdapter.deleteVideo, and share sends the
 * MediaStore content URI through the system chooser.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.video.players.R;

import java.io.File;

public class VideoLongClickListener implements View.OnLongClickListener {
    public final VideoBannerAdapter adapter;
    public final int position;

    public VideoLongClickListener(VideoBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {

        // Inflated with no parent because the dialog builder supplies the window it is shown in.
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.bottom_dialog, null);
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder =  new androidx.appcompat.app.AlertDialog.Builder(adapter.context);


        dialogBuilder.setView(view);

        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        LinearLayout detailBt = (LinearLayout) view.findViewById(R.id.Video_detail);
        LinearLayout delete = (LinearLayout) view.findViewById(R.id.Video_delete);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.Video_share);
        LinearLayout rename = (LinearLayout) view.findViewById(R.id.Video_rename);

        dialog.show();

        rename.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setTitle("Rename to");
                EditText nameText = new EditText(adapter.context);
                // Read once and captured, so the rename below works from the path the row had when
                // this dialog opened.
                String path = VideoBannerAdapter.videos.get(position).path;
                adapter.notifyDataSetChanged();
                // Pre-fills only the file name, e.g. "/sdcard/Movies/a.mp4" gives "a.mp4", which
                // the user edits with the extension included.
                String videoName = path.substring(path.lastIndexOf('/') + 1);
                nameText.setText(videoName);
                nameText.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.setView(nameText);
                builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entered text is appended to the old file's parent directory, e.g.
                        // "/sdcard/Movies" plus "b.mp4" gives "/sdcard/Movies/b.mp4".
                        String currentPath = new File(path).getParent() + "/" + nameText.getText();
                        File newNameFileObject = new File(currentPath);
                        File currentFileObject = new File(path);
                        // When renameTo fails, the toast shows and both the list and the
                        // MediaStore are left unchanged.
                        if (!currentFileObject.renameTo(newNameFileObject)) {
                            Toast.makeText(adapter.context, "Couldn't rename", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The row and the media store keep the new path, which share and delete use.
                        VideoBannerAdapter.videos.get(position).path = currentPath;
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, currentPath);
                        // Updates the DATA column of the row found by id, so the media store
                        // points at the renamed file.
                        adapter.context.getContentResolver().update(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                Long.parseLong(VideoBannerAdapter.videos.get(position).id)), values, null, null);
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemRangeChanged(position , VideoBannerAdapter.videos.size());
                    }
                });
                builder.show();
            }
        });
        detailBt.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                View view1 = LayoutInflater.from(adapter.context).inflate(R.layout.video_detail, null);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder =  new androidx.appcompat.app.AlertDialog.Builder(adapter.context);
                dialogBuilder.setView(view1);
                Dialog dialog1 = dialogBuilder.create();

                TextView name , format , duration , path;
                name = (TextView) view1.findViewById(R.id.video_title);
                format = (TextView) view1.findViewById(R.id.video_type);
                duration = (TextView) view1.findViewById(R.id.video_duration);
                path = (TextView) view1.findViewById(R.id.video_path);

                // Details come from the list entry at the bound position; the type is shown from
                // its last '.' and must contain one.
                name.setText("VIDEO TITLE - " + VideoBannerAdapter.videos.get(position).title);
                String type = VideoBannerAdapter.videos.get(position).type;
                format.setText("VIDEO TYPE - " + type.substring(type.lastIndexOf(".")));
                duration.setText("VIDEO DURATION - " + VideoBannerAdapter.videos.get(position).duration);
                path.setText("VIDEO PATH - " + VideoBannerAdapter.videos.get(position).path);

                dialog1.show();
            }
        });
        delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setTitle("Are you want file delete");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // deleteVideo shows its own failure toast, so only success is reported
                        // here.
                        if (VideoBannerAdapter.deleteVideo(adapter , position, v)) {
                            Toast.makeText(adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(adapter.context, "Delete Cancel", Toast.LENGTH_SHORT).show();

                    }
                });
                builder.show();

            }
        });
        share.setOnClickListener(new View.OnClickListener(){
            @SuppressLint("IntentReset")
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The media store's address of the video, which the receiving app is allowed to read.
                Uri intentReceived = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(VideoBannerAdapter.videos.get(position).id));
                // The grant flag lets the app picked in the chooser read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setData(intentReceived);
                // setType clears data set by setData, so the URI reaches the receiver through
                // EXTRA_STREAM; the IntentReset suppression above covers this.
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM , intentReceived);
                adapter.context.startActivity(Intent.createChooser(shareIntent , "Share video"));

            }
        });

        // Returns true so the long press is consumed and the row's play click does not also fire.
        return true;
    }
}
