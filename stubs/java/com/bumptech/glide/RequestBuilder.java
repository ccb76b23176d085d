// Stand-in for Glide's RequestBuilder: loads one model into an image view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

public class RequestBuilder<TranscodeType> {
    /** The model: image bytes, a drawable id or a video file's path. */
    private Object model;

    public RequestBuilder<TranscodeType> load(byte[] bytes) {
        model = bytes;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String path) {
        model = path;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    /** Loads the model into the view; a model that can't be read leaves the view as it is. */
    public void into(ImageView view) {
        // Loads at once on the calling thread, unlike Glide, which loads in the background; a
        // string is read only as a video's frame.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = null;
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof String) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource((String) model);
                bitmap = retriever.getFrameAtTime();
                retriever.release();
            } catch (Exception unreadable) {
                // no frame: the view keeps what it shows
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
