// Part of the start under Robolectric: puts media on the stand-in device. Each file is made for
// real (so deletes and renames are real), gets its media-store row, and Robolectric's MediaPlayer
// is told its duration, as the device's decoder would read it.
package launcher;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SampleMedia {
    public final Context context;
    public final File folder;

    /** Registers the media-store stand-in; files go under the folder. */
    public SampleMedia(Context context, File folder) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        this.context = context;
        this.folder = folder;
    }

    /** Adds a video at path (under the folder) and gives its file's path. */
    public String video(String path, String title, String displayName, long size, int durationMs) throws IOException {
        File file = file(path, durationMs);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.SIZE, size);
        values.put(MediaStore.Video.Media.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** Adds a song at path (under the folder) and gives its file's path. */
    public String song(String path, String title, String artist, String album, int durationMs) throws IOException {
        File file = file(path, durationMs);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    private File file(String path, int durationMs) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        // The file stays empty; the size and the duration in its row, and for MediaPlayer, come
        // from the list, not from any content.
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    /**
     * Adds each line of a list: "video|path|title|display name|size|duration ms" or
     * "song|path|title|artist|album|duration ms"; lines starting with # are left out.
     */
    public void addAll(File list) throws IOException {
        for (String line : Files.readAllLines(list.toPath())) {
            String[] f = line.split("\\|");
            if (line.startsWith("video|")) {
                video(f[1], f[2], f[3], Long.parseLong(f[4]), Integer.parseInt(f[5]));
            } else if (line.startsWith("song|")) {
                song(f[1], f[2], f[3], f[4], Integer.parseInt(f[5]));
            }
        }
    }
}
