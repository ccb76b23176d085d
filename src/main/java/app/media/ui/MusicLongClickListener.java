/*
 * Asks for confirmation on a long press. On "yes" it deletes the row through
 * MusicAdapter.deleteItem and shows "File Deleted" only when that returns true; "No" just shows a
 * cancel toast.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class MusicLongClickListener implements View.OnLongClickListener {
    public final MusicAdapter adapter;
    public final int position;

    public MusicLongClickListener(MusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Do you want to delete this file");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (MusicAdapter.deleteItem(adapter , position, v)) {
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
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
