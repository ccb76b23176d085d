// Stand-in for Glide's RequestManager (shrunk name): starts image loads for one context.
package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class i {
    public final b_2 c_4;
    public final Context d_4;

    public i(b_2 loader, Context context) {
        c_4 = loader;
        d_4 = context;
    }

    /** A request for a drawable. */
    public h k() {
        return new h(c_4, this, Drawable.class, d_4);
    }
}
