// Stand-in for Glide's RequestBuilder (shrunk name): loads one model into an image view.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import d.b.a.q.e;

public class h {
    public final Context C;
    /** The model: image bytes, a drawable id or a video file's path. */
    public Object H;
    /** The model was set. */
    public boolean K;
    public e options;

    public h(b_2 loader, i manager, Class<?> type, Context context) {
        C = context;
    }

    /** Loads these bytes. */
    public h v(byte[] bytes) {
        H = bytes;
        K = true;
        return this;
    }

    /** Applies the options. */
    public h a(e options) {
        this.options = options;
        return this;
    }

    /** Loads the model into the view; a model that can't be read leaves the view as it is. */
    public void u(ImageView view) {
        if (H instanceof Integer) {
            view.setImageResource((Integer) H);
            return;
        }
        Bitmap bitmap = null;
        if (H instanceof byte[]) {
            byte[] bytes = (byte[]) H;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (H instanceof String) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource((String) H);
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
